/*
 * Renders the localized close string as Text for the diagnosis dialog, padded 16dp at start and
 * end and 12dp at top and bottom, so the label sits with space around it.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.R

@Composable
internal fun DiagnosisCloseText() {
    Text(
        text = stringResource(R.string.text_close),
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
    )
}
