/*
 * Loads the user's activity summary once, when the view model is created, and exposes it as
 * observable Compose state. The repository call runs on the IO dispatcher inside the view model
 * scope, and its counts are copied into a fresh state object.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.IDispatcherProvider

@Stable
@HiltViewModel
class ActivitySummaryViewModel @Inject constructor(
    private val dispatcher: IDispatcherProvider,
    private val mainRepository: IMainRepository
) : ViewModel() {
    /**
     * Only this class can assign it, and each assignment replaces the whole state object, so
     * observers see every update.
     */
    var uiState by mutableStateOf(ActivitySummaryState())
        private set

    init {
        fetchNotificationsFromBackend()
    }

    private fun fetchNotificationsFromBackend() {
        viewModelScope.launch {
            // Set before switching to IO, so the screen shows loading while the request is
            // running.
            uiState = uiState.copy(isLoading = true)
            val response = withContext(dispatcher.io) {
                mainRepository.fetchUserActivitySummary()
            }
            // Only a non-null response replaces the state; otherwise the current state is kept and
            // only the loading flag is cleared.
            if (response != null) {
                uiState = ActivitySummaryState(
                    isLoading = false,
                    oneTree = response.oneTree,
                    treeMonitoring = response.treeSurvey,
                    landSurvey = response.landSurvey
                )
            } else {
                uiState = uiState.copy(isLoading = false)
            }

        }
    }
}
