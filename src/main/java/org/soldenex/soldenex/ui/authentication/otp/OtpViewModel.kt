/*
 * Drives the one-time-passcode screen: screen events become updates to one OtpScreenState flow,
 * and one-shot OtpScreenEffect emissions drive toasts, dialogs and navigation. Typing a code
 * updates state. Once it reaches four characters, the auth type picks either the repository's
 * registration check or the login use case. On success, tokens and user data are written to
 * DatastorePreferences before home is requested. Requesting or resending a code reads the stored
 * phone number, logs an analytics event and maps failures to toast texts. A resend also raises the
 * try count and starts a two-minute countdown, kept in one nullable field so only one runs at a
 * time.
 */
package org.soldenex.soldenex.ui.authentication.otp

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.sql.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.ValidateOTPRegistration
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.StringResolver
import org.soldenex.soldenex.util.toIsoString

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val protoPreferences: DatastorePreferences,
    private val requestOtpUseCase: RequestOtpUseCase,
    private val otpLoginUseCase: OtpLoginUseCase,
    private val repository: IMainRepository,
    private val analytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Every change goes through update { copy(...) }, which swaps the whole state atomically, so
     * concurrent coroutines that each change one field do not overwrite each other's fields.
     */
    private val _otpState = MutableStateFlow(OtpScreenState())
    val otpState: StateFlow<OtpScreenState> = _otpState
    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors take
     * the effect, and an effect emitted while nothing collects is dropped rather than kept for
     * later.
     */
    private val _otpEffect = MutableSharedFlow<OtpScreenEffect>()
    val otpEffect: SharedFlow<OtpScreenEffect> = _otpEffect.asSharedFlow()

    /**
     * Non-null exactly while a countdown is running; onFinish and cancelCountdownTimer reset it to
     * null, which is what lets startCountdownTimer run again.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Single entry point from the screen: each event maps to one private handler, and most
     * handlers only launch a state change or an effect emission.
     */
    fun handleEvent(event: OtpScreenEvent) {
        when (event) {
            is OtpScreenEvent.OnOtpChanged -> onOtpChanged(event.otp, event.authType)
            is OtpScreenEvent.OnGetCurrentPhoneNumber -> getCurrentPhoneNumber()
            is OtpScreenEvent.OnRequestOtp -> requestOtp(event.otpChannel)
            is OtpScreenEvent.OnNavigateToHome -> navigateToHome()
            is OtpScreenEvent.OnShowLoadingDialogEvent -> showLoadingDialog()
            is OtpScreenEvent.OnHideLoadingDialogEvent -> hideLoadingDialog()
            is OtpScreenEvent.OnNavigateUp -> navigateUp()
            is OtpScreenEvent.OnResendOtpClicked -> resendOtp(event.otpChannel)
            is OtpScreenEvent.OnShowResendingOtpEvent -> showResendingOtpDialog()
            is OtpScreenEvent.OnHideResendingOtpEvent -> hideResendingOtpDialog()
            is OtpScreenEvent.OnTimeCounterFinish -> startCountdownTimer()
            is OtpScreenEvent.OnPrivacyPolicyClicked -> showGDPRConsentDialog()
            is OtpScreenEvent.OnHideGDPRConditionsClicked -> hideGDPRConsentDialog()
        }
    }

    private fun startCountdownTimer() {
        // A second start while the timer runs is ignored, so resending during a countdown neither
        // restarts nor duplicates it.
        if (countDownTimer != null) return
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    onShowResendPasscode = true
                )
            }
        }
            // CountDownTimer posts its callbacks through a Handler on the creating thread's
            // Looper; resendOtp creates it from viewModelScope, which runs on the main thread.
            countDownTimer = object : CountDownTimer(
                120000L,
                1000L
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates: millisUntilFinished 95400 gives 95 seconds, 1
                    // minute and 35 seconds, so the state shows "01:35".
                    val secondsRemaining = millisUntilFinished / 1000
                    val minutes = secondsRemaining / 60
                    val seconds = secondsRemaining % 60
                    val timeLeftFormatted = String.format("%02d:%02d", minutes, seconds)

                    viewModelScope.launch {
                        _otpState.update { currentState ->
                            currentState.copy(
                                timer = timeLeftFormatted
                            )
                        }
                    }
                }

                /**
                 * Only the running flag and the timer are cleared, so a resend can start a new
                 * countdown. The last timeLeft text from onTick stays in state.
                 */
                override fun onFinish() {
                    countDownTimer = null
                    viewModelScope.launch {
                        _otpState.update { currentState ->
                            currentState.copy(
                                onShowResendPasscode = false
                            )
                        }
                    }
                }
            }.start()
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onShowResendPasscode keeps its current
     * value after this; only the field is cleared so a later start is allowed.
     */
    fun cancelCountdownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _otpEffect.emit(OtpScreenEffect.NavigateUpEffect)
        }
    }

    /**
     * The network handlers never set isLoading themselves; they emit Show/HideLoadingDialogEffect,
     * and this flag changes only through OnShowLoadingDialogEvent and OnHideLoadingDialogEvent.
     */
    private fun showLoadingDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    isLoading = true
                )
            }
        }
    }

    private fun hideLoadingDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun showGDPRConsentDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    showGDPRDialog = true
                )
            }
        }
    }

    private fun hideGDPRConsentDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    showGDPRDialog = false
                )
            }
        }
    }

    private fun showResendingOtpDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    isResendingOtp = true
                )
            }
        }
    }

    private fun hideResendingOtpDialog() {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    isResendingOtp = false
                )
            }
        }
    }

    private fun navigateToHome() {
        viewModelScope.launch {
            _otpEffect.emit(OtpScreenEffect.NavigateToHomeEffect)
        }
    }

    /**
     * The new text is stored first, and the checks below read it back from state. Any length other
     * than exactly four, or an unmatched authType, only updates the text. Each edit that brings
     * the code back to four characters sends a new request.
     */
    private fun onOtpChanged(otp: String, authType: String) {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    otp = otp
                )
            }

            // Registration and phone verification share the same repository check; only
            // AUTH_TYPE_LOGIN goes through otpLoginUseCase.
            if (_otpState.value.otp.length == 4 && authType == "AUTH_TYPE_REGISTRATION") {
                _otpEffect.emit(OtpScreenEffect.ShowLoadingDialogEffect)
                // Both validateUserAndLogin and login launch their own coroutine, so this returns
                // at once. The phone number comes from state, so it is only the stored one if
                // OnGetCurrentPhoneNumber has already completed.
                validateUserAndLogin(_otpState.value.phoneNumber, _otpState.value.otp)
            }
            if (_otpState.value.otp.length == 4 && authType == "AUTH_TYPE_VERIFY_PHONE") {
                _otpEffect.emit(OtpScreenEffect.ShowLoadingDialogEffect)
                validateUserAndLogin(_otpState.value.phoneNumber, _otpState.value.otp)
            }
            if (_otpState.value.otp.length == 4 && authType == "AUTH_TYPE_LOGIN") {
                _otpEffect.emit(OtpScreenEffect.ShowLoadingDialogEffect)
                login(_otpState.value.phoneNumber, _otpState.value.otp)
            }
        }
    }

    /**
     * Collects every result the repository flow emits. Results other than success or failure, such
     * as a loading value, are ignored here, since the loading dialog was already requested.
     */
    private fun validateUserAndLogin(phoneNumber: String, otp: String) {
        viewModelScope.launch {
            repository.validateOTPRegistration(
                ValidateOTPRegistration(
                    otp,
                    phoneNumber
                )
            ).collect { result ->
                when (result) {
                    is ApiCallResult.OnSuccess -> {
                        // The session is stored before home opens, since home's first calls
                        // read the tokens from preferences.
                        setAccessToken(result.data.data.token)
                        setRefreshToken(result.data.data.refreshToken)
                        setUserId(result.data.data.userId)
                        setUsername(result.data.data.username)
                        updateIsFirstTimeUserInPreferences()
                        setIsLoggedIn()
                        _otpEffect.emit(
                            OtpScreenEffect.HideLoadingDialogEffect
                        )
                        _otpEffect.emit(
                            OtpScreenEffect.NavigateToHomeEffect
                        )
                    }

                    is ApiCallResult.OnFailure -> {
                        // The dialog is hidden before the toast on failure too. A null error
                        // message becomes the text "null" through toString().
                        _otpEffect.emit(
                            OtpScreenEffect.HideLoadingDialogEffect
                        )
                        _otpEffect.emit(
                            OtpScreenEffect.ShowToastEffect(
                                StringResolver.DynamicString(
                                    result.error.message.toString()
                                )
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Uses collectLatest, so if the use case emits again while a success is still writing
     * preferences, that block is cancelled and the newer result is handled instead.
     */
    private fun login(phoneNumber: String, otp: String) {
        viewModelScope.launch {
            otpLoginUseCase(phoneNumber, otp).collectLatest { result ->
                when (result) {
                    is ApiCallResult.OnSuccess -> {
                        setAccessToken(result.data.data.token)
                        setRefreshToken(result.data.data.refreshToken)
                        setUserId(result.data.data.userId)
                        setUsername(result.data.data.username)
                        // This path writes the same token and user fields as validateUserAndLogin,
                        // then hides the loading dialog and requests home.
                        updateIsFirstTimeUserInPreferences()
                        _otpEffect.emit(
                            OtpScreenEffect.HideLoadingDialogEffect
                        )
                        _otpEffect.emit(
                            OtpScreenEffect.NavigateToHomeEffect
                        )
                    }

                    is ApiCallResult.OnFailure -> {
                        _otpEffect.emit(
                            OtpScreenEffect.HideLoadingDialogEffect
                        )
                        _otpEffect.emit(
                            OtpScreenEffect.ShowToastEffect(
                                StringResolver.DynamicString(
                                    result.error.message.toString()
                                )
                            )
                        )
                    }

                    else -> Unit
                }

            }
        }
    }

    /**
     * Copies the phone number saved in preferences into state, where the OTP submit paths and the
     * analytics event read it.
     */
    private fun getCurrentPhoneNumber() {
        viewModelScope.launch {
            val phoneNumber = protoPreferences.getCurrentUserPhoneNumber()
            _otpState.update { currentState ->
                currentState.copy(
                    phoneNumber = phoneNumber
                )
            }
        }
    }

    /**
     * Fetches the phone number from preferences itself rather than from state, while the analytics
     * event logged first reads the state's copy.
     */
    private fun requestOtp(otpChannel: String) {
        viewModelScope.launch {
            trackOtpRequestEvents(otpChannel)
            val phoneNumber = protoPreferences.getCurrentUserPhoneNumber()
            requestOtpUseCase(phoneNumber, otpChannel).collect { result ->
                when (result) {
                    is ApiCallResult.OnSuccess -> {
                        // On success only the resending dialog is hidden; the code itself arrives
                        // outside the app and is typed by the user.
                        _otpEffect.emit(
                            OtpScreenEffect.HideResendingOtpEffect
                        )
                    }

                    is ApiCallResult.OnFailure -> {
                        _otpEffect.emit(
                            OtpScreenEffect.HideResendingOtpEffect
                        )
                        // Only the result code is used to pick the message: 403 shows the
                        // valid_otp_hint resource, and every other code shows general_error. The
                        // server text is not shown.
                        when (result.code) {
                            403 -> _otpEffect.emit(
                                OtpScreenEffect.ShowToastEffect(
                                    StringResolver.StringResource(
                                        R.string.valid_otp_hint
                                    )
                                )
                            )

                            else -> {
                                _otpEffect.emit(
                                    OtpScreenEffect.ShowToastEffect(
                                        StringResolver.StringResource(
                                            R.string.general_error
                                        )
                                    )
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The try count is raised before requestOtp runs, so the analytics event for the first resend
     * logs a retry count of 1.
     */
    private fun resendOtp(otpChannel: String) {
        viewModelScope.launch {
            _otpState.update { currentState ->
                currentState.copy(
                    otpTryCount = currentState.otpTryCount + 1
                )
            }
            _otpEffect.emit(
                OtpScreenEffect.ShowResendingOtpEffect
            )
            // requestOtp launches its own coroutine and returns at once, so the countdown starts
            // without waiting for the request result.
            requestOtp(otpChannel)
            // If a countdown is still running, this call does nothing, so repeated resends within
            // two minutes keep the first timer.
            startCountdownTimer()
        }
    }

    /**
     * Logged as a SELECT_CONTENT event with the chosen channel as item name, plus custom
     * parameters read from current state at the moment of the call.
     */
    private fun trackOtpRequestEvents(otpChannel: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.ITEM_ID, "otp_channel")
            param(FirebaseAnalytics.Param.ITEM_NAME, otpChannel)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "radio_button")
            param(
                "user_phone_number", _otpState.value.phoneNumber.toString()
            )
            // The Int count is widened to Double to match one of the param overloads that the
            // analytics builder accepts.
            param("otp_retry_count", _otpState.value.otpTryCount.toDouble())
            param("timestamp", Timestamp(System.currentTimeMillis()).toIsoString())
        }
    }

    private suspend fun setAccessToken(accessToken: String) {
        protoPreferences.setAccessToken(accessToken)
    }

    private suspend fun setRefreshToken(refreshToken: String) {
        protoPreferences.setRefreshToken(refreshToken)
    }

    /**
     * The API gives an Int id while the preference stores a Long, so it is widened here; every Int
     * fits without loss.
     */
    private suspend fun setUserId(userId: Int) {
        protoPreferences.setUserId(userId.toLong())
    }

    private suspend fun setUsername(username: String) {
        protoPreferences.setUsername(username)
    }

    /**
     * Both successful submit paths set this to false, whatever its value was before.
     */
    private suspend fun updateIsFirstTimeUserInPreferences() {
        protoPreferences.setIsFirstTimeUser(false)
    }

    private suspend fun setIsLoggedIn() {
        protoPreferences.setIsLoggedIn(true)
    }
}
