package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector
import org.soldenex.soldenex.SoldenexAppPreferences

/**
 * Collection wrapper to transform the `SoldenexAppPreferences` from DataStore into just the
 * minimum supported version, which is an [Int].
 */
internal class MinimumSupportedVersionCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<SoldenexAppPreferences> {
    /**
     * The Int is passed through without range checks, so whatever the stored message holds,
     * including zero, reaches collectors.
     */
    override suspend fun emit(value: SoldenexAppPreferences) {
        collector.emit(value.minimumSupportedVersion)
    }
}
