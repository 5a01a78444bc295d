/*
 * Shows a modal account-deletion dialog whose icon, message and buttons all follow one integer
 * status, so the caller drives the dialog by changing that value. Status 1 shows a spinner and a
 * Close button, status 2 shows a done icon with no buttons, and any other value shows a warning
 * with Cancel and Delete. The dialog never changes the status itself; it only reports clicks
 * through the two callbacks, and the caller must start the deletion and feed back new status
 * values. Three small composables at the end build the shared close button, its bold label and the
 * tinted status icon.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.gray2
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Passes -1, which falls through to the else branches, so the preview shows the warning icon, the
 * caution text and the Cancel and Delete row.
 */
@Composable
@Preview(showBackground = true)
fun AccountDeletionDialogPreview(){
    AccountDeletionDialog(
        accountDeletionStatus = -1,
        onCloseClicked = {},
        onDeleteClicked = {}
    )
}

/**
 * Dialog that displays when a user clicks "delete my account"
 * Shows a progress bar while deletion is in progress and a success status when it is done
 * @param accountDeletionStatus indicates the deletion status of the account
 * 1=deletion loading
 * 2=deletion successful
 * any other value (e.g. -1)=deletion not requested
 *
 * @param onCloseClicked called when the close button is clicked
 * @param onDeleteClicked called when the delete button is clicked
 * */

@Composable
fun AccountDeletionDialog(
    accountDeletionStatus: Int,
    onCloseClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    Dialog(onDismissRequest = { /*Dismiss requests are ignored; the dialog closes only through its buttons*/ }) {
        // The 12dp start and end padding keeps the full-width card from touching the dialog
        // window's edges.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    end = 12.dp
                ),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                //White space
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                )
                SoldenexSubHeading(
                    text = stringResource(id = R.string.text_delete_my_account),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = green100,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                )

                // Chooses the status graphic: for example, status 1 draws the spinner, 2 the
                // cloud-done icon, and 0, -1 or any other number the red warning. All three are
                // 50dp square, so switching states keeps the heading and message in the same
                // place.
                when (accountDeletionStatus) {
                    1 -> CircularProgressIndicator(
                        modifier = Modifier
                            .size(50.dp),
                        color = green100
                    )
                    2 -> DeletionStatusIcon(R.drawable.ic_cloud_done, green100)
                    else -> {
                        DeletionStatusIcon(R.drawable.ic_warning_vector, Color.Red)
                    }
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                )
                // Uses the same status values as the icon above, so the icon and the message
                // always describe the same state; maxLines of 10 lets the longer caution text wrap
                // instead of being cut off.
                SoldenexSubHeading(
                    text = when (accountDeletionStatus) {
                        1 -> stringResource(id = R.string.label_account_deletion_loading)
                        2 -> stringResource(id = R.string.label_account_deletion_completed)
                        else -> stringResource(id = R.string.text_delete_my_account_caution)
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = TextStyle(
                        color = gray2,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = quicksand,
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 10
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                )

                // Picks the bottom controls: while deletion runs, the user can only close; after
                // success, nothing is clickable; otherwise the user chooses between Cancel and
                // Delete.
                when (accountDeletionStatus) {
                    // Delete is not offered here, so a second deletion cannot be started from the
                    // dialog while one is loading.
                    1 -> CloseButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        stringResource(id = R.string.text_close),
                        onCloseClicked
                    )
                    // With no buttons and dismiss requests ignored, the dialog stays open in this
                    // state until the caller changes the status or stops composing it; the 56dp
                    // spacer takes the place of the button row.
                    2 -> {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                        )
                    }
                    else -> {
                        // Both buttons get weight 1f, so each takes half the row width minus its
                        // 8dp side padding.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Cancel reuses onCloseClicked, so cancelling and closing during
                            // loading reach the caller through the same callback.
                            CloseButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp, end = 8.dp),
                                stringResource(id = R.string.cancel),
                                onCloseClicked
                            )
                            // The only control that calls onDeleteClicked; it is shown only in the
                            // not-requested state.
                            SoldenexButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp, end = 8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = green100,
                                    contentColor = Color.White
                                ),
                                shape = RoundedCornerShape(8.dp),
                                content = {
                                  Text(
                                      text = stringResource(id = R.string.delete_cap),
                                      modifier = Modifier.padding(8.dp)
                                  )
                                },
                                onClick = onDeleteClicked
                            )
                        }
                    }
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                )
            }
        }
    }
}

/**
 * Draws a text button with a white background and green100 label, used for both the Close and the
 * Cancel labels; the click goes straight to the given callback.
 */
@Composable
fun CloseButton(modifier: Modifier, text: String, onCloseClicked: () -> Unit) {
    return SoldenexTextButton(
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = green100
        ),
        content ={
          DeletionText(
                text = text,
                color = green100
            )
        },
        onClick = onCloseClicked)
}

/**
 * Renders a button label in bold 14sp quicksand with 12dp padding, in the colour the caller
 * passes.
 */
@Composable
fun DeletionText(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier.padding(12.dp),
        style = TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = quicksand
        ),
    )
}

/**
 * Takes a drawable resource id and tints it with the given colour; the null content description
 * means accessibility services skip the icon, leaving the status message as the text that
 * describes it.
 */
@Composable
fun DeletionStatusIcon(icon: Int, color: Color) {
    return Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier
            .size(50.dp),
        tint = color
    )
}
