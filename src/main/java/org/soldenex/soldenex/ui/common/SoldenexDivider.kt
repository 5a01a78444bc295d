/*
 * Draws a short rounded bar as a divider, offset from the start by default, with every padding,
 * size, corner radius and color exposed as parameters.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.ui.theme.gray80

@Composable
fun SoldenexDivider(
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    paddingStart: Dp = 32.dp,
    width: Dp = 120.dp,
    height: Dp = 4.dp,
    cornerRadius: Dp = 4.dp,
    color: Color = gray80
) {
    // Padding is applied before size, so it sits outside the bar. With the defaults, the bar is
    // 120 by 4dp, and its layout footprint is 152dp wide once the 32dp start padding is added. The
    // clip rounds the bar's corners.
    Divider(
        modifier = Modifier
            .padding(
                start = paddingStart,
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom
            )
            .size(width, height)
            .clip(RoundedCornerShape(cornerRadius)),
        color = color
    )
}
