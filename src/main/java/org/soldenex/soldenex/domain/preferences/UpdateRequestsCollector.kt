/*
 * Turns each preferences snapshot into an Int list that Gson decodes from the stored
 * updateRequests JSON string, emitting one list per upstream value. Errors thrown during parsing
 * are logged and swallowed, so collection keeps going with an empty list.
 */
package org.soldenex.soldenex.domain.preferences

import com.google.gson.Gson

import kotlin.collections.emptyList

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class UpdateRequestsCollector(private val collector: FlowCollector<List<Int>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = (value as SoldenexAppPreferences)
        // Missing or unparsable JSON falls back to an empty list
        val updateRequests = preferences.updateRequests?.let { updateRequests ->
            val type = UpdateRequestsListType().type
            try {
                // Gson returns null for the JSON text null, and the elvis turns that into an empty
                // list so downstream never receives null.
                Gson().fromJson<Any?>(updateRequests, type) as? List<Int> ?: emptyList()
            } catch (e: Exception) {
                logExceptionToCrashlytics(
                    "DatastorePreferences:Error parsing update requests: getUpdateRequests",
                    e
                )
                emptyList()
            }
        } ?: emptyList()
        collector.emit(updateRequests)
    }
}
