/*
 * Stores the captured list of Ints in the preferences as a single JSON string and returns the
 * rebuilt copy.
 */
package org.soldenex.soldenex.domain.preferences

import com.google.gson.Gson

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.util.logExceptionToCrashlytics

internal class SetUpdateRequests(private val list: List<Int>) {
    suspend operator fun invoke(preferences: SoldenexAppPreferences): SoldenexAppPreferences {
        return try {
            // The list is stored as a JSON string
            val updateRequests = Gson().toJson(list)

            preferences.toBuilder().setUpdateRequests(updateRequests).build()
        } catch (e: Exception) {
            logExceptionToCrashlytics(
                "Error serializing update requests: setUpdateRequests ${e.message}", e
            )
            // On any exception, the error is logged and the unchanged input is returned, so the
            // previously stored update requests stay in place.
            preferences
        }
    }
}
