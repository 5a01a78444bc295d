package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the
 * queue uploaded before flag.
 */
internal class QueueUploadedBeforeFlow(private val upstream: Flow<SoldenexAppPreferences>) : Flow<Boolean> {
    /**
     * Collection suspends until the upstream completes, each Boolean being delivered synchronously
     * before the next upstream value is read.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(QueueUploadedBeforeCollector(collector))
    }
}
