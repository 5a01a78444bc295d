/*
 * Appends one DAO page of upload queue rows as semicolon-separated lines and returns the row
 * count.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import org.soldenex.soldenex.db.models.UploadQueueEntity

internal class UploadQueueCsvAppender(
    val helper: DBMainRepositoryHelper,
    var queueCsv: String
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.activityDao.getUploadQueuePaginated(limit, offset)

        items.forEach { item: UploadQueueEntity ->
            val itemCsv =
                "${item.id};${item.activityId};${item.uploadJson};${item.dataBytes};${item.type};${item.forUpload};${item.retryCount}\n"
            // Each += creates a new string, so the accumulated text must be read back from
            // queueCsv, not from the argument first passed in.
            queueCsv += itemCsv
        }

        return items.size
    }
}
