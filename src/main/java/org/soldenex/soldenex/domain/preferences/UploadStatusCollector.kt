/*
 * Forwards the uploadStatus flag of each preferences snapshot to the wrapped Boolean collector,
 * emitting once for each upstream value.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class UploadStatusCollector(private val collector : FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-SoldenexAppPreferences value fails this cast with ClassCastException.
        collector.emit((value as SoldenexAppPreferences).uploadStatus)
    }
}
