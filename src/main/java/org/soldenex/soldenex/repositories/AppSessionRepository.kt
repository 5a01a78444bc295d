/*
 * Records app sessions, their UI events and upload stats in local storage, sends some UI events to
 * Firebase Analytics, and later uploads ended sessions to a remote source. startAppSession tags
 * analytics with the stored user id, then opens a local session. The log methods write to that
 * same local store. syncAppSessions reads ended sessions back, uploads each one, uploads its event
 * logs and stats in parallel, then deletes its local data.
 */
package org.soldenex.soldenex.repositories

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat

class AppSessionRepository @Inject constructor(
    private val localDataSource: AppSessionLocalDataSource,
    private val remoteDataSource: AppSessionRemoteDataSource,
    private val protoPreferences: DatastorePreferences,
) {
    /**
     * Firebase is first touched when analytics is used, not when the repository is constructed.
     */
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    suspend fun startAppSession() {
        val userId = protoPreferences.getUserId()
        // A user id of zero or below leaves the analytics user id unset; for example, id 5 is sent
        // as "215".
        if (userId > 0) {
            // Analytics receives a derived id rather than the raw user id
            analytics.setUserId("${userId * 43}")
        }
        localDataSource.startNewAppSession()
    }

    suspend fun logSessionUIEvent(uiEvent: UIEvent) {
        localDataSource.logSessionUIEvent(uiEvent)
        // Every event is stored locally, but only "click", "screen_view" and "finish_tree_survey"
        // reach analytics; any other name matches no branch and is skipped.
        when (uiEvent.eventName) {
            "click" -> analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(FirebaseAnalytics.Param.ITEM_ID, uiEvent.componentName)
                param(FirebaseAnalytics.Param.ITEM_NAME, uiEvent.componentName)
                // Every click is labelled "button", whatever kind of component it came from.
                param(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
            }
            "screen_view" -> analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, uiEvent.componentName)
            }
            "finish_tree_survey" -> analytics.logEvent("finish_tree_survey") {
                param("state", uiEvent.componentName)
            }
        }
    }

    suspend fun logSessionUploadStat(uploadStat: UploadStat) {
        localDataSource.logSessionUploadStat(uploadStat)
    }

    suspend fun syncAppSessions(scope: CoroutineScope) {
        // collect handles each emission of the ended-session flow and suspends for as long as that
        // flow stays open. A null list counts as empty.
        localDataSource.getEndedAppSessions().collect { sessions ->
            for (session in sessions.orEmpty()) {
                // The session record is uploaded first, before its events and stats.
                remoteDataSource.uploadAppSession(session)
                // Both uploads run concurrently in the caller's scope. Each async reaches true
                // only after its inner flow finishes, and a thrown exception surfaces through
                // awaitAll.
                val uploadJobs = listOf(
                    scope.async {
                        localDataSource.getAppSessionUIEventLogs(session.id)
                            .collect { uiEvents ->
                                remoteDataSource
                                    .uploadAppSessionUIEvents(
                                        session,
                                        uiEvents
                                    )
                            }
                        return@async true
                    },
                    scope.async {
                        localDataSource.getAppSessionUploadStats(session.id)
                            .collect { stats ->
                                remoteDataSource
                                    .uploadAppSessionDataStats(
                                        session,
                                        stats
                                    )
                            }
                        return@async true
                    },
                )
                val results = awaitAll(*uploadJobs.toTypedArray())
                // Local data is deleted only after both uploads have returned true.
                if (results.all { it }) {
                    localDataSource.deleteSessionData(session.id)
                }
            }
        }
    }
}
