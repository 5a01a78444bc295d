package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.NotificationEntity

/**
 * Room DAO for the Notifications table; all methods except getAllNotifications are suspend and run
 * off the main thread.
 */
@Dao
interface NotificationsDao {
    @Query("SELECT COUNT(*) FROM Notifications WHERE isRead = 0")
    suspend fun countUnreadNotifications(): Int

    /**
     * Returns a Flow that Room re-emits whenever the Notifications table changes, newest first.
     */
    @Query("SELECT * FROM Notifications ORDER BY timestamp DESC")
    fun getAllNotifications(): Flow<List<NotificationEntity>>

    @Query("SELECT * FROM Notifications WHERE id = :id")
    suspend fun getNotification(id: String): NotificationEntity?

    @Query("UPDATE Notifications SET isRead = 1 WHERE id = :id")
    suspend fun markNotificationAsRead(id: String)

    /**
     * Runs the update and the read in one transaction, so the returned row already has isRead set;
     * null when the id does not exist.
     */
    @Transaction
    suspend fun updateAndReturnNotification(id: String): NotificationEntity? {
        markNotificationAsRead(id)
        return getNotification(id)
    }

    @Insert
    suspend fun insertNotification(notification: NotificationEntity): Long

    @Delete
    suspend fun deleteNotification(notification: NotificationEntity)
}
