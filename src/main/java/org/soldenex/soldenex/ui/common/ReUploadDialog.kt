/*
 * Shows a modal dialog that stays up while a spinner and a message are shown. After a three-second
 * countdown it swaps the spinner for a check icon and enables a button that invokes the caller's
 * callback. A single remembered flag, set by the timer's finish callback, drives both the icon
 * choice and the button's enabled state. The dialog offers no way to close itself other than that
 * button, so the caller must remove it from composition inside onGoToDashboard.
 */
package org.soldenex.soldenex.ui.common

import android.os.CountDownTimer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

@Composable
fun ReUploadDialog(
  onGoToDashboard: () -> Unit,
) {
  // Starts false and is only ever set to true, so once the countdown ends the dialog keeps its
  // finished look for as long as this composition is remembered.
  var timesUp by remember { mutableStateOf(false) }

  // The empty onDismissRequest and both dismiss flags set to false mean that neither back press
  // nor a tap outside closes the dialog.
  Dialog(
    onDismissRequest = {},
    properties =
    DialogProperties(
      dismissOnBackPress = false,
      dismissOnClickOutside = false
      )
  ) {
    // Enables the button once a short fixed delay has passed
    LaunchedEffect(key1 = null) {
      // The total is 3000 ms with 1000 ms ticks, but onTick is empty, so only the finish callback
      // has any effect. Because the effect is keyed on a constant null, it runs once each time the
      // dialog enters composition and not on recomposition.
      object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
          timesUp = true
        }
      }.start()
    }

    Card(
      modifier = Modifier.width(300.dp),
      shape = RoundedCornerShape(16.dp)
    ) {
      Column {
        Spacer(Modifier.height(12.dp))

        Row (
          modifier = Modifier.padding(start = 12.dp, end = 12.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Spacer(Modifier.width(12.dp))

          // Before the countdown ends a CircularProgressIndicator is shown, and after it the check
          // icon, both at the same 30 dp size so the row does not shift.
          if(timesUp) {
            Icon(
              painter = painterResource(R.drawable.ic_check_circle),
              contentDescription = null,
              modifier = Modifier.size(30.dp),
              tint = green100
            )
          } else CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = green100
          )

          Spacer(Modifier.width(8.dp))

          Text(
            text = stringResource(R.string.rescheduling_activities),
            modifier = Modifier.fillMaxWidth(),
            fontFamily = quicksand,
            style = MaterialTheme.typography.body2,
          )
        }

        Spacer(Modifier.height(12.dp))

        // Bound to timesUp, so onGoToDashboard cannot fire during the first three seconds.
        SoldenexButton(
          modifier =
          Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp),
          enabled = timesUp,
          colors = ButtonDefaults.buttonColors(
            backgroundColor = green100,
            contentColor = Color.White,
          ),
          shape = RoundedCornerShape(8.dp),
          onClick = onGoToDashboard,
          content = {
            Text(
              text = stringResource(R.string.back_to_dashboard),
              fontFamily = quicksand,
              fontWeight = FontWeight.Bold,
              style = MaterialTheme.typography.h4
            )
          }
        )

        Spacer(Modifier.height(12.dp))
      }
    }
  }
}

@Preview(showSystemUi = true)
@Composable
fun ReUploadDialogPreview() {
  // Passes a no-op callback so the layout can render in the preview without any navigation.
  ReUploadDialog(
    onGoToDashboard = { }
  )
}
