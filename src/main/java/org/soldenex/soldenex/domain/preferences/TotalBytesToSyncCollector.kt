package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.FlowCollector

import org.soldenex.soldenex.SoldenexAppPreferences

class TotalBytesToSyncCollector(private val collector: FlowCollector<Int>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException when upstream emits anything other than
        // SoldenexAppPreferences.
        collector.emit((value as SoldenexAppPreferences).totalBytesToSync)
    }
}
