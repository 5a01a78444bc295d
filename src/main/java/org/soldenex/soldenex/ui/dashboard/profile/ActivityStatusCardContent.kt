/*
 * Builds the profile card for refreshing planned activities: a heading, a hint, a line saying when
 * activities were last refreshed, and a full-width button that sends
 * ProfileEvent.OnRefreshActivities through the event callback. The card only reads ProfileState
 * and never changes it. New values of dateOfLastRefresh and refreshInProgress show up only when
 * the caller recomposes it with a new state.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Holds no state of its own, so the caller owns both the ProfileState and the handler that
 * receives the refresh event.
 */
@Composable
@Suppress("FunctionNaming")
internal fun ActivityStatusCardContent(
    state: ProfileState,
    event: (ProfileEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.planned_activity_status),
                color = green100,
                fontWeight = FontWeight.Bold,
                fontFamily = quicksand,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.always_refresh_your_planned_activities),
                fontWeight = FontWeight.Bold,
                fontFamily = quicksand,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A blank date, including one made only of spaces, counts as never refreshed. Any
            // other value is added unchanged after the localized prefix, with one space between
            // them.
            val refreshTime = if (state.dateOfLastRefresh.isNotBlank()) {
                stringResource(id = R.string.you_last_refreshed_your_planned_activities_on) +
                        " ${state.dateOfLastRefresh}"
            } else {
                stringResource(id = R.string.you_have_not_refreshed_your_planned_activities)
            }
            Text(
                text = refreshTime,
                color = Color.Gray,
                fontFamily = quicksand,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each tap sends one OnRefreshActivities event. The button is not disabled or hidden
            // while refreshInProgress is true.
            SoldenexButton(
                text = stringResource(id = R.string.refresh_planned_activities),
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                onClick = {
                    event(ProfileEvent.OnRefreshActivities)
                }
            )
        }
        // The bar sits in the outer column, outside the 24dp padding, so it spans the card's full
        // width under the button. It takes no space while no refresh is running.
        if (state.refreshInProgress) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth(),
                color = green100
            )
        }
    }
}
