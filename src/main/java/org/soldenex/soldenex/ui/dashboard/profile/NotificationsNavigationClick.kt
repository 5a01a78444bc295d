/*
 * Wraps an event callback as a zero-argument function that sends OnNavigateToNotificationsClicked.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal class NotificationsNavigationClick(
    private val event: (ProfileEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        event(ProfileEvent.OnNavigateToNotificationsClicked)
    }
}
