/*
 * Declares the operations callers use on land surveys, their photos and their upload-queue rows;
 * LandSurveyRepository implements each of them, mostly by delegating to DAOs, and only
 * getNumberOfLandPhotos returns a Flow instead of suspending.
 */
package org.soldenex.soldenex.repositories.landsurvey_repository

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos

interface ILandSurveyRepository {
    suspend fun insertLandSurvey(landSurvey: LandSurveyEntity): Long

    suspend fun getLandSurveyWithPhotosById(surveyId: Long): LandSurveyWithPhotos

    suspend fun getLandSurveyWithPhotosByActivity(activityId: Long): LandSurveyWithPhotos

    suspend fun getLandSurveyByActivityId(activityId: Long): LandSurveyEntity

    suspend fun countLandSurveySoilPhotos(surveyId: Long): Int

    fun getNumberOfLandPhotos(surveyId: Long): Flow<Int>

    suspend fun deletePhoto(photoId: Long)

    suspend fun getPhoto(photoId: Long): PhotoEntity

    suspend fun getLatestLandPhoto(surveyId: Long): PhotoEntity?

    suspend fun addLandSurveyMeasurementsWithPhotosToUploadQueue(activityEntity: ActivityEntity)

    /**
     * In LandSurveyRepository a queued count below expectedMeasurementsCount re-adds every photo
     * of the survey, not just the missing ones.
     */
    suspend fun ensureAllLandMeasurementsAreInQueue(
        activityEntity: ActivityEntity,
        expectedMeasurementsCount: Int,
    )

    suspend fun countLandMeasurementsForActivity(activityId: Long): Int

    suspend fun updateLandSurveyPlotName(surveyId: Long?, plotName: String)
}
