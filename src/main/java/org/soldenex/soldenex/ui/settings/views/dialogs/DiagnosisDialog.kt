/*
 * Shows a modal dialog that reports a diagnostics upload through one integer status: 1 means
 * success, 2 means error, and any other value means the upload is still running. The same status
 * is checked three times, to choose the icon or spinner, the message text and the bottom area. The
 * bottom area is either an OK button that calls onCloseClicked or, for -1, an empty gap.
 * DiagnosticsIcon draws the success and error icons, and a preview renders the running state.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun DiagnosticsDialog(
    diagnosisUploadStatus: Int,
    onCloseClicked: () -> Unit
) {
    // The dismiss callback is empty, so pressing back or tapping outside leaves the dialog open;
    // it goes away only when the caller stops composing it, for example after onCloseClicked
    // fires.
    Dialog(onDismissRequest = { /*Do Nothing*/ }) {
        Card(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
                // Status 1 shows a green done-cloud and 2 a red warning. Every other value, -1
                // included, shows a 50dp spinner, the same size as the icons.
                when (diagnosisUploadStatus) {
                    1 -> {
                        DiagnosticsIcon(icon = R.drawable.ic_cloud_done, color = green100)
                    }
                    2 -> {
                        DiagnosticsIcon(icon = R.drawable.ic_warning_vector, color = Color.Red)
                    }
                    else -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(50.dp),
                            color = green100
                        )
                    }
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(6.dp))
                // The message follows the same mapping as the icon above, so a status of 2 always
                // pairs the red warning with the error text; maxLines 4 limits how tall a long
                // string can grow.
                SoldenexSubHeading(
                    text = when (diagnosisUploadStatus) {
                        1 -> stringResource(id = R.string.label_success_sending_diagnostics)
                        2 -> stringResource(id = R.string.label_error_sending_diagnostics)
                        else -> stringResource(id = R.string.label_sending_diagnostics)
                    },
                    modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    style = TextStyle(
                        color = gray2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 4
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))
                // Only -1 reserves a 60dp gap where the button would be, and only 1 or 2 show the
                // OK button. Any other value, such as 0, shows the spinner with neither, so the
                // card is 60dp shorter than it is for -1.
                when (diagnosisUploadStatus) {
                    -1 -> {
                        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
                    }
                    1, 2 -> {
                        // The label is uppercased when it is drawn, so the string resource does
                        // not need to be stored in capitals.
                        SoldenexButton(
                            modifier = Modifier.align(CenterHorizontally),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = green100,
                                contentColor = Color.White
                            ),
                            shape = RoundedCornerShape(8.dp), content = {
                                Text(
                                    text = stringResource(id = R.string.label_ok).uppercase(),
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    style = TextStyle(fontWeight = FontWeight.SemiBold)
                                )
                            }, onClick = onCloseClicked)
                    }
                }

                Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))
            }
        }
    }
}

/**
 * Draws a drawable resource at 50dp in the given tint. Its content description is null, so
 * accessibility services skip it and the message text below carries the meaning.
 */
@Composable
fun DiagnosticsIcon(icon: Int, color: Color) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(50.dp),
        tint = color
    )
}

@Composable
@Preview(showBackground = true)
fun DiagnosticsDialogPreview() {
    // The preview uses -1, which shows the spinner, the sending text and the 60dp gap. No button
    // appears in that state, so the empty close lambda is never called.
    DiagnosticsDialog(-1) {

    }
}
