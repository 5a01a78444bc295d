/*
 * Counts the land measurements recorded for one activity by handing the id to the land survey
 * repository and suspending until it returns.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import javax.inject.Inject

import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository

class CountLandSurveyMeasurementsUseCase @Inject constructor(
    private val repository: LandSurveyRepository
) {
    suspend operator fun invoke(activityId: Long): Int {
        return repository.countLandMeasurementsForActivity(activityId)
    }
}
