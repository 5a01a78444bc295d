/*
 * Keeps one composable lambda instance that only renders DiagnosisCloseText.
 */
package org.soldenex.soldenex.ui.settings.views.dialogs

import androidx.compose.runtime.Composable

object DiagnosisDialogSingletons {
    internal val closeLabel: @Composable () -> Unit = {
        DiagnosisCloseText()
    }
}
