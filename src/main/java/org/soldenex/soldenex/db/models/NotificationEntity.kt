package org.soldenex.soldenex.db.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A notification received for the user; id is the server's notification id and timestamp the
 * time it was stored, in milliseconds.
 */
@Entity(tableName = "Notifications")
data class NotificationEntity(
    @PrimaryKey val id: String,
    val userId: Long,
    val timestamp: Long,
    val isRead: Boolean = false,
    @Embedded val notificationData: NotificationData,
)
