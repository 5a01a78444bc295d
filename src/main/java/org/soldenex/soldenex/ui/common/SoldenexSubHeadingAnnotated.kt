/*
 * Renders an AnnotatedString as a sub-heading that, by default, is cut off with an ellipsis after
 * two lines.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * A passed modifier or style replaces the whole default rather than merging with it. For example,
 * any custom modifier drops the 24dp side and 12dp top padding, and any custom style drops the
 * gray color and quicksand font.
 */
@Composable
fun SoldenexSubHeadingAnnotated(
    text: AnnotatedString,
    modifier: Modifier? = null,
    textStyle: TextStyle? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 2
) {
    // A null modifier or style falls back to the default sub-heading look
    Text(
        text = text,
        modifier = modifier ?: Modifier.padding(
            start = 24.dp,
            top = 12.dp,
            end = 24.dp,
            bottom = 0.dp
        ),
        style = textStyle ?: TextStyle(
            color = gray2,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = quicksand
        ),
        overflow = overflow,
        maxLines = maxLines
    )
}
