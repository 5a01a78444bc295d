/*
 * Turns a no-argument click callback into one call that sends OnDeleteMyAccountClicked to the
 * wrapped event handler.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

internal class SettingsUpperSectionDeleteAccountClick(
    private val event: (SettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnDeleteMyAccountClicked)
    }
}
