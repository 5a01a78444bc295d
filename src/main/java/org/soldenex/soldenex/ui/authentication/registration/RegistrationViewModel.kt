/*
 * Drives the registration screen: the UI sends RegistrationEvent values into handleEvent, which
 * routes each one to a handler that either copies a new RegistrationState into a StateFlow or
 * emits a one-shot RegistrationEffect on a SharedFlow. Field edits store the raw input together
 * with validity flags. The register action reads the current state snapshot, validates it, builds
 * a RegisterMobileUser and passes it to the repository with the stored FCM token. On success the
 * phone number and full name are written to DatastorePreferences before the OTP navigation effect
 * is sent; on failure the response code picks a toast message. Language and location choices
 * update state, and a language choice is also persisted and applied app-wide.
 */
package org.soldenex.soldenex.ui.authentication.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.models.RegisterMobileUser
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.ui.authentication.shared.getCountryList
import org.soldenex.soldenex.ui.authentication.shared.getSupportedLanguages
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.StringResolver
import org.soldenex.soldenex.util.changeAppLanguage
import org.soldenex.soldenex.util.cleanE161PhoneNumber
import org.soldenex.soldenex.util.isFormInputValid
import org.soldenex.soldenex.util.isPhoneNumberValid
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val repository: IMainRepository,
    private val protoPreferences: DatastorePreferences
) : ViewModel() {
    /**
     * Single source of UI state; every handler changes it through update with a data-class copy,
     * so fields not named in a copy keep their values.
     */
    private val _registrationState = MutableStateFlow(RegistrationState())
    /**
     * Exposed under the read-only StateFlow type so the screen can observe state but not set it.
     */
    val registrationState: StateFlow<RegistrationState> get() = _registrationState

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is dropped
     * rather than queued, and emit suspends until the current collectors have taken it.
     */
    private val _registrationEffect = MutableSharedFlow<RegistrationEffect>()
    val registrationEffect: SharedFlow<RegistrationEffect> get() = _registrationEffect.asSharedFlow()

    /**
     * Single entry point for the screen; each branch delegates to one handler, except the OTP
     * channel branch, which chains three.
     */
    fun handleEvent(event: RegistrationEvent) {
        when (event) {
            is RegistrationEvent.OnGetCurrentLanguage -> loadCurrentLanguage()
            is RegistrationEvent.OnFirstNameChanged -> onFirstNameChanged(event.firstName)
            is RegistrationEvent.OnLastNameChanged -> onLastNameChanged(event.lastName)
            is RegistrationEvent.OnPhoneNumberChanged -> onPhoneNumberChanged(event.phoneNumber)
            is RegistrationEvent.OnCountryCodeChanged -> onCountryCodeChanged(
                event.countryCode,
                event.country
            )

            is RegistrationEvent.OnShowPrivacyPolicy -> showGDPRConsentDialog()
            is RegistrationEvent.OnHidePrivacyPolicy -> hideGDPRConsentDialog()
            is RegistrationEvent.OnHideLoadingDialog -> hideLoadingDialog()
            is RegistrationEvent.OnNavigateUp -> navigateUp()
            is RegistrationEvent.OnLoginButtonClicked -> navigateToLogin()
            is RegistrationEvent.OnShowLoadingDialog -> showLoadingDialog()
            is RegistrationEvent.OnShowBottomSheet -> showBottomSheet()
            is RegistrationEvent.OnHideBottomSheet -> hideBottomSheet()
            is RegistrationEvent.OnLanguageSelected -> onLanguageSelected(event.country)
            is RegistrationEvent.OnLocationSelected -> onLocationSelected(event.country)
            is RegistrationEvent.OnOtpChannelChanged -> {
                // The chosen channel is stored and the channel sheet is closed before the register
                // step starts.
                onOtpChannelChanged(event.otpChannel)
                toggleOtpChannelBottomSheet(false)
                // Picking a channel also submits the form; onRegisterButtonClicked re-validates
                // the fields and may emit a toast instead of registering.
                onRegisterButtonClicked()
            }
            is RegistrationEvent.OnHideOtpChannelBottomSheet -> toggleOtpChannelBottomSheet(false)
            is RegistrationEvent.OnShowOtpChannelBottomSheet -> toggleOtpChannelBottomSheet(true)
            // These two branches match object instances without is, so they compare by equality
            // rather than by type.
            RegistrationEvent.OnClearState -> clearState()
            RegistrationEvent.OnRegisterButtonClicked -> onRegisterButtonClicked()
        }
    }

    // loads current language from preferences, falling back to en-GB
    private fun loadCurrentLanguage() {
        viewModelScope.launch {
            val currentLanguage = protoPreferences.getCurrentLanguage()
            val latestLanguage = try {
                // first throws NoSuchElementException when no supported language has the stored
                // code, which sends control into the catch below.
                getSupportedLanguages().first { it.languageCode == currentLanguage }
            } catch (e: Exception) {
                logExceptionToCrashlytics(
                    e.message.toString(),
                    e
                )
                // This second lookup is not guarded, so getSupportedLanguages() must contain an
                // en-GB entry for the fallback to succeed.
                getSupportedLanguages().first { it.languageCode == "en-GB" }
            }
            _registrationState.update {
                it.copy(
                    selectedLocale = latestLanguage
                )
            }
        }
    }

    // handles language selection and applies it to the app
    private fun onLanguageSelected(country: Country) {
        viewModelScope.launch {
            // State changes first, so the selector shows the new locale even while the preference
            // write below is still suspended.
            _registrationState.update {
                it.copy(
                    selectedLocale = country
                )
            }
            // persist the chosen language, then switch the app to it
            protoPreferences.setCurrentLanguage(country.languageCode)
            // Runs only after the preference write returns, so the applied language and the stored
            // one agree.
            changeAppLanguage(country.languageCode)
        }
    }

    // handles location selection and updates user location/phone country code
    private fun onLocationSelected(country: Country) {
        viewModelScope.launch {
            // Name, phone code and selected country are set in one copy, so observers never see a
            // country paired with another country's dialling code.
            _registrationState.update {
                it.copy(
                    country = country.name,
                    countryCode = country.phoneCode,
                    selectedCountry = country
                )
            }
        }
    }

    private fun onOtpChannelChanged(otpChannel: String) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    otpChannel = otpChannel
                )
            }
        }
    }

    /**
     * One setter serves both directions; the event branches pass true to open the sheet and false
     * to close it.
     */
    private fun toggleOtpChannelBottomSheet(toggle: Boolean) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    showOtpChannelBottomSheet = toggle
                )
            }
        }
    }

    private fun showBottomSheet() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    showBottomSheet = true
                )
            }
        }
    }

    private fun hideBottomSheet() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    showBottomSheet = false
                )
            }
        }
    }

    /**
     * Navigation goes out as an effect rather than as state, so it fires once per emission and is
     * not re-delivered to a new collector.
     */
    private fun navigateToLogin() {
        viewModelScope.launch {
            _registrationEffect.emit(RegistrationEffect.NavigateToLoginEffect)
        }
    }

    private fun navigateUp() {
        viewModelScope.launch {
            _registrationEffect.emit(RegistrationEffect.NavigateUpEffect)
        }
    }

    /**
     * The loading flag lives in state here, while registration signals loading through the
     * ShowLoadingDialogEffect and HideLoadingDialogEffect effects instead.
     */
    private fun showLoadingDialog() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    isLoading = true
                )
            }
        }
    }

    private fun hideLoadingDialog() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun showGDPRConsentDialog() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    showPrivacyPolicy = true
                )
            }
        }
    }

    private fun hideGDPRConsentDialog() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    showPrivacyPolicy = false
                )
            }
        }
    }

    /**
     * Keeps the raw text even when it is invalid; firstNameError is simply the negation of
     * isFormInputValid on that text.
     */
    private fun onFirstNameChanged(firstName: String) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    firstName = firstName,
                    firstNameError = !isFormInputValid(firstName)
                )
            }
        }
    }

    private fun onLastNameChanged(lastName: String) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    lastName = lastName,
                    lastNameError = !isFormInputValid(lastName)
                )
            }
        }
    }

    /**
     * Validation runs on the cleaned number while the raw text is kept, so the field shows exactly
     * what was typed.
     */
    private fun onPhoneNumberChanged(phoneNumber: String) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    phoneNumber = phoneNumber,
                    phoneNumberError = !isPhoneNumberValid(cleanE161PhoneNumber(phoneNumber))
                )
            }
        }
    }

    /**
     * Unlike onLocationSelected, this leaves selectedCountry unchanged.
     */
    private fun onCountryCodeChanged(countryCode: String, country: String) {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    country = country,
                    countryCode = countryCode
                )
            }
        }
    }

    private fun onRegisterButtonClicked() {
        viewModelScope.launch {
            // Reads one snapshot of state, so all the fields below come from the same moment.
            val registrationState = _registrationState.value
            val firstName = registrationState.firstName
            val lastName = registrationState.lastName
            val countryCode = registrationState.countryCode
            val phoneNumber = cleanE161PhoneNumber(registrationState.phoneNumber)
            val country = registrationState.country
            // For example, countryCode "+44" and a cleaned number "7700900123" give
            // "+447700900123", then "447700900123"; a code stored as "44" gives the same result,
            // and removePrefix strips at most one leading plus.
            val internationalizedPhoneNumber = "$countryCode$phoneNumber".removePrefix("+")

            // perform field check and ensure they are not empty or invalid
            if (!isFormInputValid(firstName)
                || !isFormInputValid(lastName)
                || !isFormInputValid(internationalizedPhoneNumber)
                || !isFormInputValid(phoneNumber)
            ) {
                // Any failing check ends the click with a hint toast; no loading dialog is shown
                // and nothing is sent.
                _registrationEffect.emit(
                    RegistrationEffect.ShowToastEffect(
                        message = StringResolver.StringResource(R.string.fill_textfields_tip)
                    )
                )
                return@launch
            }
            // if there are no issues, try to register the user on the backend
            _registrationEffect.emit(RegistrationEffect.ShowLoadingDialogEffect)
            // Collapses each whitespace run to one space and trims the ends, e.g. "  Anna   Maria
            // " becomes "Anna Maria"; this affects only the payload, while state keeps the typed
            // text.
            val trimmedFirstName = firstName.replace("\\s+".toRegex(), " ").trim()
            val trimmedLastName = lastName.replace("\\s+".toRegex(), " ").trim()

            // The plus sign is added back here, so the backend receives "+447700900123" while
            // preferences later store the digits without it.
            val registerMobileUser = RegisterMobileUser(
                firstName = trimmedFirstName,
                lastName = trimmedLastName,
                country = country,
                phoneNumber = "+$internationalizedPhoneNumber"
            )
            // Register the user on the backend and save their information to shared preferences
            registerNewUser(registerMobileUser)
        }
    }

    /**
     * Runs in its own coroutine; the preference saves re-read state after the network call returns
     * rather than reusing this payload.
     */
    private fun registerNewUser(registerMobileUser: RegisterMobileUser) {
        viewModelScope.launch {
            // The token read from preferences is passed to the repository together with the user.
            val fcmToken = protoPreferences.getFCMToken()
            val response = repository.registerMobileUser(
                registerMobileUser,
                fcmToken
            )
            // Only OnSuccess and OnFailure are handled; any other ApiCallResult sends no effect.
            if (response is ApiCallResult.OnSuccess) {
                // Saved before navigating: the OTP screen reads the phone number from preferences.
                saveUserInformationToSharedPreferences()
                _registrationEffect.emit(RegistrationEffect.HideLoadingDialogEffect)
                _registrationEffect.emit(RegistrationEffect.NavigateToOtpEffect)
            } else if (response is ApiCallResult.OnFailure) {
                _registrationEffect.emit(RegistrationEffect.HideLoadingDialogEffect)
                // when takes the first matching branch, so 409 is handled here before the 400..500
                // range is tested.
                when (response.code) {
                    409 -> {
                        _registrationEffect.emit(
                            RegistrationEffect.ShowToastEffect(
                                message = StringResolver.StringResource(
                                    R.string.phone_number_already_exists
                                )
                            )
                        )
                        // An existing number sends the user to the login screen after the toast.
                        _registrationEffect.emit(RegistrationEffect.NavigateToLoginEffect)
                    }

                    in 400..500 -> {
                        _registrationEffect.emit(RegistrationEffect.HideLoadingDialogEffect)
                        // The range 400..500 includes both ends; 400 and 499 get specific
                        // messages, every other code in the range, such as 404 or 500, gets the
                        // general one, and failure codes outside the range show no toast.
                        val messageInt = when (response.code) {
                            400 -> R.string.message_inputs_incorrect
                            499 -> R.string.message_check_connection
                            else -> R.string.general_error
                        }
                        _registrationEffect.emit(
                            RegistrationEffect.ShowToastEffect(
                                message = StringResolver.StringResource(messageInt)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The phone number is saved before the name; both calls suspend, and the caller waits for them
     * before emitting navigation.
     */
    private suspend fun saveUserInformationToSharedPreferences() {
        savePhoneNumberToPreferences()
        saveFullNameToPreferences()
    }

    private suspend fun savePhoneNumberToPreferences() {
        val phoneState = _registrationState.value
        val countryCode = phoneState.countryCode
        val phoneNumber = cleanE161PhoneNumber(phoneState.phoneNumber)
        // Same derivation as in onRegisterButtonClicked, so the stored value has no leading plus,
        // e.g. "447700900123".
        val internationalizedPhoneNumber = "$countryCode$phoneNumber".removePrefix("+")
        // save the phone number to shared preferences
        protoPreferences.setCurrentUserPhoneNumber(internationalizedPhoneNumber)
    }

    private suspend fun saveFullNameToPreferences() {
        val registrationState = _registrationState.value
        val firstName = registrationState.firstName
        val lastName = registrationState.lastName
        // Joins with a single space, e.g. "Anna" and "Smith" give "Anna Smith"; it uses the state
        // values as typed, not the whitespace-collapsed ones sent to the backend.
        val fullName = "$firstName $lastName"
        // save the full name to shared preferences
        protoPreferences.setUsername(fullName)
    }

    /**
     * Resets to the first getCountryList() entry, which requires the list to be non-empty;
     * otpChannel and showOtpChannelBottomSheet are not in the copy, so they keep their values.
     */
    private fun clearState() {
        viewModelScope.launch {
            _registrationState.update {
                it.copy(
                    firstName = "",
                    firstNameError = false,
                    lastName = "",
                    lastNameError = false,
                    phoneNumber = "",
                    phoneNumberError = false,
                    country = getCountryList()[0].name,
                    countryCode = getCountryList()[0].phoneCode,
                    showPrivacyPolicy = false,
                    isLoading = false,
                    showBottomSheet = false,
                    selectedLocale = getCountryList()[0],
                    selectedCountry = getCountryList()[0]
                )
            }
        }
    }
}
