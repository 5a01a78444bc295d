/*
 * Shows a modal card that asks the user whether to leave the tree survey, with Cancel, Pause and
 * Save and exit buttons. Each button calls its own callback directly, and the dialog keeps no
 * state of its own, so the caller decides what each choice does and when to stop showing the
 * dialog. Back press and taps outside the card are turned off, so the user can only leave through
 * the buttons.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun FinishTreeSurveyDialog(
    onCancelClicked: () -> Unit,
    onPauseClicked: () -> Unit,
    onSaveAndExitClicked: () -> Unit,
) {
    // onDismissRequest is routed to the cancel callback, so any dismiss request the platform still
    // sends behaves the same as pressing Cancel.
    Dialog(
        onDismissRequest = onCancelClicked,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the two below it give 16dp above the heading, between the
                // heading and the buttons, and below the buttons, because the Column has no
                // padding of its own.
                Spacer(Modifier.fillMaxWidth().height(16.dp))
                SoldenexSubHeading(
                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                    text = stringResource(R.string.prompt_for_exit)
                )
                Spacer(Modifier.fillMaxWidth().height(16.dp))
                // SpaceEvenly shares the spare width equally before, between and after the three
                // buttons, so they stay centred at any dialog width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // A transparent background with green100 text makes Cancel look lighter than
                    // the two filled buttons beside it.
                    SoldenexTextButton(
                        modifier = Modifier,
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = Color.Transparent,
                            contentColor = green100,
                        ),
                        content = {
                            Text("Cancel")
                        },
                        onClick = onCancelClicked,
                    )
                    // Pause and Save and exit use the same button style and differ only in their
                    // label and callback.
                    SoldenexButton(
                        text = stringResource(R.string.pause),
                        modifier = Modifier,
                        onClick = onPauseClicked,
                    )
                    SoldenexButton(
                        text = stringResource(R.string.save_and_exit),
                        modifier = Modifier,
                        onClick = onSaveAndExitClicked,
                    )
                }
                Spacer(Modifier.fillMaxWidth().height(16.dp))
            }
        }
    }
}

/**
 * The preview passes empty lambdas, so pressing buttons in the preview has no effect.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun FinishTreeSurveyDialogPreview() {
    FinishTreeSurveyDialog(
        onCancelClicked = {},
        onPauseClicked = {},
        onSaveAndExitClicked = {},
    )
}
