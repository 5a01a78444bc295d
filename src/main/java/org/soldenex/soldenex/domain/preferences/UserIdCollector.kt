/*
 * Emits the userId of each upstream preferences snapshot; any other value type fails the cast with
 * ClassCastException.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class UserIdCollector(private val collector: FlowCollector<Long>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as SoldenexAppPreferences).userId)
    }
}
