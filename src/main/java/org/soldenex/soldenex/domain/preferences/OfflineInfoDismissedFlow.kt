package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the offline info dismissed flag.
 */
internal class OfflineInfoDismissedFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<Boolean> {
    /**
     * Upstream errors and cancellation propagate directly to the caller, because this adds no
     * catch or buffering around the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OfflineInfoDismissedCollector(collector))
    }
}
