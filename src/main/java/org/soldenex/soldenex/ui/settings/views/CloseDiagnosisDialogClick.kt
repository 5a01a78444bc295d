/*
 * Adapts the settings-event sink into a no-argument callback that sends the diagnosis-dialog close
 * event on each call.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class CloseDiagnosisDialogClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnCloseDiagnosisDialog)
    }
}
