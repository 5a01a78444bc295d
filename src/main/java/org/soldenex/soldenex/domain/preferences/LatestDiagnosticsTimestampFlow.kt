package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the latest diagnostics timestamp.
 */
internal class LatestDiagnosticsTimestampFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<String> {
    /**
     * Each collection subscribes to the upstream afresh, so this flow stays cold and emits once
     * per preferences value the upstream delivers.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LatestDiagnosticsTimestampCollector(collector))
    }
}
