/*
 * Two overloads draw a Material Text subheading that defaults to the quicksand font, gray2 colour,
 * normal weight and 16sp. The first takes a nullable modifier and style and substitutes built-in
 * values only when they are null. The second requires a modifier, tags it for tests and passes the
 * font, weight and colour separately. A call that gives no modifier can only match the first.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexSubHeading(
    text: String,
    modifier: Modifier? = null,
    style: TextStyle? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 4,
) {
    // A supplied modifier replaces the default 24dp side and 12dp top padding entirely. A supplied
    // style likewise replaces the whole default style.
    Text(
        text = text,
        modifier = modifier ?: Modifier.padding(start = 24.dp, end = 24.dp, top = 12.dp),
        style = style ?: TextStyle(
            fontFamily = quicksand,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            color = gray2
        ),
        maxLines = maxLines,
        overflow = overflow
    )
}

@Composable
fun SoldenexSubHeading(
    modifier: Modifier,
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    fontFamily: FontFamily = quicksand,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = gray2,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // The explicit font, weight and colour take precedence over the same fields in style. Because
    // no maxLines is passed, the text is not limited to a number of lines.
    Text(
        modifier = modifier
            .testTag("SOLDENEX_SUBHEADING_TEST_TAG"),
        text = text,
        style = style,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        color = color,
        overflow = overflow,
        textAlign = textAlign
    )
}
