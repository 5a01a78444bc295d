/*
 * Adapts the event handler into a click callback that emits OnPolicyClicked each time it runs.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

internal class SettingsUpperSectionPolicyClick(
    private val event: (SettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnPolicyClicked)
    }
}
