/*
 * Draws the body of an identity card as a padded, full-width column, with a bold heading above a
 * lighter subheading. Both texts use the quicksand font family. Colour, weight and typography
 * style tell the two levels apart.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.theme.gray10
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
internal fun UserIdentityCardContent(
    heading: kotlin.String,
    subheading: kotlin.String,
): Unit {
    // The 16dp padding comes before fillMaxWidth, so the column spans the full width and its text
    // sits 16dp in from each edge. The 4dp spacer separates the two lines, and Top/Start stacks
    // them from the top-left.
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
        Text(text = heading, color = green100, fontWeight = FontWeight.Bold, fontFamily = quicksand, style = MaterialTheme.typography.h5)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = subheading, color = gray10, fontWeight = FontWeight.Normal, fontFamily = quicksand, style = MaterialTheme.typography.body2)
    })
}
