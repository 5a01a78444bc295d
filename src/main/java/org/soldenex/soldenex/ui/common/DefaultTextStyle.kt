package org.soldenex.soldenex.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Body text style of the summary and info screens; callers copy it to change weight or size.
 */
val defaultTextStyle = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = quicksand
)
