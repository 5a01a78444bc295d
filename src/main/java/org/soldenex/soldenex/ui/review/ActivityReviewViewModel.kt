/*
 * Drives a review screen for one activity: it loads the activity record, its pre and post
 * questionnaires, land survey photos with the area they enclose, and tree measurements, and keeps
 * them in a single ReviewScreenState. The screen sends ReviewScreenEvent values to handleEvent,
 * and each handler launches a coroutine in viewModelScope that changes the state flow or emits a
 * one-off ReviewScreenEffect. Tree statistics are computed from the tree list already held in
 * state, so they only reflect trees loaded before they run. Loading land photos leads on to
 * reading the survey coordinates and computing the area, which then sets the camera or reports an
 * error.
 */
package org.soldenex.soldenex.ui.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.domain.usecases.common.GetQuestionnairesUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.map_repository.IMapRepository
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.repositories.map_repository.translateSpecies
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.PolygonAreaUtil

@HiltViewModel
class ActivityReviewViewModel @Inject constructor(
    private val repository: IDBMainRepository,
    private val protoPreferences: DatastorePreferences,
    private val dispatcher: IDispatcherProvider,
    private val mapRepository: IMapRepository,
    private val tmRepository: ITMRepository,
    private val getLandSurveyWithPhotosByActivityUseCase: GetLandSurveyWithPhotosByActivityUseCase,
    private val getQuestionnairesUseCase: GetQuestionnairesUseCase,
    private val getLandCoordinatesUseCase: GetLandCoordinatesUseCase,
): ViewModel() {
    /**
     * Single source of truth for the screen; every handler writes it through update with copy, so
     * fields a handler does not name keep their values.
     */
    private val _activityReviewState = MutableStateFlow<ReviewScreenState>(ReviewScreenState())
    val activityReviewState: StateFlow<ReviewScreenState> = _activityReviewState

    /**
     * No replay is configured, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    private val _activityReviewEffect = MutableSharedFlow<ReviewScreenEffect>()
    val activityReviewEffect: SharedFlow<ReviewScreenEffect> = _activityReviewEffect.asSharedFlow()

    /**
     * Each handler launches its work and returns at once, so handleEvent comes back before any
     * loading or calculation has finished.
     */
    fun handleEvent(event: ReviewScreenEvent) {
        when (event) {
            is ReviewScreenEvent.OnGetCurrentLanguage -> getCurrentLanguage()
            is ReviewScreenEvent.OnNavigateUp -> navigateUp()
            is ReviewScreenEvent.OnGetActivityEntity -> getActivityEntity(event.activityId)
            is ReviewScreenEvent.OnGetQuestionnaires -> getActivityQuestionnaires(event.activityId)
            is ReviewScreenEvent.OnClearState -> clearUIState()
            is ReviewScreenEvent.OnLoadLandSurvey -> onLoadLandSurvey(event.activityId)
            is ReviewScreenEvent.OnLoadTreeSurvey -> onLoadTreeSurvey(event.activityId)
            is ReviewScreenEvent.OnGetAcceptedTrees -> getAcceptedTrees()
            is ReviewScreenEvent.OnGetAverageDiameter -> getAverageDiameter()
            is ReviewScreenEvent.OnGetTreesWithDiameter -> getTreesWithDiameter()
            is ReviewScreenEvent.OnUpdateCamera -> onUpdateCamera(event.point)
            is ReviewScreenEvent.OnScrollBackward -> onScrollBackward()
            is ReviewScreenEvent.OnScrollForward -> onScrollForward()
            is ReviewScreenEvent.OnTreeClicked ->onTreeClicked(event.tree)
        }
    }

    /**
     * The selected tree is found by equality in the list; if nothing is selected or it is not in
     * the list, indexOf gives -1 and nothing changes.
     */
    private fun onScrollBackward() = viewModelScope.launch {
        val selectedTreeMeasurement = activityReviewState.value.selectedTree
        val selectedTreeIndex =
            activityReviewState.value.treeMeasurements.indexOf(selectedTreeMeasurement)
        if (selectedTreeIndex > 0) {
            _activityReviewState.update {
                it.copy(selectedTree = it.treeMeasurements[selectedTreeIndex - 1])
            }
        }
    }

    private fun onScrollForward() = viewModelScope.launch {
        val selectedTreeMeasurement = activityReviewState.value.selectedTree
        val selectedTreeIndex =
            activityReviewState.value.treeMeasurements.indexOf(selectedTreeMeasurement)
        // With three trees and the last one selected, the index is 2 and 2 < 2 fails, so the
        // selection stays; with no match the index is -1, which passes for any non-empty list and
        // selects the first tree.
        if (selectedTreeIndex < activityReviewState.value.treeMeasurements.size - 1) {
            _activityReviewState.update {
                it.copy(selectedTree = it.treeMeasurements[selectedTreeIndex + 1])
            }
        }
    }

    /**
     * Sets the selection directly, without checking that the tree is in treeMeasurements.
     */
    private fun onTreeClicked(tree: MeasurementAndPhotoWrapper) = viewModelScope.launch {
        _activityReviewState.update { it.copy(selectedTree = tree) }
    }

    private fun onUpdateCamera(point: Point) = viewModelScope.launch {
        _activityReviewState.update { it.copy(cameraLocation = point) }
    }

    private fun navigateUp() = viewModelScope.launch {
        _activityReviewEffect.emit(ReviewScreenEffect.OnNavigateUp)
    }

    /**
     * Stores whatever the repository returns for the id, including a null result.
     */
    private fun getActivityEntity(activityId: Long) = viewModelScope.launch {
        val activityEntity = repository.getActivityEntity(activityId)
        _activityReviewState.update { it.copy(activity = activityEntity) }
    }

    /**
     * Each questionnaire slot holds the first item of the matching type, or null when the activity
     * has none of that type.
     */
    private fun getActivityQuestionnaires(activityId: Long) = viewModelScope.launch {
        _activityReviewState.update {
            it.copy(
                preQuestionnaire = getQuestionnairesUseCase.invoke(activityId).firstOrNull { item ->
                    item.questionnaire.type == "pre_questionnaire"
                },
                postQuestionnaire = getQuestionnairesUseCase.invoke(activityId).firstOrNull { item ->
                    item.questionnaire.type == "post_questionnaire"
                }
            )
        }
    }

    /**
     * State is changed only when the survey exists and has at least one photo; otherwise
     * landPhotos, the counts and the area keep their previous values.
     */
    private fun onLoadLandSurvey(activityId: Long) =
        viewModelScope.launch {
            val result = getLandSurveyWithPhotosByActivityUseCase.invoke(activityId)
            // The two counts cover only the land_photo and soil_photo types, so photos of other
            // types are in landPhotos but in neither count.
            if (result?.photos?.isNotEmpty() == true) {
                _activityReviewState.update { reviewScreenState ->
                    reviewScreenState.copy(
                        landPhotos = result.photos,
                        numberOfLandPhotos = result.photos.count { photoEntity ->
                            photoEntity.imageType == "land_photo"
                        },
                        numberOfSoilPhotos = result.photos.count { photoEntity ->
                            photoEntity.imageType == "soil_photo"
                        }
                    )
                }
                // Area calculation starts only after the photo state has been written, and only on
                // this non-empty path.
                onGetLandCoordinates(result.landSurvey.surveyId)
            }
        }

    /**
     * Counter that limits the automatic selection of the first tree to one time; it goes back to 0
     * only in clearUIState.
     */
    var initSelectedTree = 0
    private fun onLoadTreeSurvey(activityId: Long) = viewModelScope.launch {
        val treeSpeciesList: List<TreeSpecieEntity> = tmRepository.getTreeSpecies()

        // Species are fetched once before collecting, and every emission of trees is translated
        // with the current language before being stored.
        mapRepository.getTreesByActivity(
            activityId = activityId,
        ).collect { treeMeasurements: List<MeasurementAndPhotoWrapper> ->
            val processedMeasurements =
                mutableListOf<MeasurementAndPhotoWrapper>().apply {
                    for (treeMeasurement in treeMeasurements) {
                        treeMeasurement.measurement.translateSpecies(
                            species = treeSpeciesList,
                            locale = protoPreferences.getCurrentLanguage(),
                        )
                        add(treeMeasurement)
                    }
                }

            // Each emission is appended to the list already held rather than replacing it, so only
            // clearUIState empties it.
            _activityReviewState.update {
                it.copy(
                    treeMeasurements = it.treeMeasurements + processedMeasurements,
                )
            }

            // Select the first tree only on the first emission
            while (initSelectedTree < 1) {
                // The loop body runs once while the counter is 0 and then raises it to 1, so later
                // emissions leave the selection alone.
                initialiseSelectedTree()
                initSelectedTree++
            }
            // Emitted after every emission and after the list update, so statistics requested in
            // response read the new list.
            _activityReviewEffect.emit(ReviewScreenEffect.LoadTreeSurveyStatsEffect)
        }
    }

    /**
     * Runs as its own coroutine and reads the state when it runs; if the list is still empty, no
     * tree is selected.
     */
    private fun initialiseSelectedTree() =
        viewModelScope.launch {
            if (activityReviewState.value.treeMeasurements.isNotEmpty()) {
                _activityReviewState.update {
                    it.copy(
                        selectedTree = it.treeMeasurements[0],
                    )
                }
            }
        }

    /**
     * Without a survey id there are no coordinates to load, so the area and camera stay unchanged.
     */
    private fun onGetLandCoordinates(surveyId: Long?) = viewModelScope.launch {
        if (surveyId == null) return@launch

        // The coordinate lookup runs on the io dispatcher, and the result comes back to this
        // coroutine for the state update.
        val result = withContext(dispatcher.io) {
            getLandCoordinatesUseCase.invoke(surveyId)
        }

        if (result.isNotEmpty()) {
            // Only coordinates recorded with land photos form the polygon; other types are dropped
            // before the area is calculated.
            val coordinates = result.filter { it.type == "land_photo" }
            showLandSurveyArea(coordinates = coordinates.map { it.latLng })
        }
    }

    private fun showLandSurveyArea(coordinates: List<LatLng>) {
        viewModelScope.launch {
            val calculatedArea: PolygonAreaUtil.AreaResult? =
                PolygonAreaUtil.calculateArea(coordinates)

            // On success the camera moves to the first coordinate, with longitude first as
            // Point.fromLngLat expects; a null result changes nothing.
            if (calculatedArea is PolygonAreaUtil.AreaResult.OnSuccess) {
                _activityReviewState.update {
                    it.copy(
                        landArea = calculatedArea.formattedString,
                        cameraLocation = Point.fromLngLat(
                            coordinates[0].longitude,
                            coordinates[0].latitude,
                        )
                    )
                }
            } else if (calculatedArea is PolygonAreaUtil.AreaResult.OnFailure) {
                // Clears any earlier area before reporting the error, and the effect falls back to
                // a fixed message when the error has none.
                _activityReviewState.update { it.copy(landArea = "") }
                _activityReviewEffect.emit(
                    ReviewScreenEffect.ShowLandAreaErrorEffect(
                        message = calculatedArea.error.message
                            ?: "Something went wrong while calculating land area",
                    )
                )
            }
        }
    }

    /**
     * Copies the stored language preference into state so the screen can read it.
     */
    private fun getCurrentLanguage() {
        viewModelScope.launch {
            _activityReviewState.update { it.copy(currentLanguage = protoPreferences.getCurrentLanguage()) }
        }
    }

    /**
     * Nulls count as 0.0, so only trees with a positive diameter are averaged; for example,
     * diameters 10, 0, null and 20 leave 10 and 20, a total of 30 over 2 trees, giving 15.
     */
    private fun getAverageDiameter() {
        viewModelScope.launch {
            val treeMeasurements = activityReviewState.value.treeMeasurements
            val treesWithDiameter = treeMeasurements.filter { measurement ->
                (measurement.measurement.treeDiameter ?: 0.0) > 0.0
            }
            val totalDiameter = treesWithDiameter.sumOf { measurement ->
                measurement.measurement.treeDiameter ?: 0.0
            }
            val averageDiameter = totalDiameter / treesWithDiameter.size

            _activityReviewState.update { reviewScreenState ->
                reviewScreenState.copy(averageDiameter = averageDiameter)
            }
        }
    }

    /**
     * Uses the same positive-diameter rule as getAverageDiameter, so this count is the divisor
     * behind that average.
     */
    private fun getTreesWithDiameter() {
        viewModelScope.launch {
            val treeMeasurements = activityReviewState.value.treeMeasurements
            val treesWithDiameterCount = treeMeasurements.count { measurement ->
                (measurement.measurement.treeDiameter ?: 0.0) > 0.0
            }

            _activityReviewState.update { reviewScreenState ->
                reviewScreenState.copy(treesWithDiameter = treesWithDiameterCount)
            }
        }
    }

    /**
     * A tree counts as accepted when its measurement type is tree_evidence or
     * tree_measurement_auto; every other type is left out.
     */
    private fun getAcceptedTrees() {
        viewModelScope.launch {
            val treeMeasurements = activityReviewState.value.treeMeasurements
            val acceptedTreesCount = treeMeasurements.count { measurement ->
                measurement.measurement.measurementType == "tree_evidence" ||
                    measurement.measurement.measurementType == "tree_measurement_auto"
            }
            _activityReviewState.update { reviewScreenState ->
                reviewScreenState.copy(acceptedTrees = acceptedTreesCount)
            }
        }
    }

    /**
     * Resets the loaded data and selection, but fields not listed here, such as the photo counts,
     * averageDiameter, acceptedTrees and treesWithDiameter, keep their last values.
     */
    private fun clearUIState() {
        viewModelScope.launch {
            // Resetting the counter lets the next tree load select its first tree again.
            initSelectedTree = 0
            _activityReviewState.update {
                it.copy(
                    currentLanguage = "",
                    cameraLocation = null,
                    activity = null,
                    preQuestionnaire = null,
                    postQuestionnaire = null,
                    landPhotos = emptyList(),
                    landArea = "",
                    selectedTree = null,
                    treeMeasurements = emptyList()
                )
            }
        }
    }
}
