package org.soldenex.soldenex.network.models

import org.soldenex.soldenex.db.models.NotificationEntity

/**
 * A null readAt is taken to mean this user has not read the notification yet. The shared message
 * content comes nested in notification.
 */
data class NotificationDTO (val id: String,
                            val userId: Long,
                            val notificationId: String,
                            val readAt: String?,
                            val createdAt: String,
                            val updatedAt: String,
                            val notification: Notification)

/**
 * Stamps timestamp with the local clock at conversion time, not a server value. Missing
 * translations become empty maps, so the entity never holds null text.
 */
fun NotificationDTO.toNotificationEntity() = NotificationEntity(
    id = this.notificationId,
    userId = this.userId,
    timestamp = System.currentTimeMillis(),
    notificationData = org.soldenex.soldenex.db.models.NotificationData(
        title = this.notification.data.translations?.title ?: emptyMap(),
        body = this.notification.data.translations?.body?: emptyMap(),
        clickAction = this.notification.data.clickAction,
        createdAt = this.notification.createdAt
    )
)
