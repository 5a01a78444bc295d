package org.soldenex.soldenex.ui.forestinventory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.TMSummaryInfo
import org.soldenex.soldenex.ui.common.defaultTextStyle

@Composable
internal fun ExpandableList(info: TMSummaryInfo) {

    // Expansion state lives only in this composition, so the list starts collapsed each time it
    // enters composition and the state is not kept across recreation.
    var expanded by remember { mutableStateOf(false)}

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.gray_90), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the header flips the state, which recomposes both the arrow icon and the
        // breakdown below it.
        ListHeader(info.co2Label, info.totalCo2, expanded) {
            expanded = !expanded
        }

        // The divider, the breakdown rows and the bottom spacer are all shown or hidden together,
        // so a collapsed card is just the header.
        if (expanded) {

            Divider(modifier = Modifier.padding(horizontal = 16.dp))

            // Each breakdown entry becomes one row in the collection's own iteration order; an
            // empty breakdown leaves only the divider and spacer.
            info.co2Breakdown.forEach { item ->
                ListItem(key = item.key, value = item.value)
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun ListHeader(title: String, value: String, isExpanded: Boolean, onHeaderClicked: () -> Unit) {
    // Clickable comes before padding, so the whole padded area of the header responds to taps.
    Row(
        modifier = Modifier
            .clickable(onClick = onHeaderClicked)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and value group each take half the width, which keeps the values lined up with the
        // breakdown rows below.
        Text(text = title,
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp, bottom = 8.dp),
            style = defaultTextStyle)

        Row(modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text = value,
                modifier = Modifier
                    .padding(end = 8.dp),
                color = colorResource(R.color.app_green),
                style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))

            // The arrow points up when expanded and down when collapsed; the empty description
            // leaves the icon unannounced by screen readers.
            if (isExpanded) {
                Icon(imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = "",
                    tint = colorResource(R.color.app_green))
            } else {
                Icon(imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                    tint = colorResource(R.color.app_green))
            }
        }
    }
}

@Composable
private fun ListItem(key: String, value: String) {
    Row(
        modifier = Modifier.padding(top=16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Matching half widths and the 16dp start padding align keys and values with the header
        // columns.
        Text(text = key,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            style = defaultTextStyle)

        Text(text = value,
            modifier = Modifier
                .weight(1f),
            color = colorResource(R.color.app_green),
            style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))
    }
}

@Composable
internal fun SummaryItem(key: String, value: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.gray_90), RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding on all sides here, but only vertical on the value, so the value column starts
        // right at the midpoint.
        Text(text = key,
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            style = defaultTextStyle)

        Text(text = value,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 16.dp),
            color = colorResource(R.color.app_green),
            style = defaultTextStyle.copy(fontWeight = FontWeight.Bold))
    }
}
