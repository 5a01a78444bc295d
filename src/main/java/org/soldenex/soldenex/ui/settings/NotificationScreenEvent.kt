/*
 * Inputs to the notification screen's handler: marking as read targets an id, deleting passes the
 * whole entity, and the object cases carry no data.
 */
package org.soldenex.soldenex.ui.settings

import org.soldenex.soldenex.db.models.NotificationEntity

sealed class NotificationScreenEvent {
    data class OnUrlClicked(val url: String) : NotificationScreenEvent()
    data class OnMarkAsReadClicked (val id: String) : NotificationScreenEvent()
    data class OnDeleteNotificationClicked(val notification: NotificationEntity) : NotificationScreenEvent()
    object OnNavigateUp : NotificationScreenEvent()
    object OnLoadNotifications : NotificationScreenEvent()
    object OnGetCurrentLanguage : NotificationScreenEvent()
}
