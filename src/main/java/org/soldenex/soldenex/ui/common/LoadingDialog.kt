/*
 * Draws a modal white card holding a spinning green progress indicator, a bold title and a smaller
 * gray subtitle, stacked and centred in one column. The card sits in a separate dialog window over
 * the current screen for as long as the composable is called.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Blocking progress dialog: it cannot be dismissed by the user, so the caller removes it from the
 * composition when the work is done.
 */
@Composable
fun LoadingDialog(title: String, subtitle: String) {
    // The empty onDismissRequest and both dismiss flags turned off mean that no back press or
    // outside tap can close it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
            // Spans the dialog window's width with a 24dp inset; each child is centred
            // horizontally.
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No progress value is passed, so the indicator spins without end.
                CircularProgressIndicator(color = green100)
                Spacer(modifier = Modifier.height(16.dp))
                // 18sp bold in the indicator's green, set against the 14sp gray subtitle, so the
                // title reads first; centred alignment keeps wrapped lines under the spinner.
                Text(
                    text = title,
                    style = TextStyle(
                        color = green100,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    )
                )
                // A gap half the 16dp above, which groups the title and subtitle together.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = subtitle,
                    style = TextStyle(
                        color = gray2,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
