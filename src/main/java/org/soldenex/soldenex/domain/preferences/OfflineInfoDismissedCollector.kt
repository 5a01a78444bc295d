package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the
 * offline info dismissed flag, which is a [Boolean].
 */
internal class OfflineInfoDismissedCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * Duplicate values are not suppressed here, so collectors see the flag repeated whenever any
     * other preference changes.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.offlineInfoDismissed)
    }
}
