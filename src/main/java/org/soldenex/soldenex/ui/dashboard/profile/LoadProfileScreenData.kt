/*
 * Sends the three startup events for the profile screen, in order.
 */
package org.soldenex.soldenex.ui.dashboard.profile

internal suspend fun loadProfileScreenData(event: (ProfileEvent) -> Unit) {
    event(ProfileEvent.OnLoadAvailableOfflineMaps)
    event(ProfileEvent.OnGetNotificationsCount)
    event(ProfileEvent.OnScreenInit)
}
