/*
 * Holds the state for a land survey flow. It loads the survey, its planned activity and its
 * configuration from repositories, exposes them through LiveData and StateFlows, and stores photos
 * taken during the survey. The configuration getters read the activity passed to
 * setActivityEntityAndJson and fall back to fixed defaults when it or any nested field is null, so
 * that setter must run first for real settings to apply. getLandCoordinates fills
 * finishLandSpecUiState with the coordinates and the plot area, and goToLandSurveyCamera uses
 * surveyId to pick the photo type.
 */
package org.soldenex.soldenex.ui.landsurvey

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.util.calculatePolygonArea

@HiltViewModel
class LandSurveyViewModel @Inject constructor(
    application: Application,
    private val dbMainRepository: IDBMainRepository,
    private val landSurveyRepository: ILandSurveyRepository,
    private val getLandCoordinatesUseCase: GetLandCoordinatesUseCase
) : AndroidViewModel(application) {

    private val _landSurvey = MutableLiveData<LandSurveyWithPhotos>()
    val landSurvey: LiveData<LandSurveyWithPhotos> = _landSurvey

    private val _plannedActivity = MutableLiveData<ActivityEntityAndJson>()
    val plannedActivity: LiveData<ActivityEntityAndJson> = _plannedActivity

    /**
     * Starts at 25.0 and is replaced by getGPSAccuracyThreshold, which also posts 25.0 when the
     * activity or its threshold is missing.
     */
    private val _gpsAccuracyThreshold = MutableLiveData(25.0f)
    val gpsAccuracyThreshold: LiveData<Float> = _gpsAccuracyThreshold

    /**
     * getLandCoordinates updates this in two steps: first the coordinate list, then plotArea
     * through showLandSurveyArea. Collectors may briefly see new coordinates with the old area.
     */
    val finishLandSpecUiState = MutableStateFlow(FinishLandSpecUIState())
    /**
     * Mirrors the repository flow collected by getNumberOfLandPhotos. Each call adds another
     * collector that runs until the ViewModel is cleared.
     */
    val numberOfLandPhotos = MutableStateFlow(0)

    /**
     * Read by goToLandSurveyCamera. While it is null, the soil photo count is taken as 0.
     */
    var surveyId: Long? = null
        get() = field
        set(value) {
            field = value
        }

    private var activityEntityAndJson: ActivityEntityAndJson? = null

    fun getActivityEntityAndJson(): ActivityEntityAndJson? {
        return activityEntityAndJson
    }

    fun setActivityEntityAndJson(activityEntity: ActivityEntityAndJson?) {
        activityEntityAndJson = activityEntity
    }

    /**
     * Holds the row id returned by the last savePhotoToDb insert, and resetPhotoId sets it back to
     * null.
     */
    val photoId = MutableStateFlow<Long?>(null)

    fun savePhotoToDb(photo: PhotoEntity) {
        viewModelScope.launch {
            photoId.value = dbMainRepository.insertLandSurveyPhoto(photo)
        }
    }

    /**
     * Does the same insert as savePhotoToDb, but drops the returned id, so photoId is left
     * unchanged.
     */
    fun saveQuestionnairePhotoToDb(photo: PhotoEntity) {
        viewModelScope.launch {
            dbMainRepository.insertLandSurveyPhoto(photo)
        }
    }

    /**
     * A null anywhere in the chain yields false, so without a configured activity no soil photo is
     * demanded.
     */
    val soilPhotoRequired: Boolean
        get() {
            return activityEntityAndJson?.json?.dto?.configuration?.soilPhotoRequired ?: false
        }


    /**
     * Defaults when the activity or the field is missing: compression on, quality 90 and
     * resolution 1000.
     */
    val imageCompressionRequired: Boolean
        get() {
            return activityEntityAndJson?.json?.dto?.configuration?.imageCompressionRequired
                ?: true
        }

    val imageQuality: Int
        get() {
            return activityEntityAndJson?.json?.dto?.configuration?.imageQuality
                ?: 90
        }

    val imageResolution: Int
        get() {
            return activityEntityAndJson?.json?.dto?.configuration?.imageResolution
                ?: 1000
        }

    fun getGPSAccuracyThreshold(activityId: Long) {
        viewModelScope.launch {
            val activity = dbMainRepository.getActivityEntityAndJson(activityId)
            _gpsAccuracyThreshold.postValue(
                activity?.json?.dto?.configuration?.gpsAccuracyThreshold ?: 25.0f
            )
        }
    }

    /**
     * Posts only when the activity exists, so a missing id leaves plannedActivity at its last
     * value.
     */
    fun getLandSurveyActivity(activityId: Long) {
        viewModelScope.launch {
            val activity = dbMainRepository.getActivityEntityAndJson(activityId)
            activity?.let {
                _plannedActivity.postValue(it)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, hence postValue. A null survey posts nothing.
     */
    fun getLandSurveyWithPhotosById(surveyId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val landSurvey = landSurveyRepository.getLandSurveyWithPhotosById(surveyId)
            landSurvey?.let {
                _landSurvey.postValue(it)
            }
        }
    }

    fun getNumberOfLandPhotos(surveyId: Long) {
        viewModelScope.launch {
            landSurveyRepository.getNumberOfLandPhotos(surveyId).collect {
                numberOfLandPhotos.value = it
            }
        }
    }

    private suspend fun countLandSurveySoilPhotos(surveyId: Long): Int {
        return landSurveyRepository.countLandSurveySoilPhotos(surveyId)
    }

    fun getLandCoordinates(surveyId: Long) {
        viewModelScope.launch {
            val coordinates = withContext(Dispatchers.IO) {
                getLandCoordinatesUseCase.invoke(surveyId)
            }

            // An empty coordinate list leaves the UI state untouched, including any earlier
            // plotArea.
            if (coordinates.isNotEmpty()) {
                finishLandSpecUiState.update { currentState ->
                    currentState.copy(landCoordinates = coordinates)
                }

                // Only points of type "land_photo" form the area polygon. For example, three land
                // photos and one soil photo give a triangle built from the three land points.
                val landPhotosCoordinates =
                    coordinates.filter { it.type == "land_photo" }

                showLandSurveyArea(landPhotosCoordinates.map { it.latLng })

            }
        }
    }

    private fun showLandSurveyArea(coordinates: List<LatLng>) {
        viewModelScope.launch {
            finishLandSpecUiState.update { currentState ->
                currentState.copy(plotArea = calculatePolygonArea(coordinates))
            }
        }
    }

    fun resetPhotoId() {
        viewModelScope.launch {
            photoId.value = null
        }
    }

    /**
     * Declared as a Fragment extension so it can call findNavController while using this
     * ViewModel's scope and state.
     */
    fun Fragment.goToLandSurveyCamera() {
        viewModelScope.launch {
            val soilPhotosCount = surveyId?.let { countLandSurveySoilPhotos(it) } ?: 0
            // Opens the camera for a land photo when soil photos are not required or at least one
            // exists, and otherwise for a soil photo. For example, with soil photos required, a
            // count of 0 gives "soil_photo" and a count of 2 gives "land_photo".
            findNavController().navigate(
                R.id.landSurveyCamera,
                bundleOf(Pair("imageType",
                    if (!soilPhotoRequired || soilPhotosCount > 0) {
                            "land_photo"
                        } else if (soilPhotoRequired && soilPhotosCount <= 0) {
                        "soil_photo"
                    } else {
                        "soil_photo"
                    }
                )
                )
            )
        }
    }

}
