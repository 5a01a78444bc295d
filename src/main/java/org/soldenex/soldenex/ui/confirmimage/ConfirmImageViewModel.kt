/*
 * Loads a survey's latest land photo and its photo count into one shared state flow, deletes
 * photos, and marks a survey completed. Each call launches a coroutine in viewModelScope, so its
 * work is cancelled when the ViewModel is cleared. State changes go through update, so each change
 * copies the current state and leaves the other field intact.
 */
package org.soldenex.soldenex.ui.confirmimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository

@HiltViewModel
class ConfirmImageViewModel @Inject constructor(
    private val landSurveyRepository: ILandSurveyRepository,
    private val dbMainRepository: IDBMainRepository
): ViewModel() {

    val confirmImageUIState = MutableStateFlow(ConfirmImageUIState())

    fun getPhoto(surveyId: Long) {
        viewModelScope.launch {
            val photo = landSurveyRepository.getLatestLandPhoto(surveyId)
            // A null result leaves any photo already in the state in place instead of clearing it.
            if (photo != null) {
                confirmImageUIState.update {
                    it.copy(
                        photo = photo
                    )
                }
            }
        }
    }

    fun deletePhoto(photoId: Long) {
        viewModelScope.launch {
            landSurveyRepository.deletePhoto(photoId)
            // The photo is cleared only after the repository delete returns.
            confirmImageUIState.update {
                it.copy(
                    photo = null
                )
            }
        }
    }

    fun getNumberOfLandPhotos(surveyId: Long) {
        viewModelScope.launch {
            // The count keeps following the flow until viewModelScope is cancelled.
            landSurveyRepository.getNumberOfLandPhotos(surveyId).collect { res ->
                confirmImageUIState.update { state ->
                    state.copy(
                        numberOfLandPhotos = res
                    )
                }
            }
        }
    }

    fun markLandSurveyAsCompleted(surveyId: Long) {
        // Runs on the IO dispatcher, and no state field records the completion.
        viewModelScope.launch (Dispatchers.IO) {
            dbMainRepository.markLandSurveyAsCompleted(surveyId = surveyId)
        }
    }
}
