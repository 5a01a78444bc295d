package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the
 * queue uploaded before flag, which is a [Boolean].
 */
internal class QueueUploadedBeforeCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * Emits the stored flag as is, without deduplication, so repeated false or true values reach
     * the downstream collector.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.queueUploadedBefore)
    }
}
