/*
 * Wraps a settings-event sink as a no-argument click callback that reports the account-deletion
 * dialog being closed.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.SettingsScreenEvent

class CloseAccountDeletionDialogClick(private val event: (SettingsScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(SettingsScreenEvent.OnCloseAccountDeletionDialog)
    }
}
