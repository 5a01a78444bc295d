package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the
 * latest diagnostics timestamp, which is a String.
 */
internal class LatestDiagnosticsTimestampCollector(private val collector: FlowCollector<String>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * Emits the field unchanged, with no filtering, so an unchanged timestamp is emitted again
     * whenever other preferences change.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.latestDiagnosticsTimestamp)
    }
}
