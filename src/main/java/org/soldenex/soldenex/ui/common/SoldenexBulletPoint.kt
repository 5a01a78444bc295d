/*
 * Draws one bulleted line as a padded row holding a small black dot and then the text. The
 * caller's modifier is not applied to the row but to both spacers and to the dot, so anything it
 * carries repeats on all three of those children.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexBulletPoint(text: String, modifier: Modifier, style: TextStyle?) {
    // The row's own 16dp start padding plus the first 16dp spacer put the dot 32dp in, and the
    // text then starts at 58dp (32 + 10 + 16).
    Row(
        modifier = Modifier.padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier.width(16.dp))
        // The dot is centred vertically on its own, overriding the row's Top alignment, while the
        // text stays top-aligned.
        Box(
            modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(Color.Black)
                .align(Alignment.CenterVertically)
        )
        Spacer(modifier.width(16.dp))
        // A null style falls back to 20sp black quicksand at normal weight.
        Text(
            text, style = style ?: TextStyle(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = quicksand
            )
        )
    }
}
