package org.soldenex.soldenex.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are packed ARGB; the leading FF byte makes these colours fully opaque.
 */
val Green40 = Color(0xFFDCFCE0)
val Green100 = Color(0xFF00601E)

val Orange6 = Color(0xFFFCEDE8)
val Orange5 = Color(0xFFF5C4B3)
val Orange10 = Color(0xFFDF4F1E)
val Orange50 = Color(0xFFC44419)

val Gray2 = Color(0xFF646567)
val Gray10 = Color(0xFF171512)
val Gray20 = Color(0xFFE9E9E9)
val Gray40 = Color(0xFF282621)
val Gray50 = Color(0xFF746F63)
val Gray80 = Color(0xFFCEC6B2)
val Gray90 = Color(0xFFE7DFCD)
val Gray100 = Color(0xFFF6F3EE)

val MintGreen = Color(0xFFE9F3EC)

val Red20 = Color(0xFFFFD6D7)
val Red40 = Color(0xFFA9001E)

val Yellow6 = Color(0xFFFCF4DB)
val Yellow50 = Color(0xFF856E00)
val Yellow80 = Color(0xFFEAC300)
val Yellow100 = Color(0xFFFFF3D7)

/**
 * Alpha byte 0x4D is about 30% opacity, so this blue tints whatever lies beneath it rather than
 * covering it.
 */
val LightBlue = Color(0x4D007DFF)

val AppBackground = Color(0xFF828282)
val SoldenexTextBlack = Color(0xFF1C1B1B)
