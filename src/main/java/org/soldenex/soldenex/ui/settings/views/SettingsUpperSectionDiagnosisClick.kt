/*
 * Wraps the event handler as a no-argument click callback that sends OnDiagnosisClicked on every
 * invocation.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

internal class SettingsUpperSectionDiagnosisClick(
    private val event: (SettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnDiagnosisClicked)
    }
}
