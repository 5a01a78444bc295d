/*
 * Lays out a padded prompt above a row of two equal-width buttons, calling exitActivity from the
 * first and continueActivity from the second. It keeps no state of its own, so what either choice
 * does, including closing the dialog, is left to those callbacks.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton

/**
 * Body of the exit dialog: the exit prompt, then an exit button in startNewButtonColors and a
 * continue button.
 */
@Composable
fun ExitActivityDialogBody(
    textStyle: TextStyle,
    startNewButtonColors: ButtonColors,
    exitActivity: () -> Unit,
    continueActivity: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.prompt_for_exit), style = textStyle)
        Spacer(modifier = Modifier.height(16.dp))
        // spacedBy puts an 8dp gap only between the two buttons, not at the row's edges.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons take weight 1f, so they split what the gap leaves: a 320dp row gives
            // each button 156dp.
            SoldenexButton(
                modifier = Modifier.weight(1f),
                colors = startNewButtonColors,
                shape = RoundedCornerShape(8.dp),
                onClick = exitActivity,
                content = { Text(text = stringResource(R.string.text_exit_activity), modifier = Modifier.padding(12.dp)) }
            )
            // The continue button uses the plain text overload, with no colors or shape passed.
            SoldenexButton(
                text = stringResource(R.string.continue_),
                modifier = Modifier.weight(1f),
                onClick = continueActivity
            )
        }
    }
}
