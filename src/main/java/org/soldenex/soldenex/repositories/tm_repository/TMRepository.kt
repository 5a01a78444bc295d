/*
 * Keeps tree measurements and forest inventories in the local database through MeasurementDao and
 * ActivityDao, fetches tree species through RequestManager, and turns stored measurements into
 * upload-queue rows. An inventory is created with status 0 and later set to status 1 for its
 * activity. Creation first checks that the activity exists and returns -1 when it does not.
 * Queueing reads measurement-and-photo pairs in pages of ten and writes two rows per pair: a JSON
 * measurement packet and a binary-upload packet for the photo. ensureAllTreeMeasurementsAreInQueue
 * reruns that queueing when fewer tree_measurement rows are queued than expected. Most other
 * methods pass straight through to the DAO.
 */
package org.soldenex.soldenex.repositories.tm_repository

import com.google.gson.Gson
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.ForestInventoryEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.relations.TMAndPhoto
import org.soldenex.soldenex.db.models.relations.TMWithPhotos
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.network.models.MeasurementDTO
import org.soldenex.soldenex.network.models.Species
import org.soldenex.soldenex.network.models.TreeSpeciesDTO
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.buildBinaryDataDTO
import org.soldenex.soldenex.util.logExceptionToCrashlytics
import org.soldenex.soldenex.util.mappers.ModelEntityMapper

@Suppress("TooManyFunctions")
class TMRepository @Inject constructor(
    private val measurementDao: MeasurementDao,
    private val modelEntityMapper: ModelEntityMapper,
    private val activityDao: ActivityDao,
    private val requestManager: RequestManager,
    private val logger: ILogHelper,
    private val dispatcher: IDispatcherProvider
) : ITMRepository {

    /**
     * Returns the id from insertForestInventory, or -1 when the activity is missing. It does not
     * look for an existing inventory of the activity, so callers such as getForestInventoryId make
     * that check first.
     */
    override suspend fun createForestInventory(activityId : Long): Long {
        if (!activityDao.activityExists(activityId)) {
            return -1 // activity doesn't exist
        }
        return measurementDao.insertForestInventory(
            ForestInventoryEntity(
                activityId = activityId,
                status = 0 // new, not yet complete
            )
        )
    }

    /**
     * The old inventory and its measurements are deleted before the activity check. If the
     * activity is missing, the old data is still gone and -1 is returned with no new inventory.
     */
    suspend fun deleteForestInventoryAndStartNewOne(inventoryId: Long, activityId: Long) : Long{
        measurementDao.deleteInventoryMeasurements(inventoryId)
        measurementDao.deleteIncompleteInventory(inventoryId)

        return if (!activityDao.activityExists(activityId)) {
            -1 // activity doesn't exist
        } else {
            measurementDao.insertForestInventory(
                ForestInventoryEntity(
                    activityId = activityId,
                    status = 0 // new, not yet complete
                )
            )
        }
    }

    override suspend fun getIncompleteForestInventoryByActivityId(activityId: Long): ForestInventoryEntity? {
        return measurementDao.getIncompleteForestInventoryByActivityId(activityId)
    }

    /**
     * Looks up the activity's inventory whatever its status and sets it to status 1. When the
     * activity has no inventory, the safe call skips the update and nothing happens.
     */
    override suspend fun markForestInventoryAsCompleteByActivityId(activityId: Long) {
        measurementDao.getForestInventoryByActivity(activityId)?.forestInventoryId?.let {
            measurementDao.updateForestInventoryStatus(
                inventoryId = it,
                status = 1 // complete
            )
        }

    }

    override suspend fun getInventoryMeasurements(inventoryId: Long): List<TMEntity> {
        return measurementDao.getTreeMeasurements(inventoryId)
    }

    /**
     * The !! throws NullPointerException when no inventory has this id, so callers must pass an id
     * that exists.
     */
    suspend fun getForestInventory(inventoryId: Long): ForestInventoryEntity {
        return measurementDao.getForestInventory(inventoryId)!!
    }

    /**
     * Pages by offset page * pageSize, and each pair becomes two queue rows. For example, 23 pairs
     * are read at offsets 0, 10 and 20 (10, 10 and 3 items), and the empty read at offset 30 stops
     * the loop, so 46 rows are inserted in three batches.
     */
    override suspend fun addTreeMeasurementsWithPhotosToUploadQueue(activityId:Long) {
        var page = 0
        val pageSize = 10
        var pageData =
            measurementDao.getTreeMeasurementAndPhotoList(activityId, pageSize, page * pageSize).toMutableList()

        // Nothing is inserted when the first page is empty.
        if (pageData.isEmpty()) return

        var measurementsQueue = convertTreeMeasurementsToUploadQueueEntitiesAndReturnList(pageData)
        measurementDao.batchInsertMeasurementsIntoUploadQueue(measurementsQueue)

        // The loop only stops on an empty page, so a short last page still costs one more query.
        while (true) {
            page++
            pageData.clear()
            pageData = measurementDao.getTreeMeasurementAndPhotoList(activityId, pageSize, page * pageSize)
                .toMutableList()
            if(pageData.isEmpty()) break
            measurementsQueue = convertTreeMeasurementsToUploadQueueEntitiesAndReturnList(pageData)
            measurementDao.batchInsertMeasurementsIntoUploadQueue(measurementsQueue)
        }
    }

    /**
     * The flow is cold: the backend request runs once each time the flow is collected, and it
     * emits that single result.
     */
    override fun fetchTreeSpeciesFromBackend(): Flow<ApiCallResult<TreeSpeciesDTO>> = flow {
        emit(requestManager.fetchTreeSpeciesFromBackend())
    }

    /**
     * Maps and inserts each species one at a time, in list order.
     */
    override suspend fun syncTreeSpecies(species: List<Species>) {
        species.forEach {
            val treeSpecieEntity = modelEntityMapper.treeSpecieToEntity(it)
            measurementDao.insertTreeSpecie(treeSpecieEntity)
        }
    }

    override suspend fun getTreeSpecies(): List<TreeSpecieEntity> {
        return measurementDao.getTreeSpecies()
    }

    override suspend fun getSpeciesHavingBiomassFormula(): List<TreeSpecieEntity> {
        return measurementDao.getSpeciesHavingBiomassFormula()
    }

    // clear the entire forestInventory
    suspend fun deleteForestryInventoryByActivityId(activityId: Long) {
        // delete all measurements related to the forest inventory
        val forestInventoryId = getForestInventoryId(activityId)
        // getForestInventoryId creates an inventory when none exists. A call for an activity
        // without one therefore creates it and then deletes it, and for a missing activity both
        // deletes receive -1.
        measurementDao.deleteInventoryMeasurements(forestInventoryId)

        // delete forest inventory
        measurementDao.deleteIncompleteInventory(forestInventoryId)
    }

    suspend fun getForestInventoryId(activityId: Long): Long {
        // check if it exists
        val forestInventoryEntity = measurementDao.getForestInventoryByActivity(activityId)
        // With no inventory, the new id from createForestInventory is returned, which is -1 when
        // the activity is missing. Otherwise the inventory is read a second time for its id,
        // falling back to -1 if that read finds nothing.
        return if (forestInventoryEntity == null) {
            // if not: add forest inventory
            createForestInventory(activityId)
        } else {
            // if yes, get id and return
            measurementDao.getForestInventoryByActivity(activityId)?.forestInventoryId ?: -1
        }
    }

    override suspend fun getTMWIthPhotos(activityId: Long): TMWithPhotos? {
        return measurementDao.getTMWithPhotos(activityId)
    }

    override suspend fun getTMsWithPhotos(activityId: Long): List<TMWithPhotos> {
        return measurementDao.getTMsWithPhotos(activityId)
    }

    override suspend fun getTMAndPhotoList(activityId: Long): List<TMAndPhoto> {
        return measurementDao.getTMAndPhotoList(activityId)
    }

    override suspend fun getPaginatedTMAndPhotos(
        activityId: Long,
        pageSize: Int,
        offset: Int
    ): List<TMAndPhoto> {
        return measurementDao.getPaginatedTMAndPhotos(activityId, pageSize, offset)
    }

    override suspend fun getTreeMeasurementByActivityId(activityId: Long): TMEntity? {
        return measurementDao.getTreeMeasurementByActivityId(activityId)
    }

    override suspend fun getLastFourTreeMeasurements(activityId: Long): List<TMEntity> {
        return measurementDao.getLastFourTreeMeasurements(activityId)
    }

    override suspend fun getTreeMeasurementActivityCount(activityId: Long): Int {
        return measurementDao.getTreeMeasurementActivityCount(activityId)
    }

    override suspend fun deleteTreeMeasurement(activityId: Long){
        measurementDao.deleteTreeMeasurement(activityId)
    }

    override suspend fun deleteForestInventory(activityId: Long){
        measurementDao.deleteForestInventory(activityId)
    }

    suspend fun insertTreeMeasurement(tmEntity: TMEntity): Long {
        return measurementDao.insertTreeMeasurement(tmEntity)
    }

    // re-adds the activity's measurements to the upload queue when fewer than expected are queued
    override suspend fun ensureAllTreeMeasurementsAreInQueue(
        activityEntity: ActivityEntity,
        expectedMeasurementsCount: Int
    ) {
        val activityId = activityEntity.activityId
        val measurementsInQueue: Int = measurementDao.countMeasurementsInUploadQueueByActivity(
            activityId = activityId,
            measurementType = "tree_measurement"
        )

        logger.d(
            "MISSING_QUEUE_MEASUREMENTS",
            "activityUUID: ${activityEntity.activityUUID}, expectedMeasurements: $expectedMeasurementsCount, measurementsInQueue: $measurementsInQueue"
        )

        // Nothing is done when the queue already holds at least the expected count. Otherwise
        // every measurement of the activity is queued again, not only the missing ones.
        if (measurementsInQueue >= expectedMeasurementsCount) return

        logger.d(
            "MISSING_QUEUE_MEASUREMENTS",
            "Adding measurements from ${activityEntity.activityUUID} to queue..."
        )
        addTreeMeasurementsWithPhotosToUploadQueue(activityId)
    }

    /**
     * Output order is measurement row, then photo row, for each pair in input order. dataBytes of
     * the measurement row is the JSON string's character count.
     */
    private fun convertTreeMeasurementsToUploadQueueEntitiesAndReturnList(
        itemList : List<TMAndPhoto>): List<UploadQueueEntity> {
        val uploadQueueEntityList = mutableListOf<UploadQueueEntity>()
        itemList.forEach {
            val dto = buildTreeMeasurementUpload(
                treeMeasurement = it.measurement,
                photo = it.photo
            )
            val treeMeasurementPacket = Gson().toJson(dto)
            // The !! on activityId throws when a measurement has no activity id, which aborts the
            // whole page.
            val uploadQueueEntity = UploadQueueEntity(
                activityId = it.measurement.activityId!!,
                uploadJson = treeMeasurementPacket,
                dataBytes = treeMeasurementPacket.length,
                type = "tree_measurement",
                true
            )

            // A missing image file is only logged, and its binary-upload row is still built. For
            // that row, File.length() returns 0, so dataBytes becomes 0.
            if(!File(it.photo.imagePath).exists()) {
                val err = "Image file was not found at path " +
                        it.photo.imagePath

                logExceptionToCrashlytics(
                    message = err,
                    exception = IOException(err)
                )

                logger.d("MissingPhoto", err)
            }

            val binaryDataDto = buildBinaryDataDTO(
                imagePath = it.photo.imagePath,
                measurementId = it.measurement.measurementUUID.toString()
            )

            val binaryDataUploadQueueEntity = UploadQueueEntity(
                activityId = it.measurement.activityId!!,
                uploadJson = Gson().toJson(binaryDataDto),
                dataBytes = File(it.photo.imagePath).length().toInt(),
                type = "binary_upload",
                true
            )

            uploadQueueEntityList.add(uploadQueueEntity)
            uploadQueueEntityList.add(binaryDataUploadQueueEntity)
        }
        return uploadQueueEntityList
    }

    /**
     * Extra fields go into a map that is serialized to a JSON string and sent as additionalData. A
     * default Gson instance leaves out map entries whose value is null.
     */
    private fun buildTreeMeasurementUpload(
        treeMeasurement: TMEntity,
        photo: PhotoEntity
    ) : MeasurementDTO {
        // fullTreeDBHmm keeps the unrounded diameter and falls back to 0.0, while treeDBHmm below
        // is rounded and stays null when there is no diameter. For example, 254.5 gives 255 there,
        // and the map keeps 254.5.
        val speciesMap = mapOf(
            "species" to treeMeasurement.specie,
            "manualSpecies" to treeMeasurement.manualSpecies,
            "durationInMs" to treeMeasurement.duration,
            "treePolygon" to treeMeasurement.treePolygon,
            "cardPolygon" to treeMeasurement.cardPolygon,
            "carbonDioxide" to treeMeasurement.carbonDioxide,
            "manualDiameter" to treeMeasurement.manualDiameter,
            "stages" to treeMeasurement.stages,
            "comment" to treeMeasurement.comment,
            "gpsBearing" to photo.metaData.gpsBearing,
            "imageResolution" to photo.metaData.resolution,
            "fullTreeDBHmm" to (treeMeasurement.treeDiameter ?: 0.0),
            "roiCircleFractions" to treeMeasurement.roiCircleFractions,
            "manualHeightMm" to treeMeasurement.manualHeightMm?.toString(),
            "isTreeReplanted" to treeMeasurement.isTreeReplanted,
            "isTreeSpotWeeded" to treeMeasurement.isTreeSpotWeeded
        )

        val additionalData = Gson().toJson(speciesMap)

        // dateTime and uploadDateTime both take the photo timestamp, and treeHeightMm and
        // stepsSinceLastMeasurement are fixed at 0. gpsLocation joins lat and lng as "lat ,lng",
        // for example "52.1 ,4.3". Missing coordinates become the text "null ,null".
        return MeasurementDTO(
            id = treeMeasurement.measurementUUID.toString(),
            activityId = treeMeasurement.activityUUID.toString(),
            dateTime = photo.metaData.timestamp,
            uploadDateTime = photo.metaData.timestamp,
            treeDBHmm = treeMeasurement.treeDiameter?.roundToInt(),
            treeHealth = treeMeasurement.treeHealth ?: "N/A",
            treeHeightMm = 0,
            stepsSinceLastMeasurement = 0,
            measurementType = treeMeasurement.measurementType,
            gpsLocation = "${photo.metaData.gpsCoordinates?.lat} ," +
                    "${photo.metaData.gpsCoordinates?.lng}",
            gpsAccuracy = photo.metaData.gpsAccuracy,
            gpsBearing = photo.metaData.gpsBearing.toString(),
            additionalData = additionalData
        )
    }

    /**
     * Only this method switches to dispatcher.io itself. The other methods run the DAO call on the
     * caller's context.
     */
    override suspend fun countTreeMeasurementsForActivity(activityId: Long): Int {
        return withContext(dispatcher.io) { measurementDao.countTreeMeasurementsForActivity(activityId) }
    }
}
