/*
 * Declares the database operations on land surveys and the photos linked to them through surveyId:
 * inserts that return the new row id, a completion flag and a plot-name update, single and paged
 * reads, photo counts by imageType, and a survey loaded with its photo list. Apart from the
 * Flow-based count, every operation suspends and must be called from a coroutine.
 */
package org.soldenex.soldenex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos

/**
 * Room DAO for land surveys and their photos; land photos have imageType "land_photo" and soil
 * photos "soil_photo".
 */
@Dao
interface LandSurveyDao {
    @Insert
    suspend fun insertLandSurvey(landSurvey: LandSurveyEntity): Long

    @Insert
    suspend fun insertPhoto(photo: PhotoEntity): Long

    @Query("UPDATE LandSurvey SET isCompleted = 1 WHERE surveyId = :surveyId")
    suspend fun markLandSurveyAsCompleted(surveyId: Long)

    /**
     * Runs as one transaction because the survey row and its photos come from two separate
     * queries, which must see the same data.
     */
    @Transaction
    @Query("SELECT * FROM LandSurvey WHERE surveyId = :surveyId")
    suspend fun getLandSurveyWithPhotosById(surveyId: Long): LandSurveyWithPhotos

    /**
     * When several surveys share the activityId, only the first row returned becomes the result.
     */
    @Transaction
    @Query("SELECT * FROM LandSurvey WHERE activityId = :activityId")
    suspend fun getLandSurveyWithPhotosByActivity(activityId: Long): LandSurveyWithPhotos

    @Query("SELECT * FROM LandSurvey WHERE activityId = :activityId")
    suspend fun getLandSurveyByActivity(activityId: Long): LandSurveyEntity

    @Query("SELECT COUNT(*) FROM Photos WHERE surveyId = :surveyId AND imageType = 'soil_photo'")
    suspend fun countLandSurveySoilPhotos(surveyId: Long): Int

    /**
     * Emits the count again whenever the Photos table changes.
     */
    @Query("SELECT COUNT(*) FROM Photos WHERE surveyId = :surveyId AND imageType = 'land_photo'")
    fun getNumberOfLandPhotos(surveyId: Long): Flow<Int>

    @Query("SELECT * FROM Photos WHERE photoId = :photoId")
    suspend fun getPhoto(photoId: Long): PhotoEntity

    @Query("DELETE FROM Photos WHERE photoId = :photoId")
    suspend fun deletePhoto(photoId: Long)

    /**
     * Selects photos of every imageType for the survey, highest photoId first.
     */
    @Query("SELECT * FROM Photos WHERE surveyId = :surveyId ORDER BY photoId DESC")
    suspend fun getLandPhotosInDescendingOrder(surveyId: Long): List<PhotoEntity>

    /**
     * Pages by ascending photoId, so limit 10 with offset 20 returns the 21st to 30th photo.
     */
    @Query("SELECT * FROM Photos WHERE surveyId = :surveyId ORDER BY photoId LIMIT :limit OFFSET :offset")
    suspend fun getLandSurveyPhotos(surveyId: Long, limit: Int, offset: Int): List<PhotoEntity>

    /**
     * Counts every photo of the survey, which is what is queued as land measurements.
     */
    @Query("SELECT COUNT(*) FROM Photos WHERE surveyId = :surveyId")
    suspend fun countMeasurementsForLandSurvey(surveyId: Long): Int

    /**
     * A null surveyId matches no row.
     */
    @Query("UPDATE LandSurvey SET plotName = :plotName WHERE surveyId = :surveyId")
    suspend fun updateLandSurveyPlotName(surveyId: Long?, plotName: String)

    @Query("SELECT * FROM LandSurvey ORDER BY surveyId LIMIT :limit OFFSET :offset")
    suspend fun getLandSurveysPaginated(limit: Int, offset: Int): List<LandSurveyEntity>
}
