/*
 * Writes an app session and its logs as files into one Firebase Storage bucket. Each upload builds
 * a path under the session folder from getSessionFolderPath, serializes the data (Gson JSON for
 * the session, hand-built CSV for UI events and upload stats) and passes the bytes to putBytes.
 * The three upload methods share only the storage handle and the folder layout, so they can be
 * called in any order.
 */
package org.soldenex.soldenex.network

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson

import java.sql.Timestamp

import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource
import org.soldenex.soldenex.models.AppSession
import org.soldenex.soldenex.models.UIEvent
import org.soldenex.soldenex.models.UploadStat

class AppSessionFirebaseDataSource : AppSessionRemoteDataSource {
    /**
     * Bound to a fixed bucket URL, so every reference below resolves inside that bucket.
     */
    private val firebaseStorage: FirebaseStorage = Firebase.storage("gs://app-bucket.example")

    override suspend fun uploadAppSession(appSession: AppSession): Boolean {
        // The name is fixed per session folder, so uploading the same session again targets the
        // same path.
        val sessionJsonFileName: String = "${getSessionFolderPath(appSession)}/session.json"
        val sessionJsonString: String = Gson().toJson(appSession)
        firebaseStorage.getReference(sessionJsonFileName).putBytes(sessionJsonString.toByteArray())
        // True is returned as soon as putBytes starts its task, because the task is not awaited
        // here.
        return true
    }

    // Layout: app_sessions/<manufacturer>_<uniqueId>/Session_<uuid>
    private fun getSessionFolderPath(
        appSession: AppSession,
    ): String {
        val deviceInfo = appSession.basicDeviceInfo
        // Example: manufacturer "Acme" and uniqueId "42" give "Acme_42", so all sessions of one
        // device share a parent folder.
        val deviceName = "${deviceInfo.manufacturer}_${deviceInfo.uniqueId}"
        val sessionFolderName = "app_sessions/$deviceName/Session_${appSession.uuid}"
        return sessionFolderName
    }

    override suspend fun uploadAppSessionUIEvents(appSession: AppSession, uiEvents: List<UIEvent>): Boolean {
        // For an empty list nothing is written, and true is still returned.
        if (uiEvents.isNotEmpty()) {
            // The name comes from Timestamp's text form of the current time, so each call adds a
            // new file rather than replacing earlier ones.
            val uiEventsFileName: String = "${getSessionFolderPath(appSession)}/ui_events/${Timestamp(System.currentTimeMillis())}.csv"
            val uiEventsContent: StringBuilder = StringBuilder()
            // These header columns must stay in the same order as the four values appended for
            // each row.
            uiEventsContent.append("sessionUUID,timestampMillis,eventType,uiComponent" + "\n")
            uiEvents.forEach { uiEvent ->
                uiEventsContent.append(
                    "${appSession.uuid},"+
                            "${uiEvent.timestampMillis},"+
                            "${uiEvent.eventName},"+
                            "${uiEvent.componentName}"
                            + "\n")
            }
            firebaseStorage.getReference(uiEventsFileName).putBytes(uiEventsContent.toString().toByteArray())
        }
        return true
    }

    override suspend fun uploadAppSessionDataStats(appSession: AppSession, uploadStats: List<UploadStat>): Boolean {
        // Follows the UI-event pattern: an empty list writes nothing, and otherwise a new
        // time-named CSV goes under data_upload_stats.
        if (uploadStats.isNotEmpty()) {
            val dataStatsFilePath: String = "${getSessionFolderPath(appSession)}/data_upload_stats/${Timestamp(System.currentTimeMillis())}.csv"
            val dataStatsContent: StringBuilder = StringBuilder()
            // Each row below must supply these five columns in this order.
            dataStatsContent.append("sessionUUID,objectUUID,objectType,networkResponseTimeMillis,responseCode" + "\n")
            uploadStats.forEach { uploadStat ->
                dataStatsContent.append(
                    "${appSession.uuid},"+
                            "${uploadStat.objectUUID},"+
                            "${uploadStat.objectType},"+
                            "${uploadStat.networkResponseTimeMillis},"+
                            "${uploadStat.responseCode}"
                            + "\n")
            }
            firebaseStorage.getReference(dataStatsFilePath).putBytes(dataStatsContent.toString().toByteArray())
        }
        return true
    }
}
