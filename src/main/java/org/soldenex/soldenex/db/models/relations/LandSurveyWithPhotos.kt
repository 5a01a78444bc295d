package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.PhotoEntity

/**
 * A land survey with its land and soil photos.
 */
data class LandSurveyWithPhotos(
    @Embedded val landSurvey: LandSurveyEntity,
    @Relation(parentColumn = "surveyId", entityColumn = "surveyId")
    val photos: List<PhotoEntity>,
)
