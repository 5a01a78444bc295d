/*
 * Turns each call of this no-argument callback into the delete-my-account event for the settings
 * screen.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class DeleteMyAccountClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.DeleteMyAccountClicked)
    }
}
