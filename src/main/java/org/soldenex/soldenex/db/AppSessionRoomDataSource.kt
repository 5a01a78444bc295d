/*
 * Records app usage sessions in a local database and reads them back in pages. startNewAppSession
 * must run first: it inserts a session row and keeps its row id in memory, and the UI event and
 * upload stat logging methods drop their input until that id exists. Each logged entry carries
 * that session id, and each logging call first fills in user details the session row may have
 * lacked at start. The three getters return cold flows that page through the DAO with a shared
 * batch size, and deleteSessionData removes one session together with its child rows.
 */
package org.soldenex.soldenex.db

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.soldenex.soldenex.datasources.AppSessionLocalDataSource
import org.soldenex.soldenex.db.dao.AppSessionDao
import org.soldenex.soldenex.db.models.appsession.AppSessionEntity
import org.soldenex.soldenex.db.models.appsession.DataUploadStatEntity
import org.soldenex.soldenex.db.models.appsession.UIEventLogEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.AppSession
import org.soldenex.soldenex.models.BasicDeviceInfo
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat
import org.soldenex.soldenex.util.isNetworkAvailable

class AppSessionRoomDataSource @Inject constructor(
    private val context: Context,
    private val protoPreferences: DatastorePreferences,
    private val appSessionDao: AppSessionDao,
) : AppSessionLocalDataSource {
    /**
     * Row id of the session started by this instance; it stays null until startNewAppSession
     * finishes, and while it is null the logging methods return without writing anything.
     */
    private var currentSessionId: Long? = null
    /**
     * Used by all three paged reads, both as the query limit and as the step by which the offset
     * advances.
     */
    private val batchSize = 20

    override suspend fun startNewAppSession() {
        // Runs before the insert below, so the current time is passed only for sessions already
        // stored; the new row is then created with a null end time.
        appSessionDao.setMissingSessionEndTimes(System.currentTimeMillis())
        val sessionUuid = UUID.randomUUID()
        val connectedToInternet = context.isNetworkAvailable()
        val userId = protoPreferences.getUserId().toString()
        val username = protoPreferences.getUsername()
        val userPhone = protoPreferences.getCurrentUserPhoneNumber()
        val appVersion = "14.1.86"
        // Serialized to JSON for storage, and parsed back into BasicDeviceInfo in
        // getEndedAppSessions, so these keys must match that class's fields.
        val basicDeviceInfo = mapOf(
            "uniqueId" to Build.ID,
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "androidVersion" to Build.VERSION.RELEASE
        )
        val appSessionEntity = AppSessionEntity(
            uuid = sessionUuid,
            connectedToInternet = connectedToInternet,
            userId = userId,
            username = username,
            userPhone = userPhone,
            appVersion = appVersion,
            basicDeviceInfo = Gson().toJson(basicDeviceInfo),
            startTimeMillis = System.currentTimeMillis(),
            endTimeMillis = null
        )
        // The id returned by the insert becomes the session id attached to every later log entry.
        currentSessionId = appSessionDao.createAppSession(appSessionEntity)
    }

    override suspend fun logSessionUIEvent(uiEvent: UIEvent) {
        val sessionId = currentSessionId ?: return
        updateAppSessionUserInfoIfNull(sessionId)
        val uiEventLogEntity = UIEventLogEntity(
            sessionId = sessionId,
            timestampMillis = System.currentTimeMillis(),
            eventType = uiEvent.eventName,
            uiComponent = uiEvent.componentName
        )
        appSessionDao.createUIEventLog(uiEventLogEntity)
    }

    private suspend fun updateAppSessionUserInfoIfNull(sessionId: Long) {
        val appSession = appSessionDao.getAppSession(sessionId) ?: return
        // User details are refreshed from preferences when the stored user id is null or the phone
        // is "0", blank or empty, which covers a session started before those values were known.
        if (appSession.userId == null || appSession.userPhone == "0" || appSession.userPhone?.isBlank() == true) {
            appSessionDao.updateSessionUserInfo(
                sessionId = sessionId,
                userId = protoPreferences.getUserId().toString(),
                userPhone = protoPreferences.getCurrentUserPhoneNumber(),
                username = protoPreferences.getUsername()
            )
        }
    }

    override suspend fun logSessionUploadStat(uploadStat: UploadStat) {
        val sessionId = currentSessionId ?: return
        updateAppSessionUserInfoIfNull(sessionId)
        val dataUploadStatEntity = DataUploadStatEntity(
            sessionId = sessionId,
            objectUUID = uploadStat.objectUUID,
            objectType = uploadStat.objectType,
            networkResponseTimeMillis = uploadStat.networkResponseTimeMillis,
            responseCode = uploadStat.responseCode
        )
        appSessionDao.createUploadStat(dataUploadStatEntity)
    }

    /**
     * The upload stats and UI event logs for the session are deleted before the session row
     * itself, so neither kind of child entry is left behind for a session that no longer exists.
     */
    override suspend fun deleteSessionData(sessionId: Long) {
        appSessionDao.deleteSessionUploadStats(sessionId)
        appSessionDao.deleteSessionUIEventLogs(sessionId)
        appSessionDao.deleteAppSession(sessionId)
    }

    override suspend fun getEndedAppSessions(): Flow<List<AppSession>> {
        // Each collection starts again at offset 0 and queries lazily, one batch per emitted list.
        return flow {
            var offset = 0
            while (true) {
                val appSessionEntities = appSessionDao.getEndedAppSessionsBatch(batchSize, offset)
                emit(appSessionEntities.map {
                    AppSession(
                        id = it.id,
                        uuid = it.uuid,
                        connectedToInternet = it.connectedToInternet,
                        userId = it.userId,
                        username = it.username,
                        userPhone = it.userPhone,
                        appVersion = it.appVersion,
                        basicDeviceInfo = Gson().fromJson(
                            it.basicDeviceInfo,
                            BasicDeviceInfo::class.java
                        ),
                        startTimeMillis = it.startTimeMillis,
                        endTimeMillis = it.endTimeMillis
                    )
                })
                offset += batchSize
                // Paging stops at the first batch shorter than batchSize. With 45 rows the lists
                // emitted have 20, 20 and 5 items. With 40 rows a third query returns nothing, and
                // that empty list is still emitted before the loop ends.
                if (appSessionEntities.size != batchSize) break
            }
        }
    }

    override suspend fun getAppSessionUIEventLogs(sessionId: Long): Flow<List<UIEvent>> {
        // Pages through one session's UI event logs in the same way as the ended sessions, so a
        // final empty list is emitted whenever the count is a multiple of batchSize.
        return flow {
            var offset = 0
            while (true) {
                val uiEventLogEntities = appSessionDao.getAppSessionUIEventLogsBatch(
                    sessionId = sessionId,
                    limit = batchSize,
                    offset = offset
                )
                emit(uiEventLogEntities.map {
                    UIEvent(
                        eventName = it.eventType,
                        componentName = it.uiComponent,
                        timestampMillis = it.timestampMillis
                    )
                })
                offset += batchSize
                if (uiEventLogEntities.size != batchSize) break
            }
        }
    }

    override suspend fun getAppSessionUploadStats(sessionId: Long): Flow<List<UploadStat>> {
        // Follows the same paging rule for one session's upload stats, mapping each stored row
        // back to an UploadStat with the same four fields it was logged with.
        return flow {
            var offset = 0
            while (true) {
                val dataUploadStatEntities = appSessionDao.getAppSessionDataUploadStatsBatch(
                    sessionId = sessionId,
                    limit = batchSize,
                    offset = offset
                )
                emit(dataUploadStatEntities.map {
                    UploadStat(
                        objectUUID = it.objectUUID,
                        objectType = it.objectType,
                        networkResponseTimeMillis = it.networkResponseTimeMillis,
                        responseCode = it.responseCode
                    )
                })
                offset += batchSize
                if (dataUploadStatEntities.size != batchSize) break
            }
        }
    }
}
