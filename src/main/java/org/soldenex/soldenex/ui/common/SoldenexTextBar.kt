/*
 * Draws one line of styled text on a colored bar with rounded corners. The caller sets the bar's
 * size and spacing through the modifier and chooses both colors. The text sits centered
 * vertically, aligned to the start and inset 12dp on each side.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexTextBar(modifier: Modifier, text: String, textColor: Color, backgroundColor: Color) {
    // The Surface fills its 4dp rounded shape with backgroundColor, so the corners show against
    // whatever lies behind the bar.
    Surface(modifier = modifier, shape = RoundedCornerShape(4.dp), color = backgroundColor) {
        // Centering vertically keeps the text in the middle when the modifier makes the bar taller
        // than one line of text.
        Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // This style fixes the text at 16sp semi-bold in the quicksand font, drawn in
            // textColor.
            SoldenexSubHeading(
                text = text,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = quicksand
                )
            )
        }
    }
}

/**
 * The preview shows a full-width bar at least 32dp tall with 16dp side padding, drawn as white
 * text on green100.
 */
@Preview
@Composable
fun SoldenexTextBarPreview(){
    SoldenexTextBar(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(32.dp)
            .padding(start = 16.dp, end = 16.dp),
        text = "Here is a sample text?",
        textColor = Color.White,
        backgroundColor = green100
    )
}
