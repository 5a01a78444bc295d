/*
 * Shows a heading and three fixed rows, each pairing an icon and a localized label with a count
 * the caller passes in. The public composable only matches each count with its icon and label; the
 * private row owns the shared layout and text style.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Body of the activity summary sheet: how many tree surveys, one tree measurements and land surveys
 * the user has, one row each.
 */
@Composable
fun ActivitySummaryContent(treeMonitoring: Int, oneTree: Int, landSurvey: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp)) {
        SoldenexHeading(
            text = stringResource(R.string.your_soldenex_activities),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Row order is fixed and nothing is filtered, so a count of 0 still gets its row.
        ActivitySummaryRow(R.drawable.ic_whole_field, stringResource(R.string.tree_survey), treeMonitoring)
        ActivitySummaryRow(R.drawable.ic_one_tree, stringResource(R.string.text_one_tree), oneTree)
        ActivitySummaryRow(R.drawable.ic_land_survey, stringResource(R.string.text_land_survey), landSurvey)
    }
}

/**
 * Draws one row with the icon and label grouped at the start and the count pushed to the far end
 * by SpaceBetween.
 */
@Composable
private fun ActivitySummaryRow(@DrawableRes icon: Int, label: String, count: Int) {
    // One style serves both label and count, so the two share color, size and weight.
    val style = TextStyle(color = green100, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = quicksand)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no content description, accessibility services skip the icon and read only the
            // label and count.
            Icon(painter = painterResource(icon), contentDescription = null, tint = green100, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = label, style = style)
        }
        // The count is printed with toString, so a negative count keeps its minus sign and a large
        // one has no digit grouping.
        Text(text = count.toString(), style = style)
    }
}
