/*
 * Adapts the event handler into a click callback that emits OnTermsClicked each time it runs.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

internal class SettingsUpperSectionTermsClick(
    private val event: (SettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnTermsClicked)
    }
}
