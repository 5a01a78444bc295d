/*
 * Draws a small label with a rounded border, an optional leading icon and bold text that shrinks
 * until it fits. SoldenexIndicatorFlag wraps a Row in a Surface with a 2dp border and passes the
 * text and color to IndicatorText. IndicatorText keeps its TextStyle in remembered state and
 * lowers the font size after every layout that reports overflow. The preview shows one flag built
 * from resources.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun SoldenexIndicatorFlag(
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    iconColor: Color = Color.Transparent,
    borderColor: Color = green100,
    textColor: Color = green100,
    backgroundColor: Color = Color.White,
    icon: Int,
    text: String,
) {
    // The border width and color are shared by the Surface outline; only the color is
    // configurable.
    val buttonBorder = BorderStroke(2.dp, borderColor)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = backgroundColor,
        border = buttonBorder
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showIcon) {
                // The icon is drawn only when showIcon is true. It has no content description, so
                // accessibility services skip it.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(ButtonDefaults.IconSize),
                    tint = iconColor
                )
            }
            // The text always follows the icon, or stands alone when showIcon is false.
            IndicatorText(text, textColor)
        }
    }
}

@Composable
fun IndicatorText(text: String, textColor: Color) {
    // The remember call has no key, so the text color and starting size are set on first
    // composition. After that, only the shrunken copies replace them.
    val defaultTextStyle = remember {
        mutableStateOf(
            TextStyle(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = quicksand,
            )
        )
    }
    val shouldDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            // Shrink the font step by step until the text fits
            if (textLayoutResult.didOverflowHeight || textLayoutResult.didOverflowWidth){
                // Writing the state triggers a new layout, so the loop repeats until the text
                // fits: 12sp becomes 11.4sp, then about 10.83sp.
                defaultTextStyle.value = defaultTextStyle.value.copy(
                    fontSize = defaultTextStyle.value.fontSize * 0.95,
                )
            } else {
                shouldDraw.value = true
            }
        },
        style = defaultTextStyle.value
    )
}

@Preview(showBackground = true)
@Composable
fun SoldenexIndicatorFlagPreview() {
    // showIcon keeps its default of false here, so only the bordered text is rendered.
    SoldenexIndicatorFlag(
        modifier = Modifier,
        iconColor = green100,
        icon = R.drawable.ic_time_yellow, // R.drawable.ic_time_yellow
        text = stringResource(R.string.text_unfinished) // R.string.text_unfinished
    )
}
