/*
 * Exposes totalBytesToSync as a Flow<Int>; each collect subscribes upstream again through a fresh
 * TotalBytesToSyncCollector.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalBytesToSyncFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TotalBytesToSyncCollector(collector))
    }
}
