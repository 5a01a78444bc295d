package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A downloaded offline map region: id is the tile region id, name the region name, expiration
 * the time it expires in milliseconds; deleted is 1 for a map the user archived.
 */
@Entity(tableName = "OfflineMap", indices = [Index(value = ["id"], unique = true)])
data class OfflineMapEntity(
    val id: String,
    val name: String,
    val expiration: Long,
    val deleted: Int = 0,
) {
    /**
     * mapId is only the row key. The unique index on id allows a single row per tile region.
     */
    @PrimaryKey(autoGenerate = true)
    var mapId: Long = 0
}
