package org.soldenex.soldenex.repositories.dbmain_repository

import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.models.UploadQueueEntity

/**
 * Page size used when walking the upload queue in pages.
 */
const val UPLOAD_BATCH_SIZE = 20

/**
 * Handles one page of the upload queue per call. Only rows whose type is "binary_upload" reach
 * binaryUploader.
 */
internal class UploadQueueBinaryPage(
    val activityDao: ActivityDao,
    private val binaryUploader: suspend (UploadQueueEntity) -> Unit
) {

    /**
     * Uploads the binaries found in one page of the upload queue and returns the size of that page.
     */
    suspend fun uploadQueueBinaries(pageSize: Int, offset: Int): Int {
        // The returned count covers every row in the page, not only binary uploads, so a caller
        // can stop paging when it drops below pageSize.
        val queuePageActivities = activityDao.getUploadQueuePaginated(pageSize, offset)

        // Rows of other types are left untouched; each binary upload is awaited in turn before the
        // next starts.
        queuePageActivities.filter {
            // The type is matched exactly. Any other string, including one that differs only in
            // case, is skipped.
            it.type == "binary_upload"
        }.map { uploadBinary(it) }

        return queuePageActivities.size
    }

    /**
     * An exception from binaryUploader propagates and stops the rest of the page.
     */
    suspend fun uploadBinary(activityEntity: UploadQueueEntity) {
        binaryUploader(activityEntity)
    }
}
