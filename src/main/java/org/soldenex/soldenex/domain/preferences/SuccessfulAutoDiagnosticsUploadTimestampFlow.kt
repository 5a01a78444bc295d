package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the successful auto diagnostics upload timestamp.
 */
internal class SuccessfulAutoDiagnosticsUploadTimestampFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    /**
     * Upstream failures surface through this collect call, since the wrapper neither catches
     * exceptions nor switches dispatchers for emission.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SuccessfulAutoDiagnosticsUploadTimestampCollector(collector))
    }
}
