package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the minimum supported version.
 * See [MinimumSupportedVersionCollector]
 */
internal class MinimumSupportedVersionFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<Int> {
    /**
     * Wraps the collector so every upstream preferences value produces exactly one Int downstream,
     * in the same order and context.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MinimumSupportedVersionCollector(collector))
    }
}
