/*
 * Turns the photos of one land survey into map coordinates. It loads the survey with its photos,
 * then maps each photo to a LandCoordinates that pairs the photo's image type with a LatLng built
 * from its GPS metadata.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository
import org.soldenex.soldenex.util.safeConvertStringToDouble

class GetLandCoordinatesUseCase @Inject constructor(
    private val repository: LandSurveyRepository
) {
    suspend operator fun invoke(surveyId: Long): List<LandCoordinates> {
        val photos = repository.getLandSurveyWithPhotosById(surveyId)
        // A missing survey or photo list gives an empty list, and a null image type becomes an
        // empty string.
        return photos?.photos?.map {
            LandCoordinates(
                it.imageType ?: "",
                LatLng(
                    safeConvertStringToDouble(it.metaData.gpsCoordinates?.lat),
                    safeConvertStringToDouble(it.metaData.gpsCoordinates?.lng)
                )
            )
        } ?: emptyList()
    }
}
