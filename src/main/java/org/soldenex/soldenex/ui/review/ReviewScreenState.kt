/*
 * Holds, as one immutable value, everything the review screen shows about an activity: its
 * questionnaires, photos and land area, and its tree measurements with their diameter figures.
 */
package org.soldenex.soldenex.ui.review

import com.mapbox.geojson.Point
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.domain.usecases.common.QuestionnaireSummary
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

/**
 * Every field has a default, so ReviewScreenState() gives an empty state with nulls, empty lists,
 * zero counts and blank strings. The counts and averageDiameter are stored separately from the
 * lists, so nothing here keeps numberOfLandPhotos equal to landPhotos.size.
 */
data class ReviewScreenState(
    val currentLanguage: String = "",
    val cameraLocation: Point? = null,

    val activity: ActivityEntity? = null,
    val preQuestionnaire: QuestionnaireSummary? = null,
    val postQuestionnaire: QuestionnaireSummary? = null,

    val landPhotos: List<PhotoEntity> = listOf(),
    val numberOfSoilPhotos: Int = 0,
    val numberOfLandPhotos: Int = 0,
    val landArea: String = "",

    val selectedTree: MeasurementAndPhotoWrapper? = null,
    val treeMeasurements: List<MeasurementAndPhotoWrapper> = listOf(),
    val treesWithDiameter: Int = 0,
    val averageDiameter: Double = 0.0,
    val acceptedTrees: Int = 0
)
