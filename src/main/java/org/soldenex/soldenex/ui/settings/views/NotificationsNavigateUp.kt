/*
 * Turns an event callback into a no-argument action that sends OnNavigateUp each time it runs.
 */
package org.soldenex.soldenex.ui.settings.views

import kotlin.Unit
import org.soldenex.soldenex.ui.settings.NotificationScreenEvent

internal class NotificationsNavigateUp(
    private val event: (NotificationScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        event(NotificationScreenEvent.OnNavigateUp)
    }
}
