/*
 * Projects upstream preferences into uploadErrorCode values, creating a new
 * UploadErrorCodeCollector for every collection.
 */
package org.soldenex.soldenex.domain.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadErrorCodeFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(UploadErrorCodeCollector(collector))
    }
}
