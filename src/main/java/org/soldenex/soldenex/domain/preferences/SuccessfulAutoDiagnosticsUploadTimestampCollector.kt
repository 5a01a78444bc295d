package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the successful auto diagnostics upload timestamp.
 */
internal class SuccessfulAutoDiagnosticsUploadTimestampCollector(private val collector: FlowCollector<String>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * The timestamp string is forwarded without parsing or validation, so an empty or unchanged
     * value is emitted as is.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.successfulAutoDiagnosticsUploadTimestamp)
    }
}
