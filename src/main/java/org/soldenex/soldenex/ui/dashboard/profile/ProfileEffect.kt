/*
 * Lists six one-off profile screen effects, of which only RefreshActivitiesEffect carries data.
 */
package org.soldenex.soldenex.ui.dashboard.profile

sealed class ProfileEffect {
    /**
     * As a data class, two instances with equal message values are equal.
     */
    data class RefreshActivitiesEffect(val message: Int) : ProfileEffect()
    object LoadAvailableOfflineEffect : ProfileEffect()
    object NavigateToOfflineMapsEffect : ProfileEffect()
    object NavigateToNotificationsEffect : ProfileEffect()
    object NavigateToLogsEffect : ProfileEffect()
    object NavigateToSettingsEffect : ProfileEffect()
}
