/*
 * Wraps a Material OutlinedButton, passing the modifier, border, colours and shape through
 * unchanged and placing a single Material 3 Text inside it. The text colour is a separate
 * parameter from the button colours. A caller who changes only the colors still gets a green100
 * label unless textColor is also set.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.ui.theme.green100

/**
 * Outlined text button whose border, content and text colours all default to green100 on a
 * transparent background with 8 dp rounded corners.
 */
@Composable
fun SoldenexOutlinedTextButton(
    modifier: Modifier,
    stroke: BorderStroke = BorderStroke(1.dp, green100),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Transparent,
        contentColor = green100
    ),
    text: String,
    textColor: Color = green100,
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: () -> Unit
) {
    // The caller's handler is wrapped in a new lambda, so each click calls it once with no
    // arguments.
    OutlinedButton(
        onClick = { onClick.invoke() },
        modifier = modifier,
        border = stroke,
        colors = colors,
        shape = shape
    ) {
        // The label colour comes only from textColor, not from the contentColor in the button
        // colours.
        Text(
            text = text,
            color = textColor
        )
    }
}
