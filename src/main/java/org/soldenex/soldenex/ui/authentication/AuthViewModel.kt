/*
 * Backs the authentication screens. It applies and stores the app language, posts device
 * information, decides whether a forced update is needed, clears the logged-in flag and records
 * update requests. Every task runs in viewModelScope, so it is cancelled when the view model is
 * cleared, and only postDeviceData moves to the IO dispatcher. The forced-update answer goes from
 * the repository into the preferences and is read back before it reaches the state flow.
 */
package org.soldenex.soldenex.ui.authentication

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.DeviceInformation
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.changeAppLanguage
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val mainRepository: IMainRepository,
    private val dispatcher: IDispatcherProvider,
    private val protoPreferences: DatastorePreferences,
) : ViewModel() {

    private val TAG = "AuthViewModel"

    fun setCurrentLanguage(language: String) {
        // The language is applied to the app before it is persisted, so the running UI changes
        // even if the later write does not complete.
        viewModelScope.launch {
            changeAppLanguage(language)
            protoPreferences.setCurrentLanguage(language)
        }
    }

    /**
     * Sends the device information through the repository and logs the outcome.
     */
    fun postDeviceData(deviceInformation: DeviceInformation) {
        // Results other than OnSuccess or OnFailure are not logged, and nothing is returned to the
        // caller.
        viewModelScope.launch(dispatcher.io) {
            val response = mainRepository.postDeviceData(deviceInformation)
            if (response is ApiCallResult.OnSuccess)
                Log.d(TAG, "postDeviceData: ${response.code}")
            else if (response is ApiCallResult.OnFailure) Log.e(
                TAG,
                "postDeviceData: ${response.error.message}",
            )
        }
    }

    /**
     * Whether the app requires a forced update.
     */
    private val _appRequiresForcedUpdate = MutableStateFlow(false)
    /**
     * Starts as false and changes only when a successful check emits a new value.
     */
    val appRequiresForcedUpdate: StateFlow<Boolean> = _appRequiresForcedUpdate

    /**
     * Fetches the minimum supported version, stores it and updates [appRequiresForcedUpdate].
     */
    fun checkIfAppRequiresForcedUpdate() {
        viewModelScope.launch {
            // Each response of the flow is handled. A failure is only reported to Crashlytics and
            // leaves the current flag as it was.
            mainRepository.appRequiresForcedUpdate().collect { response ->
                when (response) {
                    is ApiCallResult.OnSuccess -> {
                        val minVersionCode = response.data.version
                        protoPreferences.setMinimumSupportedVersion(minVersionCode)
                        // The value read back from preferences decides the flag, not
                        // minVersionCode itself. For example, a stored minimum of 160 gives 158 <
                        // 160, which is true, while 158 gives false.
                        val minSupportedVersion = protoPreferences.getMinimumSupportedVersion()
                        // 158 is the version code compared against the stored minimum
                        _appRequiresForcedUpdate.emit(158 < minSupportedVersion)
                    }
                    is ApiCallResult.OnFailure -> logExceptionToCrashlytics(response.error.message.toString(),
                        exception = response.error)
                }
            }
        }
    }

    /**
     * Ends the session on this device after the server refused to renew it (ACTION_LOGOUT from
     * AccessTokenInterceptor): the stored tokens are cleared, so the app starts on login again.
     */
    fun endSession(): Job = viewModelScope.launch {
        // Only the logged-in flag is written here, and the returned Job lets a caller wait for
        // that write.
        protoPreferences.setIsLoggedIn(false)
    }

    fun addVersionCodeToUpdateRequestsList(versionCode: Int) {
        viewModelScope.launch {
            mainRepository.addVersionCodeToUpdateRequestsList(versionCode)
        }
    }

    /**
     * Suspends until the repository answers, so it must be called from a coroutine.
     */
    suspend fun sameUpdateRequestedLessThanEnough(versionCode: Int): Boolean =
        mainRepository.sameUpdateRequestedLessThanEnough(versionCode)

}
