/*
 * Lists the nine profile screen events, and a when over ProfileEvent without an else branch must
 * handle all of them.
 */
package org.soldenex.soldenex.ui.dashboard.profile

sealed class ProfileEvent {
    object OnIdentityCardLongClick : ProfileEvent()
    object OnScreenInit : ProfileEvent()
    object OnRefreshActivities : ProfileEvent()
    object OnGetNotificationsCount : ProfileEvent()
    object OnLoadAvailableOfflineMaps : ProfileEvent()
    object OnNavigateToOfflineMapsClicked : ProfileEvent()
    object OnNavigateToNotificationsClicked : ProfileEvent()
    object OnNavigateToSettingsClicked : ProfileEvent()
    /**
     * Only this event carries data, the region name, and instances with equal names are equal.
     */
    data class OnDeleteOfflineMapClicked(val regionName: String) : ProfileEvent()
}
