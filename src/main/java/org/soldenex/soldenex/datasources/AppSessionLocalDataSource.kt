package org.soldenex.soldenex.datasources

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.models.AppSession
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat

/**
 * Session data is keyed by session id, which ties UI events and upload stats to one AppSession.
 */
interface AppSessionLocalDataSource {
    /***
     * This method deletes all data related to the session identified by [sessionId]
     */
    suspend fun deleteSessionData(sessionId: Long)

    /***
     * This method creates and logs a new [AppSession] in local storage
     */
    suspend fun startNewAppSession()

    /***
     * This method collects and returns all [AppSession]s for which the end time has been logged
     */
    suspend fun getEndedAppSessions(): Flow<List<AppSession>?>

    /***
     * This method collects and returns all [UIEvent]s logged for the session identified by [sessionId]
     */
    suspend fun getAppSessionUIEventLogs(sessionId: Long): Flow<List<UIEvent>>

    /***
     * This method collects and returns the [UploadStat]s logged for the session identified by [sessionId]
     */
    suspend fun getAppSessionUploadStats(sessionId: Long): Flow<List<UploadStat>>

    /***
     * This method logs the information in the [UIEvent] [uiEvent]
     */
    suspend fun logSessionUIEvent(uiEvent: UIEvent)

    /***
     * This method logs the information in the [UploadStat] [uploadStat]
     */
    suspend fun logSessionUploadStat(uploadStat: UploadStat)
}
