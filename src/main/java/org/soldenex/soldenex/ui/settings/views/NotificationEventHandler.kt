/*
 * Wraps the notifications view model as a plain event callback, so each screen event it receives
 * goes straight to handleEvent.
 */
package org.soldenex.soldenex.ui.settings.views

import org.soldenex.soldenex.ui.settings.NotificationScreenEvent
import org.soldenex.soldenex.ui.settings.viewmodel.NotificationsViewModel

internal class NotificationEventHandler(
    private val receiver: NotificationsViewModel,
) : (NotificationScreenEvent) -> Unit {
    override fun invoke(event: NotificationScreenEvent) {
        receiver.handleEvent(event)
    }
}
