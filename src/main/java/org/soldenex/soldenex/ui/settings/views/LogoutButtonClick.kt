/*
 * Adapts the event sink into a no-argument callback that reports the logout button being clicked.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class LogoutButtonClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnLogoutButtonClicked)
    }
}
