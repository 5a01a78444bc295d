package org.soldenex.soldenex.network.models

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
