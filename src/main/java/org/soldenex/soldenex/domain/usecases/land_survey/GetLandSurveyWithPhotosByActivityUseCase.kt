/*
 * Looks up the land survey and its photos for an activity through the repository interface. The
 * result is nullable, so callers must handle a missing survey.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository

class GetLandSurveyWithPhotosByActivityUseCase @Inject constructor(
    private val repository: ILandSurveyRepository
) {
    suspend operator fun invoke(activityId: Long): LandSurveyWithPhotos? {
        return repository.getLandSurveyWithPhotosByActivity(activityId)
    }
}
