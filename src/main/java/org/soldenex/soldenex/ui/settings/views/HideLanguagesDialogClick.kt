/*
 * Turns each call into the event that hides the languages dialog on the settings screen.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class HideLanguagesDialogClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.HideLanguagesDialog)
    }
}
