/*
 * Renders an "activity details" section for one activity: a heading row with an arrow button, and
 * below it an animated panel showing the activity's UUID. A local flag holds whether the panel is
 * open. It starts closed, only the arrow button flips it, and both the icon and the panel read it.
 * A null entity renders nothing.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexInformationRow

@Composable
fun CollapsibleActivityInfo(
    entity: ActivityEntity?,

    ) {
    // This is declared before the null check, so the remembered slot is created on every
    // composition. It survives recomposition but is lost when this composable leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // With no entity, nothing is emitted, so the caller's layout simply lacks this section.
    if(entity == null){
        return
    }
    Row(

        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SoldenexHeading(
            stringResource(R.string.activity_details),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        )
        IconButton(onClick = {
            expanded = !expanded
        }) {
            // The icon and its content description both follow expanded: an up arrow with
            // "Collapse" when open, and a down arrow with "Expand" when closed.
            Icon(
                if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                if (expanded) "Collapse" else "Expand"
            )
        }
    }

    // The panel grows downward on open and shrinks on close. Once the exit animation ends, its
    // contents are no longer composed.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column {
            SoldenexInformationRow(
                stringResource(R.string.activity_uuid),
                valueText = entity.activityUUID.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp),
                color = Color.White,
            )
            // This 4dp gap sits inside the panel, so it also disappears when the panel is
            // collapsed.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp))
        }
    }
}
