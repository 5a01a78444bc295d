/*
 * Adapts a SettingsViewModel into a plain callback: each SettingsScreenEvent it receives is passed
 * unchanged to the view model's handleEvent.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent
import org.soldenex.soldenex.ui.settings.viewmodel.SettingsViewModel

internal class SettingsEventForwarder(
    private val receiver: SettingsViewModel,
) : (SettingsScreenEvent) -> Unit {
    override fun invoke(event: SettingsScreenEvent) {
        receiver.handleEvent(event)
    }
}
