/*
 * Backs the finish-land-survey screen. Each UI event enters through handleEvent and becomes either
 * a one-shot navigation effect or a coordinate load. The coordinates are fetched on the IO
 * dispatcher and stored in state. Only the "land_photo" points then go to PolygonAreaUtil, which
 * sets plotArea or, on failure, clears it and emits an error effect. The UI observes persistent
 * data through the StateFlow and one-time actions through the SharedFlow.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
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
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.PolygonAreaUtil

@HiltViewModel
class FinishLandSpecificationViewModel @Inject constructor(
    private val getLandCoordinatesUseCase: GetLandCoordinatesUseCase,
    private val dispatcher: IDispatcherProvider
) : ViewModel() {

    private val _finishLandSpecState = MutableStateFlow(FinishLandSpecState())
    val finishLandSpecState: StateFlow<FinishLandSpecState> = _finishLandSpecState

    /**
     * Has no replay and no buffer, so an effect emitted while nothing is collecting is dropped.
     * Effects are therefore not re-delivered when a collector subscribes again.
     */
    private val _finishLandSpecEffect = MutableSharedFlow<FinishLandSpecEffect>()
    val finishLandSpecEffect: SharedFlow<FinishLandSpecEffect> = _finishLandSpecEffect.asSharedFlow()

    /**
     * Each navigation event maps one-to-one onto an effect of the same meaning. Only
     * OnGetLandCoordinates changes state.
     */
    fun handleEvent(event: FinishLandSpecEvent) {
        when (event) {
            is FinishLandSpecEvent.OnExitPlannedActivity -> onExitPlannedActivity()
            is FinishLandSpecEvent.OnGetLandCoordinates -> onGetLandCoordinates(event.surveyId)
            is FinishLandSpecEvent.OnGoToDashboard -> onGoToDashboard()
            is FinishLandSpecEvent.OnGoToProfile -> onGoToProfile()
            is FinishLandSpecEvent.OnNavigateUp -> onNavigateUp()
        }
    }

    private fun onExitPlannedActivity() {
        viewModelScope.launch {
            _finishLandSpecEffect.emit(FinishLandSpecEffect.ExitPlannedActivityEffect)
        }
    }

    private fun onGoToDashboard() {
        viewModelScope.launch {
            _finishLandSpecEffect.emit(FinishLandSpecEffect.GoToDashboardEffect)
        }
    }

    private fun onGoToProfile() {
        viewModelScope.launch {
            _finishLandSpecEffect.emit(FinishLandSpecEffect.GoToProfileEffect)
        }
    }

    private fun onNavigateUp() {
        viewModelScope.launch {
            _finishLandSpecEffect.emit(FinishLandSpecEffect.NavigateUpEffect)
        }
    }


    private fun onGetLandCoordinates(surveyId: Long?) {
        viewModelScope.launch {
            // A null survey id ends the coroutine before any load, leaving state untouched.
            surveyId ?: return@launch
            val landCoordinates = withContext(dispatcher.io) {
                getLandCoordinatesUseCase(surveyId)
            }

            // An empty result leaves the previous landCoordinates and plotArea in place rather
            // than clearing them.
            if (landCoordinates.isNotEmpty()) {
                _finishLandSpecState.update {
                    it.copy(
                        landCoordinates = landCoordinates
                    )
                }

                // Only photo landmarks form the surveyed polygon
                val latLngs = landCoordinates.filter {
                    it.type == "land_photo"
                }.map { it.latLng }

                // This starts a separate coroutine, so the area updates plotArea after
                // landCoordinates has already been published.
                showLandSurveyArea(latLngs)
            }
        }
    }

    private fun showLandSurveyArea(coordinates: List<LatLng>) {
        viewModelScope.launch {
            when (val result = PolygonAreaUtil.calculateArea(coordinates)) {
                is PolygonAreaUtil.AreaResult.OnSuccess -> {
                    _finishLandSpecState.update {
                        it.copy(
                            plotArea = result.formattedString
                        )
                    }
                }

                is PolygonAreaUtil.AreaResult.OnFailure -> {
                    _finishLandSpecState.update {
                        // Clearing plotArea keeps an area from an earlier successful calculation
                        // from showing next to the error.
                        it.copy(plotArea = "")
                    }

                    // The fallback text is used when the failure's exception carries no message.
                    _finishLandSpecEffect.emit(
                        FinishLandSpecEffect.ShowLandAreaErrorEffect(
                            result.error.message ?: "Something went wrong while calculating land area"
                        )
                    )
                }
            }
        }
    }
}
