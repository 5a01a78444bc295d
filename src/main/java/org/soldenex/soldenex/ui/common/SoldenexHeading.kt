/*
 * Two composable headings shrink their font until the text fits its bounds. Each keeps its style
 * in remembered state. Whenever a layout overflows width or height, onTextLayout scales the font
 * size by 0.95, which changes state and triggers another layout. A second flag keeps
 * drawWithContent from painting until a layout fits, so the oversized passes never show.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Takes a complete style. The color parameter only feeds the default textStyle, so a
 * caller-supplied textStyle keeps its own color.
 */
@Composable
fun SoldenexHeading(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = green100,
    textStyle: TextStyle = TextStyle(
        color = color,
        fontSize = MaterialTheme.typography.h5.fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = quicksand
    ),
) {
    // remember has no keys, so this holds the first style given and later textStyle arguments
    // don't replace it; only the shrink step writes to it.
    var defaultTextStyle by remember { mutableStateOf(textStyle) }
    var shouldDraw by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Until a layout fits, the text is laid out but not painted.
            if (shouldDraw) {
                drawContent()
            }
        },
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { textLayoutResult ->
            when {
                // Shrink the font until the text fits, then let it be drawn
                textLayoutResult.didOverflowHeight || textLayoutResult.didOverflowWidth -> {
                    // Each overflowing pass multiplies the size, for example 24sp becomes 22.8sp,
                    // then 21.66sp, until a layout no longer overflows.
                    defaultTextStyle =
                        defaultTextStyle.copy(fontSize = defaultTextStyle.fontSize * 0.95)
                } else -> {
                    // Once set, the flag is never cleared here.
                    shouldDraw = true
                }
            }
        },
        style = defaultTextStyle,
    )
}

/**
 * Builds the starting style from separate font, color and alignment arguments, then works the same
 * way as the first overload.
 */
@Composable
fun SoldenexHeading(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = green100,
    fontFamily: FontFamily = quicksand,
    fontSize: TextUnit = MaterialTheme.typography.h5.fontSize,
    fontWeight: FontWeight = FontWeight.Bold,
    textAlign: TextAlign = TextAlign.Start,
) {
    // Built once on first composition, like the other overload's style.
    var defaultTextStyle by remember { mutableStateOf(
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign
        )
    )}
    var shouldDraw by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDraw) {
                drawContent()
            }
        },
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { textLayoutResult ->
            when {
                // Shrink the font until the text fits, then let it be drawn
                textLayoutResult.didOverflowHeight || textLayoutResult.didOverflowWidth -> {
                    defaultTextStyle =
                        defaultTextStyle.copy(fontSize = defaultTextStyle.fontSize * 0.95)
                } else -> {
                    shouldDraw = true
                }
            }
        },
        style = defaultTextStyle,
    )
}
