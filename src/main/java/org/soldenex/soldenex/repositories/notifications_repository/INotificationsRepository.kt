/*
 * Declares notification access: a list observed as a flow, alongside suspend calls that count
 * unread items, store one locally, pull from a backend, mark several read by id and delete.
 */
package org.soldenex.soldenex.repositories.notifications_repository

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.NotificationEntity

interface INotificationsRepository {
    fun getAllNotifications(): Flow<List<NotificationEntity>>
    suspend fun getUnreadNotificationsCount(): Int
    suspend fun insertNotification(notification: NotificationEntity): Long
    suspend fun fetchNotificationsFromBackend()
    suspend fun markNotificationAsRead(ids: List<String>): Boolean
    suspend fun deleteNotification(notification: NotificationEntity)
}
