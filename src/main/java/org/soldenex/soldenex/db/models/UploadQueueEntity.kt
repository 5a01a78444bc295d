package org.soldenex.soldenex.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row is one queued upload for an activity; retryCount starts at 0 and dataBytes cannot
 * change after insert.
 */
@Entity(tableName = "upload_queue")
data class UploadQueueEntity(
    var activityId: Long,
    var uploadJson: String,
    @ColumnInfo("data_bytes") val dataBytes: Int,
    var type: String,
    var forUpload: Boolean,
    @ColumnInfo("retry_count") var retryCount: Int = 0
) {
    @PrimaryKey
    var id: Long = 0
}
