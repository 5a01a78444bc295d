package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.soldenex.soldenex.db.models.appsession.AppSessionEntity
import org.soldenex.soldenex.db.models.appsession.DataUploadStatEntity
import org.soldenex.soldenex.db.models.appsession.UIEventLogEntity

/**
 * Sessions are keyed by id; UI event logs and upload stats refer to it through sessionId, and
 * each has its own per-session delete.
 */
@Dao
interface AppSessionDao {

    // App Session operations
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun createAppSession(appSessionEntity: AppSessionEntity): Long

    /**
     * Updating a session id that does not exist changes no rows and raises no error.
     */
    @Query("UPDATE AppSessions SET endTimeMillis = :endTimeMillis WHERE id = :sessionId")
    suspend fun setSessionEndTimeMillis(sessionId: Long, endTimeMillis: Long)

    // Sets the end time of sessions that have none
    @Query("UPDATE AppSessions SET endTimeMillis = :endTimeMillis WHERE endTimeMillis IS NULL")
    suspend fun setMissingSessionEndTimes(endTimeMillis: Long)

    /**
     * All three user fields are overwritten together.
     */
    @Query("UPDATE AppSessions SET userId = :userId, userPhone = :userPhone, username = :username WHERE id = :sessionId")
    suspend fun updateSessionUserInfo(sessionId: Long, userId: String, userPhone: String, username: String)


    /**
     * Returns null when no session has this id.
     */
    @Query("SELECT * FROM AppSessions WHERE id = :sessionId")
    suspend fun getAppSession(sessionId: Long): AppSessionEntity?

    @Query("SELECT * FROM AppSessions WHERE endTimeMillis IS NOT NULL LIMIT :limit OFFSET :offset")
    suspend fun getEndedAppSessionsBatch(limit: Int, offset: Int): List<AppSessionEntity>

    /**
     * Only the session row is removed here; its logs and upload stats are deleted by
     * deleteSessionUIEventLogs and deleteSessionUploadStats.
     */
    @Query("DELETE FROM AppSessions WHERE id = :sessionId")
    suspend fun deleteAppSession(sessionId: Long)

    // UI Event Log operations
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun createUIEventLog(uiEventLogEntity: UIEventLogEntity)

    /**
     * With no ORDER BY, rows may repeat or be skipped from one page to the next if logs are
     * inserted or deleted while paging.
     */
    @Query("SELECT * FROM UIEventLogs WHERE sessionId = :sessionId LIMIT :limit OFFSET :offset")
    suspend fun getAppSessionUIEventLogsBatch(sessionId: Long, limit: Int, offset: Int): List<UIEventLogEntity>

    @Query("DELETE FROM UIEventLogs WHERE sessionId = :sessionId")
    suspend fun deleteSessionUIEventLogs(sessionId: Long)

    // Data Upload Stat operations
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun createUploadStat(uploadStatEntity: DataUploadStatEntity)

    /**
     * Paged the same way as the event logs, with the same lack of ordering.
     */
    @Query("SELECT * FROM DataUploadStats WHERE sessionId = :sessionId LIMIT :limit OFFSET :offset")
    suspend fun getAppSessionDataUploadStatsBatch(sessionId: Long, limit: Int, offset: Int): List<DataUploadStatEntity>

    @Query("DELETE FROM DataUploadStats WHERE sessionId = :sessionId")
    suspend fun deleteSessionUploadStats(sessionId: Long)
}
