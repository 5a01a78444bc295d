/*
 * Wraps an upstream preferences flow so collectors receive decoded update-request lists through
 * UpdateRequestsCollector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateRequestsFlow(private val upstream: Flow<Any?>) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect(UpdateRequestsCollector(collector))
    }
}
