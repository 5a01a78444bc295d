/*
 * Wraps caller-supplied icon content in clickable buttons and passes the click callback and
 * modifier through unchanged; neither button holds state.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun SoldenexIconButton(
    modifier: Modifier,
    onClick: () -> Unit,
    icon: @Composable () -> Unit
) {
    // This is the Material 2 IconButton, while the outlined variant below uses Material 3, so the
    // two buttons follow different default theming.
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        icon()

    }
}

@Composable
fun SoldenexOutlinedIconButton(
    modifier: Modifier,
    onClick: () -> Unit,
    icon: @Composable () -> Unit
) {
    // The 8 dp corners and 1 dp green100 border are fixed, so callers cannot override the outlined
    // button's shape or border.
    val shape = RoundedCornerShape(8.dp)
    val stroke = BorderStroke(1.dp, green100)
    OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = stroke
    ) {
        icon()
    }
}
