/*
 * Wraps composable content in MaterialTheme. It picks a dark or light colour palette and passes in
 * the app's typography and Shapes.
 */
package org.soldenex.soldenex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Both palettes set the same primary, secondary and background. Switching between them only
 * changes the colours that darkColors and lightColors fill in by default, such as surface and
 * text.
 */
private val DarkColorPalette = darkColors(
    primary = green100,
    secondary = green40,
    background = appBackground
)

private val LightColorPalette = lightColors(
    primary = green100,
    secondary = green40,
    background = appBackground

)

/**
 * darkTheme defaults to the system setting when composing. Pass an explicit value to force one
 * palette.
 */
@Composable
fun SoldenexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes  = Shapes,
        content = content
    )
}
