/*
 * Draws the app status card on the profile screen from a ProfileState, reading only its
 * syncInProgress, currentlyOnline, itemsToSync and dateOfLastSync values. A padded column stacks
 * five parts from top to bottom: a title row, an online/offline row, a gray explanatory line, a
 * row with either sync progress or the pending count, and a last-sync line. syncInProgress
 * outranks currentlyOnline in the explanatory line and the progress row, so while a sync runs the
 * online flag only changes the second row. No state is remembered here, so every recomposition
 * rebuilds the card from the state it is given.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Has no callbacks or remembered values, so to change what the card shows, change the ProfileState
 * passed in by the caller.
 */
@Composable
internal fun AppStatusCardContent(state: ProfileState) {
    // Column
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
        ) {
        // Row
        Row(
            modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
            // Text
            Text(
                text = stringResource(R.string.app_status),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                color = green100,
                fontFamily = quicksand
            )
            // The orange badge is added only while syncInProgress is true; because the row uses
            // SpaceBetween, the title stays at the start and the badge sits at the far end.
            if (state.syncInProgress) {
                Text(
                    text = stringResource(R.string.sync_in_progress),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFFFF5722),
                    fontFamily = quicksand
                )
            }
        }
        // This 16dp gap separates the title row from the connectivity row.
        Spacer(modifier = Modifier.height(16.dp))
        // Row
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon and label depend only on currentlyOnline: online uses the done icon tinted
            // green100, offline uses the info icon tinted with a fixed ARGB color.
            if (state.currentlyOnline) {
                // Icon
                Icon(
                    painter = painterResource(R.drawable.ic_circle_done_green),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = green100
                )
                // Both branches use the same 8dp gap and 24dp icon, so the label starts at the
                // same x position whether online or offline.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.you_are_online_now),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand,
                )
            } else {
                // Icon
                Icon(
                    painter = painterResource(R.drawable.ic_outline_info_24),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFF856E00)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.you_are_offline_now),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // This is a three-way choice in which syncing wins regardless of connectivity; for
        // example, syncInProgress false with currentlyOnline false shows the offline-reassurance
        // text.
        if (state.syncInProgress) {
            Text(
                text = stringResource(R.string.measurements_upload_info),
                style = MaterialTheme.typography.body1,
                color = Color.Gray,
                fontFamily = quicksand
            )
        } else {
            if (state.currentlyOnline) {
                Text(
                    text = stringResource(R.string.no_sync_in_progress_at_this_moment),
                    style = MaterialTheme.typography.body1,
                    color = Color.Gray,
                    fontFamily = quicksand
                )
            } else {
                Text(
                    text = stringResource(R.string.don_t_worry_app_works_fine_offline_too),
                    style = MaterialTheme.typography.body1,
                    color = Color.Gray,
                    fontFamily = quicksand
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // While syncing, a spinner is shown with the raw count, even when itemsToSync is 0, which
        // still renders as "0" followed by the to_sync string.
        if (state.syncInProgress) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF4CAF50),
                    strokeWidth = 2.dp,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The count and the resource are joined with no separator, so any space between
                // them must come from the to_sync string itself; for example, 5 becomes "5" plus
                // that string.
                Text(
                    text = state.itemsToSync.toString() + stringResource(R.string.to_sync),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand
                )
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // When not syncing, this icon repeats the connectivity state: the done icon when
                // online, and the clock icon when offline.
                if (state.currentlyOnline) {
                    Icon(
                        painter = painterResource(R.drawable.ic_circle_done_green),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = green100
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_outline_access_time),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF856E00)
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Only a positive count is shown; zero or a negative value falls through to the
                // generic data_sync_information text.
                if (state.itemsToSync > 0) {
                    Text(
                        text = state.itemsToSync.toString() + stringResource(R.string.to_sync),
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        fontFamily = quicksand
                    )
                } else {
                    Text(
                        text = stringResource(R.string.data_sync_information),
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        fontFamily = quicksand
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // A null dateOfLastSync means no sync has been recorded, so the fallback message is shown;
        // this Text sets no fontFamily, so it uses the style's default font.
        if (state.dateOfLastSync == null) {
            Text(
                text = stringResource(R.string.message_no_synced_data),
                style = MaterialTheme.typography.body1,
                color = Color.Gray,
            )
        } else {
            // The prefix and the value are joined with one space, and the value is inserted
            // through its toString, so its format is set by the type of dateOfLastSync and not
            // here.
            Text(
                text = stringResource(R.string.last_data_sync_was_done) + " " + state.dateOfLastSync,
                style = MaterialTheme.typography.body1,
                color = Color.Gray,
                fontFamily = quicksand
            )
        }
    }
}
