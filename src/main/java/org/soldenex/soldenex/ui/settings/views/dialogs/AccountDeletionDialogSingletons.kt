/*
 * Keeps one composable lambda instance that only renders DeleteOptionText.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.runtime.Composable

object AccountDeletionDialogSingletons {
    internal val deleteOptionLabel: @Composable () -> Unit = {
        DeleteOptionText()
    }
}
