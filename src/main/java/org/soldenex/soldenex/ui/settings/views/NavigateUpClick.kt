/*
 * Adapts the event sink into a no-argument callback that sends the navigate-up click event.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class NavigateUpClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnNavigateUpClicked)
    }
}
