/*
 * Defines the app's fixed palette as ARGB colour constants. The theme draws its primary, secondary
 * and background colours from green100, green40 and appBackground.
 */
package org.soldenex.soldenex.ui.theme

import androidx.compose.ui.graphics.Color

val green40 = Color(0xFFDCFCE0)
val green100 = Color(0xFF00601E)

val orange6 = Color(0xFFFCEDE8)
val orange5 = Color(0xFFF5C4B3)
val orange10 = Color(0xFFDF4F1E)
val orange50 = Color(0xFFC44419)

val gray2 = Color(0xFF646567)
val gray10 = Color(0xFF171512)
val gray20 = Color(0xFFE9E9E9)
val gray40 = Color(0xFF282621)
val gray50 = Color(0xFF746F63)
val gray80 = Color(0xFFCEC6B2)
val gray90 = Color(0xFFE7DFCD)
val gray100 = Color(0xFFF6F3EE)

val mintGreen = Color(0xFFE9F3EC)

val red20 = Color(0xFFFFD6D7)
val red40 = Color(0xFFA9001E)

val yellow6 = Color(0xFFFCF4DB)
val yellow50 = Color(0xFF856E00)
val yellow80 = Color(0xFFEAC300)
val yellow100 = Color(0xFFFFF3D7)

/**
 * The leading 0x4D alpha byte makes this the only partly transparent colour here, at about 30%
 * opacity.
 */
val lightBlue = Color(0x4D007DFF)

val appBackground = Color(0xFF828282)
val soldenexTextBlack = Color(0xFF1C1B1B)
