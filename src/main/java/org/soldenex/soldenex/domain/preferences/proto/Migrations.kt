/*
 * Builds a DataStore `SharedPreferencesMigration` that copies values from the legacy
 * "shared_preferences" file into the `SoldenexAppPreferences` proto. Each legacy key is copied
 * only when it is present. Null strings become "", and the language, first-time flag and minimum
 * supported version get fixed defaults when their keys are absent. The tree species list is stored
 * as Gson JSON, which is decoded into UI wrappers and then turned into protos with `toProto` from
 * Converters.kt. If any step throws, the exception is logged and default preferences are returned
 * instead of a partial result.
 */
package org.soldenex.soldenex.domain.preferences.proto

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

fun createPrefMigration1(context: Context): DataMigration<SoldenexAppPreferences> {

    // The lambda receives a read-only view of the old preferences and the current proto. Whatever
    // it returns becomes the migrated data.
    return SharedPreferencesMigration(
        context = context,
        sharedPreferencesName = "shared_preferences"
        // Using the same name that the old prefs are stored with
    ) { sharedPrefs: SharedPreferencesView, currentData: SoldenexAppPreferences ->
        try {
            // `toBuilder()` starts from `currentData`, so every field not assigned below keeps its
            // existing value. Inside `with`, assignments such as `accessToken = ...` call the
            // builder's setters.
            with(currentData.toBuilder()) {
                // The `contains` checks stop an absent legacy key from overwriting the proto with
                // a getter default.
                if (sharedPrefs.contains("User Token")) {
                    val token =
                        sharedPrefs.getString("User Token", "")
                    accessToken = token ?: ""
                }

                if (sharedPrefs.contains("refresh_token")) {
                    val token =
                        sharedPrefs.getString("refresh_token", "")
                    refreshToken = token ?: ""
                }

                if (sharedPrefs.contains("USER_PHONE_NUMBER")) {
                    val oldPhone =
                        sharedPrefs.getString("USER_PHONE_NUMBER", "")
                    currentUserPhoneNumber = oldPhone ?: ""
                }

                if (sharedPrefs.contains("User Id")) {
                    // The legacy id was stored as an Int and is widened to Long for the proto
                    // field.
                    val id = sharedPrefs.getInt("User Id", 0)
                    userId = id.toLong()
                }

                if (sharedPrefs.contains("USER_NAME")) {
                    val username = sharedPrefs.getString("USER_NAME", "") ?: ""
                    this.username = username
                }

                // The language falls back to "en-GB" both when the key is missing and when its
                // stored value is null.
                if (sharedPrefs.contains("Selected Language")) {
                    val language =
                        sharedPrefs.getString("Selected Language", "en-GB")
                    currentLanguage = language ?: "en-GB"
                }else {
                    currentLanguage = "en-GB"
                }

                // A missing flag is treated as a first-time user, matching the getter default of
                // true.
                if (sharedPrefs.contains("first_time_user")) {
                    val isFirstTimeUser =
                        sharedPrefs.getBoolean("first_time_user", true)
                    this.isFirstTimeUser = isFirstTimeUser
                }else {
                    this.isFirstTimeUser = true
                }

                if (sharedPrefs.contains("CURRENT_TIME")) {
                    val currentTime = sharedPrefs.getString("CURRENT_TIME", "")
                    this.currentTime = currentTime ?: ""
                }

                // The legacy key name differs from the proto field name; the boolean is copied
                // unchanged.
                if (sharedPrefs.contains("Device Info Saved")) {
                    val deviceInfoNeeded =
                        sharedPrefs.getBoolean("Device Info Saved", false)
                    deviceInfoNeedStatus = deviceInfoNeeded
                }

                if (sharedPrefs.contains("offline information dismissed")) {
                    val offlineInfoCardDismissed =
                        sharedPrefs.getBoolean("offline information dismissed", false)
                    offlineInfoDismissed = offlineInfoCardDismissed
                }

                // The boolean stored under "QUEUE_UPLOAD_RUNNING" is copied as-is into
                // `successfulUploadAcknowledged`.
                if (sharedPrefs.contains("QUEUE_UPLOAD_RUNNING")) {
                    val successfulAcknowledged = sharedPrefs.getBoolean(
                        key = "QUEUE_UPLOAD_RUNNING",
                        defValue = false
                    )
                    this.successfulUploadAcknowledged = successfulAcknowledged

                }

                if (sharedPrefs.contains("dateOfLastSync")) {
                    val dateOfLastSync = sharedPrefs.getString("dateOfLastSync", "")
                    this.dateOfLastSync = dateOfLastSync ?: ""
                }

                if (sharedPrefs.contains("TOTAL_BYTES_TO_SYNC")) {
                    val totalBytesToSync = sharedPrefs.getInt("TOTAL_BYTES_TO_SYNC", 0)
                    this.totalBytesToSync = totalBytesToSync
                }

                if (sharedPrefs.contains("QUEUE_UPLOADED_BEFORE")) {
                    val queueUploadedBefore = sharedPrefs.getBoolean(
                        key = "QUEUE_UPLOADED_BEFORE",
                        defValue = false
                    )
                    this.queueUploadedBefore = queueUploadedBefore
                }

                if (sharedPrefs.contains("LATEST_TIMESTAMP")) {
                    val latestDiagnosticsTimestamp = sharedPrefs.getString(
                        key = "LATEST_TIMESTAMP",
                        defValue = ""
                    )
                    this.latestDiagnosticsTimestamp = latestDiagnosticsTimestamp ?: ""
                }

                if (sharedPrefs.contains("LATEST_SUCCESSFUL_DIAGNOSTICS_UPLOAD_TIMESTAMP")) {
                    val successfulDiagnosticsUploadTimestamp = sharedPrefs.getString(
                        key = "LATEST_SUCCESSFUL_DIAGNOSTICS_UPLOAD_TIMESTAMP",
                        defValue = ""
                    )
                    this.successfulAutoDiagnosticsUploadTimestamp = successfulDiagnosticsUploadTimestamp ?: ""
                }

                if (sharedPrefs.contains("FCM Token")) {
                    val fcmToken = sharedPrefs.getString(
                        key = "FCM Token",
                        defValue = ""
                    )
                    this.fcmToken = fcmToken ?: ""
                }

                // Whether the key is absent or present without a usable value, the minimum
                // supported version ends up as 1.
                if (sharedPrefs.contains("MIN_SUPPORTED_VERSION")) {
                    val minimumSupportedVersion = sharedPrefs.getInt(
                        key = "MIN_SUPPORTED_VERSION",
                        defValue = 1
                    )
                    this.minimumSupportedVersion = minimumSupportedVersion
                }else {
                    this.minimumSupportedVersion = 1
                }

                // The Int stored under "UPLOAD_ERROR_ACTIVE" is copied directly as the error code.
                if (sharedPrefs.contains("UPLOAD_ERROR_ACTIVE")) {
                    val uploadErrorCode = sharedPrefs.getInt(
                        key = "UPLOAD_ERROR_ACTIVE",
                        defValue = 0
                    )
                    this.uploadErrorCode = uploadErrorCode
                }

                if (sharedPrefs.contains("UPLOAD_STATUS_ACTIVE")) {
                    val uploadStatus = sharedPrefs.getBoolean(
                        key = "UPLOAD_STATUS_ACTIVE",
                        defValue = false
                    )
                    this.uploadStatus = uploadStatus
                }

                // The update requests stay as raw JSON text and are not decoded here.
                if (sharedPrefs.contains("updateRequestsList")) {
                    val jsonString = sharedPrefs.getString(
                        key = "updateRequestsList",
                        defValue = "[]"
                    )
                    updateRequests = jsonString
                }
                if (sharedPrefs.contains("tree_species_list")) {
                    val json = sharedPrefs.getString("tree_species_list")
                    if (json != null) {
                        // The anonymous `TypeToken` subclass keeps the generic element type, so
                        // Gson builds `TreeSpeciesWrapper` objects rather than untyped maps.
                        val type = object : TypeToken<ArrayList<TreeSpeciesWrapper>>() {}.type
                        // Gson returns null for empty input such as "", and the elvis turns that
                        // into an empty list.
                        val speciesList: List<TreeSpeciesWrapper> = Gson().fromJson(json, type) ?: emptyList()
                        // `addAll` appends to any species already in `currentData`; it does not
                        // replace them.
                        addAllTreeSpecies(speciesList.map { it.toProto() })
                    }
                }

                // `build()` is the value of the `with` block and therefore the migration's result.
                build()
            }
        } catch (error: Exception) {
            // Any exception, such as malformed species JSON, lands here.
            logExceptionToCrashlytics("Migration failed: ${error.message}", error)
            // Returning the default instance discards `currentData` as well as the partly built
            // values.
            SoldenexAppPreferences.getDefaultInstance()
        }
    }
}
