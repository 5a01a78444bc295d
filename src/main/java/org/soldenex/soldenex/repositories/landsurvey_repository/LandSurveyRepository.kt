/*
 * Serves land-survey data to callers and turns a survey's photos into upload-queue rows. Plain
 * reads, photo deletion and plot-name updates pass straight to LandSurveyDao.
 * addLandSurveyMeasurementsWithPhotosToUploadQueue pages through the survey's photos ten at a
 * time. For each page, convertLandSurveyToUploadQueueEntitiesAndReturnList builds a measurement
 * row and a binary row per photo, and the page is inserted through MeasurementDao before the next
 * one is fetched. ensureAllLandMeasurementsAreInQueue compares the queued land_measurement count
 * with an expected count and reruns that whole pass when the count falls short.
 */
package org.soldenex.soldenex.repositories.landsurvey_repository

import com.google.gson.Gson
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.dao.ActivityDao
import org.soldenex.soldenex.db.dao.LandSurveyDao
import org.soldenex.soldenex.db.dao.MeasurementDao
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.UploadQueueEntity
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos
import org.soldenex.soldenex.network.models.BinaryDataDTO
import org.soldenex.soldenex.network.models.MeasurementDTO
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.buildBinaryDataDTO
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class LandSurveyRepository @Inject constructor(
    private val landSurveyDao: LandSurveyDao,
    private val activityDao: ActivityDao,
    private val measurementDao: MeasurementDao,
    private val logger: ILogHelper,
) : ILandSurveyRepository {
    /**
     * Returns whatever Long the DAO insert yields, with no mapping of its own.
     */
    override suspend fun insertLandSurvey(landSurvey: LandSurveyEntity) =
        landSurveyDao.insertLandSurvey(landSurvey = landSurvey)

    override suspend fun getLandSurveyWithPhotosById(surveyId: Long): LandSurveyWithPhotos =
        landSurveyDao.getLandSurveyWithPhotosById(surveyId = surveyId)

    override suspend fun getLandSurveyWithPhotosByActivity(activityId: Long): LandSurveyWithPhotos =
        landSurveyDao.getLandSurveyWithPhotosByActivity(activityId = activityId)

    override suspend fun getLandSurveyByActivityId(activityId: Long): LandSurveyEntity =
        landSurveyDao.getLandSurveyByActivity(activityId = activityId)

    override suspend fun countLandSurveySoilPhotos(surveyId: Long): Int =
        landSurveyDao.countLandSurveySoilPhotos(surveyId = surveyId)

    override fun getNumberOfLandPhotos(surveyId: Long): Flow<Int> =
        landSurveyDao.getNumberOfLandPhotos(surveyId)

    override suspend fun getPhoto(photoId: Long): PhotoEntity =
        landSurveyDao.getPhoto(photoId = photoId)

    override suspend fun deletePhoto(photoId: Long) {
        landSurveyDao.deletePhoto(photoId = photoId)
    }

    /**
     * Loads the full descending-ordered photo list and keeps only its head, so a survey with no
     * photos yields null rather than throwing.
     */
    override suspend fun getLatestLandPhoto(surveyId: Long): PhotoEntity? =
        landSurveyDao.getLandPhotosInDescendingOrder(surveyId = surveyId).firstOrNull()


    /**
     * Converts all the photos from the soil survey to MeasurementDTOs and BinaryDataDTOs and
     * adds them to the upload queue. This is done in batches of 10 photos at a time.
     */
    override suspend fun addLandSurveyMeasurementsWithPhotosToUploadQueue(activityEntity: ActivityEntity) {
        logger.d(
            "ACTIVITY_ENTITY",
            "Activity with id/uuid ${activityEntity.activityId} / ${activityEntity.activityUUID}",
        )
        val activityId = activityEntity.activityId
        val landSurvey = landSurveyDao.getLandSurveyByActivity(activityId)
        logger.d(
            "LAND_SURVEY",
            "SurveyId:${landSurvey.surveyId} ActivityId:${activityEntity.activityId} " +
                "ActivityUUID:${activityEntity.activityUUID}",
        )
        // Page n is read at offset n * 10; for example, page 2 starts at offset 20 and covers the
        // 21st to 30th photos.
        var pageNumber = 0

        var batchOfPhotos: MutableList<PhotoEntity> = landSurveyDao.getLandSurveyPhotos(
            surveyId = landSurvey.surveyId,
            limit = 10,
            offset = 0,
        ).toMutableList()
        // An empty first page means the survey has no photos, so nothing is queued.
        if (batchOfPhotos.isEmpty()) return
        // If the list is not empty, map list of PhotoEntity to a list of UploadQueueEntity
        // (one MeasurementDTO UploadEntity and one BinaryDataDTO).

        var uploadQueue = convertLandSurveyToUploadQueueEntitiesAndReturnList(
            landSurvey = landSurvey,
            landSurveyPhotos = batchOfPhotos,
            activityEntity = activityEntity,
        )
        // Each page goes through its own insert call, so pages written before a later failure stay
        // in the queue.
        measurementDao.batchInsertMeasurementsIntoUploadQueue(measurements = uploadQueue)

        // Keep fetching the following pages until an empty one is returned:
        while (true) {
            // Trace with 23 photos: pages at offsets 0, 10 and 20 return 10, 10 and 3 photos, the
            // read at offset 30 is empty and ends the loop, and 46 rows have been queued in total.
            pageNumber++
            batchOfPhotos.clear()
            // If the list is not empty, map list of PhotoEntity to a list of UploadQueueEntity:
            batchOfPhotos = landSurveyDao.getLandSurveyPhotos(
                surveyId = landSurvey.surveyId,
                limit = 10,
                offset = pageNumber * 10,
            ).toMutableList()
            // This empty-page check is the only way out of the loop.
            if (batchOfPhotos.isEmpty()) return
            uploadQueue = convertLandSurveyToUploadQueueEntitiesAndReturnList(
                landSurvey = landSurvey,
                landSurveyPhotos = batchOfPhotos,
                activityEntity = activityEntity,
            )
            measurementDao.batchInsertMeasurementsIntoUploadQueue(measurements = uploadQueue)
        }
    }

    /**
     * Map the soil survey to 2 different types of UploadQueueEntity: one for MeasurementDTO
     * and one for BinaryDataDTO
     */
    private fun convertLandSurveyToUploadQueueEntitiesAndReturnList(
        landSurvey: LandSurveyEntity,
        landSurveyPhotos: List<PhotoEntity>,
        activityEntity: ActivityEntity,
    ): List<UploadQueueEntity> {
        // Holds two entries per photo, measurement first and then binary, so a page of 10 photos
        // yields 20 rows.
        val uploadQueueEntitiesList = mutableListOf<UploadQueueEntity>()
        landSurveyPhotos.forEach { photo ->
            // Convert each photo to a MeasurementDTO, create a UploadQueueEntity from
            // MeasurementDTO and add it to uploadQueueEntitiesList
            val measurementDTO = buildLandSurveyMeasurementDTO(landSurvey, photo)
            // dataBytes for this row is the character count of the JSON string.
            val measurementDTOSerialized = Gson().toJson(measurementDTO)
            val measurementUploadEntity = UploadQueueEntity(
                activityId = activityEntity.activityId,
                uploadJson = measurementDTOSerialized,
                dataBytes = measurementDTOSerialized.length,
                type = "land_measurement",
                true,
            )
            // A missing image is only reported, not skipped, so the binary row below is still
            // built for that path.
            if (!File(photo.imagePath).exists()) {
                val missingPhotoMessage = "Image file was not found at path ${photo.imagePath}"
                logExceptionToCrashlytics(
                    message = missingPhotoMessage,
                    exception = IOException(missingPhotoMessage),
                )
                logger.d("MissingPhoto", missingPhotoMessage)
            }
            // Uses the photo UUID as measurementId, the same value given as the MeasurementDTO id,
            // which ties the binary row to its measurement row.
            val binaryDataDTO = buildBinaryDataDTO(
                imagePath = photo.imagePath,
                measurementId = photo.photoUUID.toString(),
            )
            val binaryUploadEntity = UploadQueueEntity(
                activityId = activityEntity.activityId,
                uploadJson = Gson().toJson(binaryDataDTO),
                dataBytes = File(photo.imagePath).length().toInt(),
                type = "binary_upload",
                true,
            )
            uploadQueueEntitiesList.add(measurementUploadEntity)
            uploadQueueEntitiesList.add(binaryUploadEntity)
        }
        return uploadQueueEntitiesList
    }

    /**
     * Maps a land survey photo to a MeasurementDTO object
     */
    private fun buildLandSurveyMeasurementDTO(
        landSurvey: LandSurveyEntity,
        photo: PhotoEntity,
    ) = MeasurementDTO(
        id = photo.photoUUID.toString(),
        activityId = landSurvey.activityUUID.toString(),
        dateTime = photo.metaData.timestamp,
        uploadDateTime = photo.metaData.timestamp,
        treeDBHmm = 0,
        treeHealth = "N/A",
        treeHeightMm = 0,
        stepsSinceLastMeasurement = 0,
        measurementType = photo.imageType,
        gpsLocation = "${photo.metaData.gpsCoordinates?.lat} ," +
            "${photo.metaData.gpsCoordinates?.lng}",
        gpsAccuracy = photo.metaData.gpsAccuracy,
        gpsBearing = photo.metaData.gpsBearing.toString(),
        additionalData = Gson().toJson(
            mapOf(
                "sequenceNumber" to landSurvey.sequenceNumber,
                "imageResolution" to photo.metaData.resolution,
            ),
        ),
    )

    /**
     * Checks if all the soil survey measurements are in queue, and if not add them back
     * to queue.
     */
    override suspend fun ensureAllLandMeasurementsAreInQueue(
        activityEntity: ActivityEntity,
        expectedMeasurementsCount: Int,
    ) {
        // Counts only rows of type land_measurement, so the binary_upload rows queued with them do
        // not affect this check.
        val measurementsInUploadQueueByActivityId = measurementDao.countMeasurementsInUploadQueueByActivity(
            activityId = activityEntity.activityId,
            measurementType = "land_measurement",
        )
        logger.d(
            "MISSING_QUEUE_MEASUREMENTS",
            "activityUUID: ${activityEntity.activityUUID}, expectedMeasurements: " +
                "$expectedMeasurementsCount, measurementsInQueue: " +
                "$measurementsInUploadQueueByActivityId",
        )
        // If all measurements are there, don't add anything back to upload queue:
        if (measurementsInUploadQueueByActivityId >= expectedMeasurementsCount) return
        // Otherwise add all the measurements in soil survey back to queue:
        logger.d(
            "MISSING_QUEUE_MEASUREMENTS",
            "Adding measurements from ${activityEntity.activityUUID} to queue...",
        )
        // Reruns the full paging pass, so photos that were already queued are inserted again next
        // to the existing rows.
        addLandSurveyMeasurementsWithPhotosToUploadQueue(activityEntity = activityEntity)
    }

    /**
     * Takes two DAO calls, resolving the survey for the activity first and then counting by that
     * survey's id.
     */
    override suspend fun countLandMeasurementsForActivity(activityId: Long): Int {
        val survey = landSurveyDao.getLandSurveyByActivity(activityId)
        return landSurveyDao.countMeasurementsForLandSurvey(surveyId = survey.surveyId)
    }

    /**
     * A null surveyId is passed to the DAO unchanged.
     */
    override suspend fun updateLandSurveyPlotName(surveyId: Long?, plotName: String) {
        landSurveyDao.updateLandSurveyPlotName(surveyId = surveyId, plotName = plotName)
    }
}
