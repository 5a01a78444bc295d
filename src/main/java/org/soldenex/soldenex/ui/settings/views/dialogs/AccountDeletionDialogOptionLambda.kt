/*
 * Builds the delete option's label by passing the localized option_delete string and white colour
 * to DeletionText.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import org.soldenex.soldenex.R

@Composable
internal fun DeleteOptionText() {
    DeletionText(stringResource(R.string.option_delete), Color.White)
}
