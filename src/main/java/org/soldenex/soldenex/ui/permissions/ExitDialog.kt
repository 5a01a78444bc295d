/*
 * Shows a centred, semi-bold message with a full-width OK button 24 dp below it. Pressing the
 * button does nothing but call onDismiss, so what happens next is up to the caller.
 */
package org.soldenex.soldenex.ui.permissions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Panel telling why the screen cannot go on without the permission; its button leaves the screen
 * through onDismiss.
 */
@Composable
fun ExitDialog(message: String, modifier: Modifier, onDismiss: () -> Unit) {
    // The 16 dp padding comes after the caller's modifier, so it insets the content inside
    // whatever size and position the caller sets.
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = message,
            style = TextStyle(
                color = green100,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label comes from a string resource, while the message arrives as a ready string from
        // the caller.
        SoldenexButton(
            text = stringResource(R.string.txt_okay),
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss
        )
    }
}
