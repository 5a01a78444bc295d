/*
 * Wraps the Material TextButton and removes its default inner padding, so the caller's content
 * sets its own spacing. The caller's modifier, colors, enabled flag and click handler pass
 * straight through to the TextButton.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SoldenexTextButton(
    modifier: Modifier,
    colors: ButtonColors,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Setting contentPadding to 0dp means the content is laid out edge to edge inside the button's
    // bounds.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = PaddingValues(0.dp)
    ) {
        content()
    }
}
