/*
 * Forwards the uploadErrorCode field of each preferences snapshot to the wrapped Int collector,
 * unchanged, with one emission per upstream value.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class UploadErrorCodeCollector(private val collector: FlowCollector<Int>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-SoldenexAppPreferences value fails this cast with ClassCastException.
        collector.emit((value as SoldenexAppPreferences).uploadErrorCode)
    }
}
