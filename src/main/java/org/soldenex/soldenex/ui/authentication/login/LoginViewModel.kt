/*
 * Runs the login screen: it keeps a `LoginState` in a `StateFlow` for the UI to render and sends
 * one-off `LoginEffect` values (navigation, toasts, loading dialog) through a `SharedFlow`. UI
 * events enter through `handleEvent`, which hands each one to a private handler that usually
 * launches a coroutine and replaces the state with a modified copy. A login click joins the
 * country code and the cleaned number, checks it locally, then collects
 * `repository.validatePhoneNumber` results. On success the number is saved to preferences before
 * the navigation effect goes out. Choosing a language saves its code and applies it, and loading
 * the current language falls back to en-GB.
 */
package org.soldenex.soldenex.ui.authentication.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.ui.authentication.shared.getSupportedLanguages
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.StringResolver
import org.soldenex.soldenex.util.changeAppLanguage
import org.soldenex.soldenex.util.cleanE161PhoneNumber
import org.soldenex.soldenex.util.isPhoneNumberValid
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: IMainRepository,
    private val protoPreferences: DatastorePreferences
) : ViewModel() {

    /**
     * Every handler changes this through `update` with `copy`, so concurrent launches keep each
     * other's fields instead of overwriting them.
     */
    private val _loginState = MutableStateFlow(LoginState())
    val loginState: StateFlow<LoginState> get() = _loginState

    /**
     * With the default settings (no replay, no extra buffer), an effect emitted while nothing
     * collects is dropped. When collectors are present, `emit` suspends until they have received
     * it.
     */
    private val _loginEffect = MutableSharedFlow<LoginEffect>()
    val loginEffect: SharedFlow<LoginEffect> get() = _loginEffect.asSharedFlow()


    /**
     * Every branch only launches work on `viewModelScope` or combines such calls, so this returns
     * without waiting for state changes or effects.
     */
    fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.OnPhoneNumberChanged -> onPhoneNumberChanged(event.phoneNumber)
            is LoginEvent.OnCountryCodeChanged -> onCountryCodeChanged(event.countryCode)
            is LoginEvent.OnLoginClicked -> onLoginButtonClicked()
            is LoginEvent.OnClearState -> clearState()
            is LoginEvent.OnRegisterClicked -> navigateToRegistration()
            is LoginEvent.OnHideLoadingDialog -> hideLoadingDialog()
            is LoginEvent.OnShowLoadingDialog -> showLoadingDialog()
            is LoginEvent.OnNavigateUp -> navigateUp()
            is LoginEvent.OnShowBottomSheet -> showBottomSheet()
            is LoginEvent.OnHideBottomSheet -> hideBottomSheet()
            is LoginEvent.OnLanguageSelected -> onLanguageSelected(event.country)
            is LoginEvent.OnLocationSelected -> onLocationSelected(event.country)
            is LoginEvent.OnLoadCurrentLanguage -> loadCurrentLanguage()
            is LoginEvent.OnHideOtpChannelBottomSheet -> toggleOtpChannelBottomSheet(false)
            is LoginEvent.OnShowOtpChannelBottomSheet -> toggleOtpChannelBottomSheet(true)
            is LoginEvent.OnOtpChannelChanged -> {
                // Called on the main thread, these launches run in call order up to their first
                // suspension on `viewModelScope`'s immediate main dispatcher. As a result, the
                // channel is set and the sheet closed before `onLoginButtonClicked` reads
                // `_loginState.value`.
                onOtpChannelChanged(event.otpChannel)
                toggleOtpChannelBottomSheet(false)
                onLoginButtonClicked()
            }
        }
    }

    private fun loadCurrentLanguage() {
        viewModelScope.launch {
            val language = protoPreferences.getCurrentLanguage()
            try {
                // `first` throws `NoSuchElementException` when no supported entry has the stored
                // code. The catch logs that and picks the en-GB entry instead, and whichever entry
                // is found becomes `selectedLocale`.
                getSupportedLanguages().first { it.languageCode == language }
            } catch (e: Exception) {
                logExceptionToCrashlytics(e.message.toString(), e)
                // fallback to default
                getSupportedLanguages().first { it.languageCode == "en-GB" }
            }.also { supportedLanguage ->
                _loginState.update { state -> state.copy(selectedLocale = supportedLanguage) }
            }
        }
    }

    /**
     * The state is updated first so the UI shows the choice at once. The code is then saved so
     * that `loadCurrentLanguage` finds it later, and only after that is the app language changed.
     */
    private fun onLanguageSelected(country: Country) {
        viewModelScope.launch {
            _loginState.update { state -> state.copy(selectedLocale = country) }
            protoPreferences.setCurrentLanguage(country.languageCode)
            changeAppLanguage(country.languageCode)
        }
    }

    /**
     * Both the dialling code and the country are set together, so the next login uses this
     * country's `phoneCode`.
     */
    private fun onLocationSelected(country: Country) {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    countryCode = country.phoneCode,
                    selectedCountry = country
                )
            }
        }
    }

    private fun onOtpChannelChanged(otpChannel: String) {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(otpChannel = otpChannel)
            }
        }
    }

    private fun toggleOtpChannelBottomSheet(toggle: Boolean) {
        viewModelScope.launch {
            _loginState.update { state -> state.copy(showOtpChannelBottomSheet = toggle) }
        }
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _loginEffect.emit(
                LoginEffect.NavigateUpEffect
            )
        }
    }

    private fun showBottomSheet() {
        viewModelScope.launch {
            _loginState.update { state -> state.copy(showBottomSheet = true) }
        }
    }

    private fun hideBottomSheet() {
        viewModelScope.launch {
            _loginState.update { state -> state.copy(showBottomSheet = false) }
        }
    }

    private fun showLoadingDialog() {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    isLoading = true
                )
            }
        }
    }

    private fun hideLoadingDialog() {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * Only input, error, loading and sheet flags are reset. `countryCode`, `selectedCountry`,
     * `selectedLocale` and `otpChannel` keep their values.
     */
    private fun clearState() {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    phoneNumber = "",
                    isLoading = false,
                    phoneNumberError = false,
                    showBottomSheet = false
                )
            }
        }
    }

    private fun navigateToRegistration() {
        viewModelScope.launch {
            _loginEffect.emit(
                LoginEffect.NavigateToRegistrationEffect
            )
        }
    }

    /**
     * The error flag tests only the cleaned local number, without the country code. The login
     * click instead tests the code and the number joined together, so the two checks can disagree.
     */
    private fun onPhoneNumberChanged(phoneNumber: String) {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    phoneNumber = phoneNumber,
                    phoneNumberError = !isPhoneNumberValid(
                        cleanE161PhoneNumber(phoneNumber)
                    )
                )
            }
        }
    }

    private fun onCountryCodeChanged(countryCode: String) {
        viewModelScope.launch {
            _loginState.update { state ->
                state.copy(
                    countryCode = countryCode
                )
            }
        }
    }

    private fun onLoginButtonClicked() {
        viewModelScope.launch {
            // Reads a snapshot of the state; changes made after this point do not affect this
            // attempt.
            _loginState.value.let { state ->
                val phoneNumber = buildString {
                    append(state.countryCode)
                    append(cleanE161PhoneNumber(state.phoneNumber))
                }.removePrefix("+")
                if (isPhoneNumberValid(phoneNumber)) {
                    // The dialog is shown before the request starts, and both result branches in
                    // `loginUser` emit `HideLoadingDialogEffect`.
                    _loginEffect.emit(LoginEffect.ShowLoadingDialogEffect)
                    loginUser(phoneNumber)
                } else {
                    _loginEffect.emit(
                        LoginEffect.ShowToastEffect(
                            StringResolver.StringResource(R.string.fill_textfields_tip)
                        )
                    )
                }
            }
        }
    }

    /**
     * Collects every result the repository flow emits. Results other than success or failure fall
     * to the empty `else` branch and change nothing.
     */
    private fun loginUser(phoneNumber: String) {
        viewModelScope.launch {
            repository.validatePhoneNumber(phoneNumber)
                .collect { response ->
                    when (response) {
                        is ApiCallResult.OnSuccess -> {
                            // The number is stored only after the server accepts it, and before
                            // the OTP screen, which reads it from preferences, is opened.
                            saveCurrentPhoneNumberToPreferences(phoneNumber)
                            _loginEffect.emit(LoginEffect.HideLoadingDialogEffect)
                            // The server's `isActive` flag chooses the next screen: an active
                            // number goes to OTP entry, any other goes to phone verification.
                            if (response.data.data.isActive) {
                                _loginEffect.emit(LoginEffect.NavigateToOtpEffect)
                            } else {
                                _loginEffect.emit(LoginEffect.VerifyPhoneEffect)
                            }
                        }

                        is ApiCallResult.OnFailure -> {
                            _loginEffect.emit(
                                LoginEffect.HideLoadingDialogEffect
                            )
                            // For example, 404 shows the "not found" message and 499 the
                            // connection message, while any unlisted code such as 500 falls to
                            // `general_error`.
                            val errorRes = when (response.code) {
                                400 -> R.string.message_phone_number_incorrect
                                404 -> R.string.message_phone_number_not_found
                                499 -> R.string.message_check_connection
                                else -> R.string.general_error
                            }

                            _loginEffect.emit(
                                LoginEffect.ShowToastEffect(
                                    StringResolver.StringResource(errorRes)
                                )
                            )
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * This suspends until the preference write returns, so the effects that follow it in
     * `loginUser` are emitted only after that point.
     */
    private suspend fun saveCurrentPhoneNumberToPreferences(phoneNumber: String) {
        protoPreferences.setCurrentUserPhoneNumber(phoneNumber)
    }

}
