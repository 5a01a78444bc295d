/*
 * Holds a notification's title, body and NotificationData, whose translations and clickAction
 * toNotificationEntity copies into the stored entity.
 */
package org.soldenex.soldenex.network.models

data class Notification (val id: String,
                         val title: String,
                         val body: String,
                         val data: NotificationData,
                         val createdAt: String,
                         val updatedAt: String)
