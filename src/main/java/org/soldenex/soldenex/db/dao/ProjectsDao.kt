/*
 * Inserts projects and their GoNoGo zones and reads them back by project id, all at once, or in
 * LIMIT/OFFSET pages, with a per-project count to size that paging.
 */
package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import org.soldenex.soldenex.db.models.GoNoGoZoneEntity
import org.soldenex.soldenex.db.models.ProjectEntity

@Dao
interface ProjectsDao {
    @Insert
    suspend fun insertProjectEntity(projectEntity: ProjectEntity): Long

    @Insert
    suspend fun insertGoNoGoZone(goNoGoZoneEntity: GoNoGoZoneEntity): Long

    /**
     * Returns null when no project has that id.
     */
    @Query("SELECT * FROM ProjectEntity WHERE id = :projectId")
    suspend fun getProjectEntity(projectId: Long): ProjectEntity?

    @Query("SELECT * FROM ProjectEntity WHERE name LIKE '%' || :projectName || '%' LIMIT 1")
    suspend fun getProjectEntityByProjectName(projectName: String): ProjectEntity?

    @Query("SELECT * FROM GoNoGoZoneEntity WHERE projectID = :projectId LIMIT :limit OFFSET :offset")
    suspend fun getGoNoGoZonesByProjectIdPaginated(
        projectId: Long,
        limit: Int,
        offset: Int,
    ): List<GoNoGoZoneEntity>

    @Query("SELECT * FROM GoNoGoZoneEntity")
    suspend fun getGoNoGoZones(): List<GoNoGoZoneEntity>

    /**
     * Without ORDER BY the query fixes no row order, so pages follow the table's scan order; limit
     * 20 with offset 40 gives rows 41 to 60 of it.
     */
    @Query("SELECT * FROM GoNoGoZoneEntity LIMIT :limit OFFSET :offset")
    suspend fun getGoNoGoZonesPaginated(limit: Int, offset: Int): List<GoNoGoZoneEntity>

    /**
     * Counts the rows the per-project paginated query walks; a count of 45 with limit 20 means
     * pages at offsets 0, 20 and 40.
     */
    @Query("SELECT COUNT(*) FROM GoNoGoZoneEntity WHERE projectID = :projectId")
    suspend fun countGoNoGoZonesByProjectId(projectId: Long): Int
}
