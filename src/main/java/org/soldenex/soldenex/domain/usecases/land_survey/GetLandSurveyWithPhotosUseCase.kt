/*
 * Holds a land survey repository injected by constructor and defines no operations on it.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import javax.inject.Inject

import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository

class GetLandSurveyWithPhotosUseCase @Inject constructor(
    private val repository: LandSurveyRepository
)
