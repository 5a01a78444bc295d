/*
 * Turns settings-screen events into changes of one immutable screen state and into one-shot
 * effects for the screen. handleEvent is the single entry point. Dialog flags and statuses are
 * replaced through copy on the state flow. Navigation-style actions are emitted on a shared flow.
 * Account deletion chains ID generation, server deletion and then logout, and logout clears the
 * stored session either when the server confirms or when accountDeletionStatus is 1.
 */
package org.soldenex.soldenex.ui.settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.AccountDeletionResponse
import org.soldenex.soldenex.models.LogoutResponse
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.ui.settings.SettingsScreenEffect
import org.soldenex.soldenex.ui.settings.SettingsScreenEvent
import org.soldenex.soldenex.ui.settings.SettingsScreenState
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.changeAppLanguage

@HiltViewModel
class SettingsViewModel @Inject constructor(
    application: Application,
    private val dbMainRepository: IDBMainRepository,
    private val mainRepository: IMainRepository,
    private val protoPreferences: DatastorePreferences
) : AndroidViewModel(application) {

    /**
     * Receives every logout outcome: the server response on success, or a LogoutResponse built
     * from the error message and code on failure.
     */
    private val _logoutResponse = MutableLiveData<LogoutResponse>()

    /**
     * Holds the whole screen state; every change goes through update with copy, so concurrent
     * coroutines do not overwrite each other's fields.
     */
    private val _settingsState = MutableStateFlow(SettingsScreenState())
    val settingsState: StateFlow<SettingsScreenState> = _settingsState

    /**
     * Has no replay, so an effect reaches only collectors that are active when it is emitted; one
     * emitted while the screen is not collecting is lost.
     */
    private val _settingsEffect = MutableSharedFlow<SettingsScreenEffect>()
    val settingsEffect = _settingsEffect.asSharedFlow()

    /**
     * Routes each event to one or more private handlers; most return at once and do their work in
     * viewModelScope coroutines.
     */
    fun handleEvent(event: SettingsScreenEvent) {
        when (event) {
            is SettingsScreenEvent.GetCurrentLanguage -> getCurrentLanguage()
            is SettingsScreenEvent.GetUserPhoneNumber -> getUserPhoneNumber()
            is SettingsScreenEvent.DeleteMyAccountClicked -> deleteMyAccount()
            is SettingsScreenEvent.OnLanguageClicked -> showLanguagesDialog()
            is SettingsScreenEvent.OnOpenSourceClicked -> onOpenSourceClicked()
            is SettingsScreenEvent.OnLanguageSelected -> {
                hideLanguagesDialog()
                // Saving the language runs in its own coroutine, so changeAppLanguage on the next
                // line can run before the preference write finishes.
                updateLanguageInPreferences(event.language)
                changeAppLanguage(event.language)
            }
            is SettingsScreenEvent.HideLanguagesDialog -> hideLanguagesDialog()
            is SettingsScreenEvent.OnNavigateUpClicked -> onNavigateUp()
            is SettingsScreenEvent.OnDiagnosisClicked -> {
                // The dialog opens before the upload starts, so it is visible while
                // diagnosisUploadStatus still holds -1 from the last hide or its initial value.
                showDiagnosisDialog()
                uploadQueueDiagnostics()
            }
            is SettingsScreenEvent.OnCloseDiagnosisDialog -> hideDiagnosisDialog()
            is SettingsScreenEvent.OnCloseAccountDeletionDialog -> hideAccountDeletionDialog()
            is SettingsScreenEvent.OnDeleteMyAccountClicked -> showAccountDeletionDialog()
            is SettingsScreenEvent.OnTermsClicked -> onTermsClicked()
            is SettingsScreenEvent.OnPolicyClicked -> onPolicyClicked()
            is SettingsScreenEvent.OnLogoutButtonClicked -> logout()
            is SettingsScreenEvent.OnReUploadActivitiesClicked -> onReUploadActivities()
        }
    }

    private fun onReUploadActivities() {
        viewModelScope.launch {
            _settingsEffect.emit(SettingsScreenEffect.ReUploadActivityEffect)
        }
    }

    private fun onNavigateUp() {
        viewModelScope.launch {
            _settingsEffect.emit(SettingsScreenEffect.NavigateUpEffect)
        }
    }

    private fun onOpenSourceClicked() {
        viewModelScope.launch {
            _settingsEffect.emit(SettingsScreenEffect.OpenSourceClickedEffect)
        }
    }

    private fun onTermsClicked() {
        viewModelScope.launch {
            _settingsEffect.emit(SettingsScreenEffect.TermsClickedEffect)
        }
    }

    private fun onPolicyClicked() {
        viewModelScope.launch {
            _settingsEffect.emit(SettingsScreenEffect.PolicyClickedEffect)
        }
    }

    private fun logout() {
        viewModelScope.launch {
            val accessToken = protoPreferences.getAccessToken()
            // Each result emitted by the repository is handled in turn, so a flow that emits
            // several results posts several responses.
            mainRepository.logout(accessToken).collect {
                when (it) {
                    is ApiCallResult.OnSuccess -> {
                        val response = it.data
                        _logoutResponse.postValue(response)

                        // The tokens and user details are removed only after the server confirms
                        // logout. On failure they stay stored and only the error response is
                        // posted, unless the account has just been deleted.
                        clearStoredSession()
                    }

                    is ApiCallResult.OnFailure -> {
                        _logoutResponse.postValue(
                            LogoutResponse(
                                it.error.message.toString(),
                                it.code
                            )
                        )

                        // The account no longer exists on the server, so the stored session is
                        // removed even though the logout request failed.
                        if (_settingsState.value.accountDeletionStatus == 1) clearStoredSession()
                    }
                }
            }
        }
    }

    /**
     * The five preference deletions are suspend calls and run in sequence; logoutUser becomes true
     * only after all of them have finished, so the screen never reacts to a half-cleared session.
     */
    private suspend fun clearStoredSession() {
        protoPreferences.deleteAccessToken()
        protoPreferences.deleteRefreshToken()
        protoPreferences.deleteUsername()
        protoPreferences.deleteCurrentUserPhoneNumber()
        protoPreferences.deleteUserId()

        _settingsState.update { it.copy(logoutUser = true) }
    }

    private fun showDiagnosisDialog() {
        _settingsState.update { it.copy(showDiagnosisDialog = true) }
    }

    private fun hideDiagnosisDialog() {
        // Resetting diagnosisUploadStatus to -1 makes a reopened dialog start without the previous
        // upload's count.
        _settingsState.update {
            it.copy(
                showDiagnosisDialog = false,
                diagnosisUploadStatus = -1
            )
        }
    }

    private fun showLanguagesDialog() {
        _settingsState.update { it.copy(showLanguagesDialog = true) }
    }

    private fun hideLanguagesDialog() {
        _settingsState.update { it.copy(showLanguagesDialog = false) }
    }

    private fun uploadQueueDiagnostics() {
        viewModelScope.launch {
            // Each value the repository emits replaces diagnosisUploadStatus, so the dialog shows
            // the latest count rather than a total.
            dbMainRepository.uploadDiagnostics().collect { count ->
                _settingsState.update { it.copy(diagnosisUploadStatus = count) }
            }
        }
    }

    fun showAccountDeletionDialog() {
        _settingsState.update { it.copy(showDeleteAccountDialog = true) }
    }

    private fun hideAccountDeletionDialog() {
        _settingsState.update { it.copy(showDeleteAccountDialog = false) }
    }

    /**
     * A successful deletion ends in logout(), which clears the session even if the logout request
     * fails, because accountDeletionStatus is still 1 at that point.
     */
    private fun deleteMyAccount() {
        viewModelScope.launch {
            // 1 marks the deletion as in progress, -1 as failed
            _settingsState.update { it.copy(accountDeletionStatus = 1) }

            // On success the generated ID in apiResult.data.data is passed to the deletion
            // request. On failure the replacement flow emits nothing and only marks the status -1,
            // so collect receives nothing for that path.
            dbMainRepository.generateAccountDeletionID().flatMapConcat { apiResult ->
                when (apiResult) {
                    is ApiCallResult.OnSuccess -> dbMainRepository.deleteMyAccount(apiResult.data.data)
                    is ApiCallResult.OnFailure -> flow<ApiCallResult<AccountDeletionResponse>> { handleFailedAccountDeletion() }
                }
            }.collect { apiResult ->
                when (apiResult) {
                    is ApiCallResult.OnSuccess -> {
                        // The response body is a boolean, and only true counts as deleted; false
                        // is treated like a failed request and sets the status to -1.
                        if (apiResult.data.data) logout() else handleFailedAccountDeletion()
                    }

                    is ApiCallResult.OnFailure -> handleFailedAccountDeletion()
                }
            }
        }
    }


    /**
     * Launches its own coroutine so that it can be called from both the flow builder and collect;
     * the state update itself does not suspend.
     */
    private fun handleFailedAccountDeletion() {
        viewModelScope.launch {
            _settingsState.update { it.copy(accountDeletionStatus = -1) }
        }
    }

    private fun getUserPhoneNumber() {
        viewModelScope.launch {
            // The stored phone number is read inside the update lambda, so the copy keeps every
            // other field as it is when the read returns.
            _settingsState.update {
                it.copy(phoneNumber = protoPreferences.getCurrentUserPhoneNumber())
            }
        }
    }

    private fun getCurrentLanguage() {
        viewModelScope.launch {
            // Maps the stored locale tag to a display name, so "de-DE" becomes "German". Any tag
            // not listed leaves selectedLanguage unchanged.
            when (protoPreferences.getCurrentLanguage()) {
                "en-GB" -> {
                    _settingsState.update { it.copy(selectedLanguage = "English") }
                }

                "de-DE" -> {
                    _settingsState.update { it.copy(selectedLanguage = "German") }
                }

                "fr-FR" -> {
                    _settingsState.update { it.copy(selectedLanguage = "French") }
                }

                "pt-PT" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Portuguese") }
                }

                "es-ES" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Spanish") }
                }

                "sw-TZ" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Swahili") }
                }

                "in-ID" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Bahasa") }
                }

                "hr-HR" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Croatian") }
                }

                "lg-UG" -> {
                    _settingsState.update { it.copy(selectedLanguage = "Luganda") }
                }
            }
        }
    }

    private fun updateLanguageInPreferences(language: String) {
        viewModelScope.launch {
            // Stores the tag passed with OnLanguageSelected unchanged; getCurrentLanguage shows a
            // name only if that tag is one of the nine it matches.
            protoPreferences.setCurrentLanguage(language)
        }
    }
}
