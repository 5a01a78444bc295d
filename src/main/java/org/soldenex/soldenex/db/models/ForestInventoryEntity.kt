/*
 * Stores one forest-inventory row per activity link; Room deletes the row with its activity, and
 * the activityId index serves that cascade.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A tree survey (forest inventory) of an activity; status 0 means not yet complete.
 */
@Entity(
    tableName = "ForestInventoryEntity",
    indices = [Index(value = ["activityId"])],
    foreignKeys = [
        ForeignKey(
            entity = ActivityEntity::class,
            parentColumns = ["activityId"],
            childColumns = ["activityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ForestInventoryEntity(
    val activityId: Long,
    val status: Int,
) {
    /**
     * 0 counts as unset, so SQLite assigns the key on insert; only rows read back carry the
     * generated id.
     */
    @PrimaryKey(autoGenerate = true)
    var forestInventoryId: Long = 0
}
