package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts an untyped upstream flow to Flow<Long>; every upstream value is handed to
 * UserIdCollector, which decides what gets emitted.
 */
internal class UserIdFlow(
    private val flow: Flow<*>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(
            UserIdCollector(collector)
        )
    }
}
