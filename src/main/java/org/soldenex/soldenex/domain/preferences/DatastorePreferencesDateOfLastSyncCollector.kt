/*
 * Turns each emitted preferences value into a localized timestamp string, built by DateTimeUtil
 * from its dateOfLastSync and currentLanguage.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences
import org.soldenex.soldenex.util.DateTimeUtil

class DatastorePreferencesDateOfLastSyncCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not SoldenexAppPreferences throws ClassCastException before anything is
        // emitted.
        downstream.emit(
            DateTimeUtil.getLocalizedTimestampFromISO(
                (value as SoldenexAppPreferences).dateOfLastSync,
                (value as SoldenexAppPreferences).currentLanguage
            )
        )
    }
}
