/*
 * Lists the inputs the registration screen can send: button clicks, show and hide pairs for the
 * bottom sheets, loading dialog and privacy policy, a state reset, and edits that carry their new
 * value. Cases without data are singleton objects, so every use of one is the same instance, while
 * the rest are data classes compared by their fields.
 */
package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.models.Country

sealed class RegistrationEvent {
    object OnNavigateUp : RegistrationEvent()
    object OnLoginButtonClicked : RegistrationEvent()
    object OnRegisterButtonClicked : RegistrationEvent()
    object OnShowBottomSheet : RegistrationEvent()
    object OnHideBottomSheet : RegistrationEvent()
    object OnGetCurrentLanguage : RegistrationEvent()
    object OnShowLoadingDialog : RegistrationEvent()
    object OnHideLoadingDialog : RegistrationEvent()
    object OnShowPrivacyPolicy : RegistrationEvent()
    object OnHidePrivacyPolicy : RegistrationEvent()
    object OnShowOtpChannelBottomSheet : RegistrationEvent()
    object OnHideOtpChannelBottomSheet : RegistrationEvent()
    object OnClearState : RegistrationEvent()

    data class OnFirstNameChanged(val firstName: String) : RegistrationEvent()
    data class OnLastNameChanged(val lastName: String) : RegistrationEvent()
    data class OnPhoneNumberChanged(val phoneNumber: String) : RegistrationEvent()
    data class OnOtpChannelChanged(val otpChannel: String) : RegistrationEvent()
    data class OnLanguageSelected(val country: Country) : RegistrationEvent()
    data class OnLocationSelected(val country: Country) : RegistrationEvent()
    /**
     * This is the only case carrying two values: the code and a country given as a plain String,
     * not a Country.
     */
    data class OnCountryCodeChanged(val countryCode: String, val country: String) :
        RegistrationEvent()
}
