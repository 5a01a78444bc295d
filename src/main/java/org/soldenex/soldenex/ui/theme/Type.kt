/*
 * Defines the Quicksand font family from four bundled font files and a Material Typography whose
 * text styles default to it.
 */
package org.soldenex.soldenex.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.soldenex.soldenex.R

/**
 * Each file is registered under its weight, so a style asking for FontWeight.SemiBold uses
 * quicksand_semibold.
 */
val quicksand = FontFamily(
    Font(R.font.quicksand_regular, FontWeight.Normal),
    Font(R.font.quicksand_medium, FontWeight.Medium),
    Font(R.font.quicksand_semibold, FontWeight.SemiBold),
    Font(R.font.quicksand_bold, FontWeight.Bold)
)

val typography = Typography(defaultFontFamily = quicksand)
