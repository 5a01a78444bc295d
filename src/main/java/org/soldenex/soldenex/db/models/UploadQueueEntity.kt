/*
 * Room table of queued uploads: each row belongs to one activity, is deleted with it by cascade,
 * and the unique uploadJson index rejects a second row with the same payload.
 */
package org.soldenex.soldenex.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "UploadQueue",
    indices = [Index(value = ["uploadJson"], unique = true), Index(value = ["activityId"])],
    foreignKeys = [
        ForeignKey(
            entity = ActivityEntity::class,
            parentColumns = ["activityId"],
            childColumns = ["activityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class UploadQueueEntity(
    var activityId: Long,
    var uploadJson: String,
    val dataBytes: Int,
    var type: String,
    var forUpload: Boolean,
    @ColumnInfo(defaultValue = "0") var retryCount: Int = 0
) {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it; 0 lets Room generate the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
