/*
 * Shows a modal dialog that passes the caller's continue and exit callbacks, text style and button
 * colors to ExitActivityDialogBody inside a rounded, full-width card. Dismissal goes through
 * onDismissDialog instead.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Only the three callbacks are required; the colors and style fall back to the defaults below.
 */
@Composable
fun ExitActivityDialog(
    onDismissDialog: () -> Unit,
    continueActivity: () -> Unit,
    exitActivity: () -> Unit,
    startNewButtonColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.White, contentColor = green100
    ),
    textStyle: TextStyle = TextStyle(
        color = gray40, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = quicksand
    )

) {
    // Compose calls onDismissRequest on back press or an outside tap.
    Dialog(onDismissRequest = onDismissDialog) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp), shape = RoundedCornerShape(8.dp)
        ) {
            // The arguments are positional, and exitActivity and continueActivity share a type.
            // Swapping them would still compile but swap the two actions.
            ExitActivityDialogBody(
                textStyle, startNewButtonColors, exitActivity, continueActivity
            )
        }

    }

}

@Preview
@Composable
fun ExitActivityDialogPreview() {
    // No-op lambdas, so the preview renders with the default colors and style.
    ExitActivityDialog(onDismissDialog = {}, continueActivity = {}, exitActivity = {})
}
