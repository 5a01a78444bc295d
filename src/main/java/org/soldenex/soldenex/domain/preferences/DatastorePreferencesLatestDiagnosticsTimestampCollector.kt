/*
 * Passes each preferences value's latestDiagnosticsTimestamp string downstream unchanged; because
 * T is unconstrained, any other emitted type fails the cast at runtime.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class DatastorePreferencesLatestDiagnosticsTimestampCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SoldenexAppPreferences).latestDiagnosticsTimestamp)
    }
}
