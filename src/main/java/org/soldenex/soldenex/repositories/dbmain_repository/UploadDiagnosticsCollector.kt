package org.soldenex.soldenex.repositories.dbmain_repository

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.FlowCollector

class UploadDiagnosticsCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        // Work state as an upload status code; a missing work info counts as pending (3)
        val status =
            when (value?.state) {
                WorkInfo.State.SUCCEEDED -> 1
                // CANCELLED is grouped with FAILED as 2, while BLOCKED is still to run
                // and reads as pending (3).
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED,
                -> 2
                WorkInfo.State.BLOCKED,
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.RUNNING,
                -> 3
                else -> 3
            }

        // Emits once per upstream value.
        downstream.emit(status)
    }
}
