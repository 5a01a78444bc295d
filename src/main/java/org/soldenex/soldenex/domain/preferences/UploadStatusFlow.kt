/*
 * Projects upstream preferences into uploadStatus flags by collecting through a new
 * UploadStatusCollector each time.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadStatusFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UploadStatusCollector(collector))
    }
}
