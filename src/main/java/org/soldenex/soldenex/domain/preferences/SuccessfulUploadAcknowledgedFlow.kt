/*
 * Maps each upstream preferences snapshot to its successfulUploadAcknowledged flag, wrapping the
 * downstream collector anew on every collect call.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessfulUploadAcknowledgedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SuccessfulUploadAcknowledgedCollector(collector))
    }
}
