/*
 * Declares the tree-measurement data contract, keyed mostly by activity id and partly by inventory
 * id. It covers reads of measurements paired with their photos, whole or paged; creating,
 * completing and deleting forest inventories; fetching tree species from the backend and syncing
 * them locally; and keeping the upload queue in step with stored measurements.
 */
package org.soldenex.soldenex.repositories.tm_repository

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ForestInventoryEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.db.models.relations.TMAndPhoto
import org.soldenex.soldenex.db.models.relations.TMWithPhotos
import org.soldenex.soldenex.network.models.Species
import org.soldenex.soldenex.network.models.TreeSpeciesDTO
import org.soldenex.soldenex.util.ApiCallResult

interface ITMRepository {

    suspend fun countTreeMeasurementsForActivity(activityId: Long): Int

    suspend fun getTMAndPhotoList(activityId: Long): List<TMAndPhoto>

    /**
     * Takes a page size and an offset separately, so callers step through one activity's
     * measurement-photo pairs a page at a time.
     */
    suspend fun getPaginatedTMAndPhotos(
        activityId: Long,
        pageSize: Int,
        offset: Int
    ): List<TMAndPhoto>

    suspend fun getTMsWithPhotos(activityId: Long): List<TMWithPhotos>

    /**
     * The return type is nullable, so callers must handle a missing record.
     */
    suspend fun getTMWIthPhotos(activityId: Long): TMWithPhotos?

    suspend fun deleteForestInventory(activityId: Long)

    suspend fun deleteTreeMeasurement(activityId: Long)

    /**
     * Unlike the other write methods here, this returns a Long to its caller.
     */
    suspend fun createForestInventory(activityId: Long): Long

    /**
     * This is not a suspend function; callers collect the returned Flow to receive each
     * ApiCallResult.
     */
    fun fetchTreeSpeciesFromBackend(): Flow<ApiCallResult<TreeSpeciesDTO>>

    suspend fun syncTreeSpecies(species: List<Species>)

    suspend fun getTreeSpecies(): List<TreeSpecieEntity>

    suspend fun getSpeciesHavingBiomassFormula(): List<TreeSpecieEntity>

    /**
     * Keyed by inventory id rather than activity id, like getInventoryMeasurements below.
     */
    suspend fun getLastFourTreeMeasurements(inventoryId: Long): List<TMEntity>

    suspend fun getTreeMeasurementByActivityId(activityId: Long): TMEntity?

    suspend fun getInventoryMeasurements(inventoryId: Long): List<TMEntity>

    /**
     * The caller supplies both the activity and the number of measurements it expects to be
     * queued.
     */
    suspend fun ensureAllTreeMeasurementsAreInQueue(
        activityEntity: ActivityEntity,
        expectedMeasurementsCount: Int
    )

    suspend fun markForestInventoryAsCompleteByActivityId(activityId: Long)

    suspend fun getTreeMeasurementActivityCount(activityId: Long): Int

    suspend fun getIncompleteForestInventoryByActivityId(activityId: Long): ForestInventoryEntity?

    suspend fun addTreeMeasurementsWithPhotosToUploadQueue(activityId: Long)
}
