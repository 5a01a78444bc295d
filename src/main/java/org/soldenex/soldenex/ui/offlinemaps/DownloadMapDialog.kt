/*
 * Shows a modal progress dialog for a map download: a heading, an indeterminate green bar and a
 * cancel button. It keeps no progress or visibility state. The caller decides when the dialog is
 * shown, and the button only reports the cancel through onDismiss.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Progress dialog shown while a map region downloads; it can only be closed by its cancel button,
 * which calls onDismiss.
 */
@Composable
fun DownloadMapDialog(onDismiss: () -> Unit) {
    // Back presses and outside taps are switched off and onDismissRequest is empty, so the window
    // never closes itself.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
            // Centered on both axes, so the heading, bar and button stack in the middle of the
            // dialog.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.offline_downloading_label),
                    style = TextStyle(color = green100, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = quicksand)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // No progress value is passed, so the bar animates indefinitely rather than
                // showing a percentage.
                LinearProgressIndicator(color = green100)
                Spacer(modifier = Modifier.height(16.dp))
                // The button label is the composable held as cancelLabel, drawn on a green100
                // background.
                Button(
                    onClick = onDismiss,
                    colors = ButtonDefaults.buttonColors(backgroundColor = green100),
                    content = ComposableSingletonsDownloadMapDialogKt.cancelLabel
                )
            }
        }
    }
}
