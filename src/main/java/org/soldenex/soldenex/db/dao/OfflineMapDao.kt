/*
 * Reads and writes OfflineMap rows. The integer deleted column works as a soft-delete flag, and
 * deleteOfflineMap removes rows outright by name.
 */
package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.soldenex.soldenex.db.models.OfflineMapEntity

@Dao
interface OfflineMapDao {
    /**
     * Lists only maps with deleted = 0, so soft-deleted maps stay hidden without removing their
     * rows.
     */
    @Query("Select * From OfflineMap WHERE deleted = 0 ORDER BY mapId DESC")
    suspend fun getAllOfflineMaps(): List<OfflineMapEntity>

    /**
     * Returns rows whose deleted column equals the given value, ordered by descending mapId like
     * the active list.
     */
    @Query("Select * From OfflineMap WHERE deleted = :deleted ORDER BY mapId DESC")
    suspend fun getAllDeletedOfflineMaps(deleted: Int): List<OfflineMapEntity>

    @Query("DELETE FROM OfflineMap WHERE name = :regionName")
    suspend fun deleteOfflineMap(regionName: String)

    /**
     * Matches by name, so every row sharing that name gets the new flag; unlike deleteOfflineMap,
     * the rows remain and can be reset later by mapId.
     */
    @Query("UPDATE OfflineMap SET deleted = :deleted WHERE name = :regionName")
    suspend fun updateOfflineMap(regionName: String, deleted: Int)

    @Query("UPDATE OfflineMap SET deleted = :deleted WHERE mapId = :mapId")
    suspend fun restoreOfflineMap(mapId: Long, deleted: Int)

    /**
     * With REPLACE, an insert that clashes on a key removes the old row and writes the new one;
     * the returned Long is the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOfflineMap(offlineMapEntity: OfflineMapEntity): Long
}
