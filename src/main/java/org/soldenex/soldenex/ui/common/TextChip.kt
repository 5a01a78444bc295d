/*
 * Draws a clickable chip whose colors follow a selection flag held by the caller, who also decides
 * in onClick what a tap changes.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100

/**
 * Single-choice text chip: green with white text when selected, otherwise gray with black text.
 */
@Composable
fun TextChip(modifier: Modifier = Modifier, text: String, isSelected: Boolean, onClick: () -> Unit) {
    // The chip keeps no state of its own, so it recolors only when a new isSelected arrives, and
    // the Text inside picks up contentColor from the chip.
    Chip(
        onClick = onClick,
        modifier = modifier,
        colors = ChipDefaults.chipColors(
            backgroundColor = if (isSelected) green100 else gray90,
            contentColor = if (isSelected) Color.White else Color.Black
        )
    ) {
        Text(text = text)
    }
}
