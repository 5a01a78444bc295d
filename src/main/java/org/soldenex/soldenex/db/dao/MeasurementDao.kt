/*
 * Declares the Room queries and inserts for tree measurements (TMEntity), their photos, forest
 * inventories, tree species and upload-queue rows, every one of them a suspend function that
 * callers run from coroutines. Rows are tied together through the treeMeasurementId,
 * forestInventoryId, activityId, surveyId and measurementUUID columns. Two methods with bodies
 * build on the single-table calls. insertTreeMeasurementAndPhoto inserts the measurement first and
 * links the photo to the row id Room returns. getTreeMeasurementAndPhotoList fetches one page of
 * an activity's measurements and then looks up each one's photo.
 */
package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.UUID
import org.soldenex.soldenex.db.models.ForestInventoryEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.relations.TMAndPhoto
import org.soldenex.soldenex.db.models.relations.TMWithPhotos

/**
 * Room DAO for tree measurements, their photos, forest inventories, tree species and the upload
 * queue entries of measurements.
 */
@Dao
interface MeasurementDao {
    /**
     * With IGNORE, a conflicting measurement is skipped and Room returns -1 instead of throwing;
     * insertTreeMeasurementAndPhoto checks for that value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreeMeasurement(tree: TMEntity): Long

    /**
     * A conflicting photo is dropped silently, since nothing is returned to signal it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTreePhoto(photo: PhotoEntity)

    /**
     * REPLACE removes an existing row with the same key and inserts the new one, so the row id
     * returned can differ from the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForestInventory(forestInventoryEntity: ForestInventoryEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTreeSpecie(treeSpecie: TreeSpecieEntity): Long

    /**
     * Each conflicting entry is skipped on its own while the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun batchInsertMeasurementsIntoUploadQueue(measurements: List<UploadQueueEntity>)

    /**
     * Stores the measurement and then its photo, linked to the id the measurement got.
     */
    @Transaction
    suspend fun insertTreeMeasurementAndPhoto(treeMeasurement: TMEntity, photo: PhotoEntity) {
        val treeMeasurementId = insertTreeMeasurement(treeMeasurement)
        // -1 means the measurement was ignored on conflict; returning here means no photo is
        // stored, and the transaction ends with nothing written.
        if (treeMeasurementId == -1L) return
        // The copy overwrites any treeMeasurementId the caller set; for example, if the
        // measurement gets row id 17, the photo is stored with treeMeasurementId 17.
        insertTreePhoto(photo.copy(treeMeasurementId = treeMeasurementId))
    }

    /**
     * One page of the activity's measurements, each with its photo; measurements without a photo
     * are left out, so a page can hold fewer than limit items.
     */
    @Transaction
    suspend fun getTreeMeasurementAndPhotoList(activityId: Long, limit: Int, offset: Int): List<TMAndPhoto> {
        // The limit and offset apply to measurements before the photo filter. With limit 10 and
        // offset 20, rows 21 to 30 are read and those without a photo are dropped, so the next
        // page starts at offset 30 no matter how many items came back.
        return getTreeMeasurementsByActivityId(activityId, limit, offset).mapNotNull { measurement ->
            getPhotoByTreeMeasurementId(measurement.treeMeasurementId)?.let { photo ->
                TMAndPhoto(measurement, photo)
            }
        }
    }

    /**
     * getIncompleteForestInventoryByActivityId treats status 0 as incomplete.
     */
    @Query("UPDATE ForestInventoryEntity SET status=:status WHERE forestInventoryId=:inventoryId")
    suspend fun updateForestInventoryStatus(inventoryId: Long, status: Int)

    /**
     * Removes only the inventory's measurements; the inventory row itself is deleted by
     * deleteIncompleteInventory.
     */
    @Query("DELETE FROM TMEntity WHERE forestInventoryId=:inventoryId")
    suspend fun deleteInventoryMeasurements(inventoryId: Long)

    @Query("DELETE FROM ForestInventoryEntity WHERE forestInventoryId=:inventoryId")
    suspend fun deleteIncompleteInventory(inventoryId: Long)

    @Query("DELETE FROM TMEntity WHERE activityId=:activityId")
    suspend fun deleteTreeMeasurement(activityId: Long)

    @Query("DELETE FROM ForestInventoryEntity WHERE activityId=:activityId")
    suspend fun deleteForestInventory(activityId: Long)

    /**
     * A result above 0 means a measurement with this UUID is already stored.
     */
    @Query("SELECT COUNT(*) from TMEntity WHERE measurementUUID=:measurementUUID")
    suspend fun countMeasurementUUID(measurementUUID: String): Int

    /**
     * Returns the rows with the highest treeMeasurementId first, at most four and fewer if the
     * inventory holds fewer.
     */
    @Query("SELECT * FROM TMEntity WHERE forestInventoryId=:inventoryId ORDER BY treeMeasurementId DESC LIMIT 4")
    suspend fun getLastFourTreeMeasurements(inventoryId: Long): List<TMEntity>

    /**
     * There is no ORDER BY, so the rows on each page are in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM TMEntity WHERE activityId =:activityId LIMIT :limit OFFSET :offset")
    suspend fun getTreeMeasurementsByActivityId(activityId: Long, limit: Int, offset: Int): List<TMEntity>

    /**
     * Returns null when the measurement has no photo, and the first matching row when it has
     * several.
     */
    @Query("SELECT * FROM Photos WHERE treeMeasurementId=:treeMeasurementId")
    suspend fun getPhotoByTreeMeasurementId(treeMeasurementId: Long): PhotoEntity?

    @Transaction
    @Query("SELECT COUNT(measurementUUID) FROM TMEntity WHERE activityId=:activityId")
    suspend fun getTreeMeasurementActivityCount(activityId: Long): Int

    @Query("SELECT * FROM TMEntity WHERE forestInventoryId=:inventoryId")
    suspend fun getTreeMeasurements(inventoryId: Long): List<TMEntity>

    @Query("SELECT * FROM TMEntity")
    suspend fun getAllTreeMeasurements(): List<TMEntity>

    @Query("SELECT * FROM TMEntity LIMIT :limit OFFSET :offset")
    suspend fun getTreeMeasurementsPaginated(limit: Int, offset: Int): List<TMEntity>

    @Query("SELECT * FROM ForestInventoryEntity WHERE forestInventoryId=:inventoryId")
    suspend fun getForestInventory(inventoryId: Long): ForestInventoryEntity?

    @Query("SELECT * FROM ForestInventoryEntity WHERE status=0 AND activityId=:id LIMIT 1")
    suspend fun getIncompleteForestInventoryByActivityId(id: Long): ForestInventoryEntity?

    @Query("SELECT COUNT(DISTINCT(measurementUUID)) FROM TMEntity WHERE activityId=:activityId")
    suspend fun countTreeMeasurementsForActivity(activityId: Long): Int

    /**
     * Runs the same count as countTreeMeasurementsForActivity, the distinct measurementUUID values
     * of the activity's measurements; the Photos table is not read.
     */
    @Query("SELECT COUNT(DISTINCT(measurementUUID)) FROM TMEntity WHERE activityId=:activityId")
    suspend fun countTreeMeasurementsPhotosForActivity(activityId: Long): Int

    @Query("SELECT * FROM TreeSpecieEntity")
    suspend fun getTreeSpecies(): List<TreeSpecieEntity>

    /**
     * TRIM leaves out formulas that are empty or only whitespace, as well as NULL ones.
     */
    @Query("SELECT * FROM TreeSpecieEntity WHERE agbBiomassFormula IS NOT NULL AND TRIM(agbBiomassFormula) <> ''")
    suspend fun getSpeciesHavingBiomassFormula(): List<TreeSpecieEntity>

    /**
     * Returns the first matching row when an activity has several inventories.
     */
    @Query("SELECT * FROM ForestInventoryEntity WHERE activityId=:activityId")
    suspend fun getForestInventoryByActivity(activityId: Long): ForestInventoryEntity?

    @Query("SELECT * FROM ForestInventoryEntity")
    suspend fun getForestInventories(): List<ForestInventoryEntity>

    @Transaction
    @Query("SELECT * FROM TMEntity WHERE activityId=:activityId")
    suspend fun getTMWithPhotos(activityId: Long): TMWithPhotos?

    @Transaction
    @Query("SELECT * FROM TMEntity WHERE activityId=:activityId")
    suspend fun getTMAndPhotoList(activityId: Long): List<TMAndPhoto>

    /**
     * Same relation read as getTMWithPhotos, but with one item for each measurement of the
     * activity.
     */
    @Transaction
    @Query("SELECT * FROM TMEntity WHERE activityId=:activityId")
    suspend fun getTMsWithPhotos(activityId: Long): List<TMWithPhotos>

    /**
     * Returns the first measurement of the activity, or null if it has none.
     */
    @Query("SELECT * FROM TMEntity WHERE activityId=:activityId")
    suspend fun getTreeMeasurementByActivityId(activityId: Long): TMEntity?

    @Query("SELECT COUNT(DISTINCT uploadJson) FROM UploadQueue WHERE activityId=:activityId AND type=:measurementType")
    suspend fun countMeasurementsInUploadQueueByActivity(activityId: Long, measurementType: String): Int

    /**
     * Builds one TMAndPhoto for each measurement row of the page, with no filtering on photos as
     * getTreeMeasurementAndPhotoList does.
     */
    @Query("SELECT * FROM TMEntity WHERE activityId=:activityId LIMIT :pageSize OFFSET :offset")
    suspend fun getPaginatedTMAndPhotos(activityId: Long, pageSize: Int, offset: Int): List<TMAndPhoto>

    /**
     * Pages photos by surveyId instead of by measurement.
     */
    @Query("SELECT * FROM Photos WHERE surveyId=:surveyId LIMIT :pageSize OFFSET :offset")
    suspend fun getPaginatedLandSurveyPhotos(surveyId: Long, pageSize: Int, offset: Int): List<PhotoEntity>

    @Query("SELECT * FROM Photos WHERE measurementUUID=:uuid")
    suspend fun getTreePhoto(uuid: UUID): PhotoEntity?
}
