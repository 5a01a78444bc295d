/*
 * Draws one full-width line of semi-bold, left-aligned text on a rounded surface filled with a
 * caller-given color. The surface is at least 32 dp tall, so several rows can be stacked as detail
 * lines.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.ui_elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun TreeDetailRow(text: String, backgroundColor: Color) {
    // heightIn only sets a floor, so text that wraps onto more lines makes the row taller than 32
    // dp.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .heightIn(min = 32.dp),
            shape = RoundedCornerShape(4.dp),
            color = backgroundColor,
    ) {
        // Center arrangement matters when the row is held at its 32 dp minimum, keeping a single
        // line vertically centered.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8 dp start padding keeps the text away from the surface's rounded left edge.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand
            )
        }
    }

}
