/*
 * Shows a key and a value as one horizontal row on a rounded surface, with the key at the left
 * edge and the value at the right. Both texts are drawn by SoldenexSubHeading using the same font
 * size and the quicksand family. Only their colors, weights and padding sides differ.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Usage:
 *  ```
 *  SoldenexInformationRow(
 *      keyText = "Land name",
 *      valueText = "Kinawataka"
 *  )
 *  ```
 *  If no [modifier] is given, the row fills the maximum width.
 *  */
@Composable
fun SoldenexInformationRow(
    keyText: String,
    fontSize: TextUnit = 16.sp,
    keyTextColor: Color = green100,    // Heading Text Color
    keyTextFontWeight: FontWeight = FontWeight.Bold,
    valueText: String,
    valueTextColor: Color = green100,
    valueTextFontWeight: FontWeight = FontWeight.Bold,
    modifier: Modifier? = null,
    color: Color = Color.White,
) {
    // A null modifier falls back to fillMaxWidth. A caller's modifier replaces it entirely, so the
    // surface fills the width only if that modifier asks for it.
    Surface(
        modifier = modifier ?: Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = color,
    ) {
        // The row fills whatever width the surface got, so SpaceBetween pushes the key to the
        // start and the value to the end, with leftover space between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween // Left -> Right
        ) {

            // The key gets the 16dp inset on its outer edge and 8dp toward the value. Together
            // with the value's 8dp start, the two texts stay at least 16dp apart.
            SoldenexSubHeading(
                text = keyText,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 8.dp,
                    top = 4.dp,
                    bottom = 4.dp  // Vertical inset space
                ),
                style = TextStyle(
                    color = keyTextColor,
                    fontSize = fontSize,
                    fontFamily = quicksand,
                    fontWeight = keyTextFontWeight
                ),
            )

            // The value mirrors the key's padding, with 16dp on the right so it lines up with the
            // key's left inset.
            SoldenexSubHeading(
                text = valueText,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 16.dp, // Inset space from right margin
                    top = 4.dp,
                    bottom = 4.dp
                ),
                style = TextStyle(
                    color = valueTextColor,
                    fontSize = fontSize,
                    fontFamily = quicksand,
                    fontWeight = valueTextFontWeight
                ),
            )

        }
    }
}

@Preview(showBackground = true)
@Composable
fun SoldenexInformationRowPreview(){
    // Only the two texts are set, so the preview shows the defaults: 16sp bold green100 text on
    // white.
    SoldenexInformationRow(
        keyText = "Land name",
        valueText = "Kinawataka"
    )
}
