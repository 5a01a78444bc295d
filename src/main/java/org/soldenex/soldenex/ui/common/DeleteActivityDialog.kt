/*
 * Shows a modal confirmation dialog before an activity is deleted. It contains a red warning icon,
 * a centered prompt, and a row with Cancel and Delete buttons, all stacked in a card. The dialog
 * keeps no state of its own. Each of the three callbacks is passed straight through, so the caller
 * must stop showing the dialog when a button is pressed, or it stays on screen.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun DeleteActivityDialog(
    onDismissDialog: () -> Unit,
    onDeleteClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Back press and outside taps are both turned off, so those gestures do not reach
    // onDismissDialog. The two buttons are then the usual way to leave the dialog.
    Dialog(
        onDismissRequest = onDismissDialog,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The card fills the dialog's width minus 12dp on each side. Its 8dp corners match the
        // Delete button's shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The children stack from the top and are centered horizontally. That centering is
            // what places the icon in the middle, since the icon does not fill the width.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
                // The content description is null, so screen readers skip the icon, and the prompt
                // text below carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_warning_vector),
                    contentDescription = null,
                    tint = Color.Red
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
                // The text fills the width so that TextAlign.Center centers each line across the
                // whole card. Without it, the text would only be centered inside its own wrapped
                // bounds.
                Text(
                    text = stringResource(id = R.string.prompt_confirm_activity_delete),
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp),
                    style = TextStyle(
                        color = gray40,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
                // Start arrangement has no visible effect here because both children take weighted
                // shares of the full width.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Both buttons use weight(1f), so they split the row equally. The 8dp padding
                    // that follows insets each half. For example, at a 300dp row each slot is
                    // 150dp wide, with 134dp of button inside it. Cancel uses a white background
                    // with green text, the reverse of Delete's colors.
                    SoldenexTextButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = 8.dp,
                                end = 8.dp
                            ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White,
                            contentColor = green100
                        ),
                        onClick = onCancelClicked
                    ) {
                        Text(text = stringResource(id = R.string.cancel))
                    }
                    SoldenexButton(
                        modifier = Modifier.weight(1f).padding(start = 8.dp, end = 8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = green100,
                            contentColor = Color.White
                        ),
                        shape = RoundedCornerShape(8.dp),
                        onClick = onDeleteClicked
                    ) {
                        Text(text = stringResource(id = R.string.delete))
                    }
                }
                // The bottom gap is 12dp, slightly larger than the 8dp gaps between the other
                // elements.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Preview
@Composable
fun DeleteActivityDialogPreview() {
    // The no-op lambdas let the layout render in the preview without any caller.
    DeleteActivityDialog({}, {}, {})
}
