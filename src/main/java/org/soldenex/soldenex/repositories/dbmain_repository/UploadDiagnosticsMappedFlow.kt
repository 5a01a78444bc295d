/*
 * Turns a flow of work info into upload status codes, mapped item by item by
 * UploadDiagnosticsCollector.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UploadDiagnosticsMappedFlow(
    private val upstream: Flow<WorkInfo?>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts its own upstream collection with a new wrapper.
        upstream.collect(
            UploadDiagnosticsCollector(collector)
        )
    }
}
