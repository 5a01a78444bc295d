/*
 * Sealed hierarchy of login events: clicks, navigating up, country-code, phone and OTP-channel
 * text changes, bottom-sheet and loading-dialog toggles, country selections and a state reset.
 */
package org.soldenex.soldenex.ui.authentication.login

import org.soldenex.soldenex.models.Country

sealed class LoginEvent {

    object OnNavigateUp : LoginEvent()
    object OnLoginClicked : LoginEvent()
    object OnRegisterClicked : LoginEvent()
    data class OnCountryCodeChanged(val countryCode: String) : LoginEvent()
    data class OnPhoneNumberChanged(val phoneNumber: String) : LoginEvent()

    data class OnOtpChannelChanged(val otpChannel: String) : LoginEvent()
    object OnShowOtpChannelBottomSheet : LoginEvent()
    object OnHideOtpChannelBottomSheet : LoginEvent()

    object OnShowBottomSheet : LoginEvent()
    object OnHideBottomSheet : LoginEvent()

    /**
     * Location and language selections both carry a whole Country, unlike the change events above,
     * which carry plain strings.
     */
    data class OnLocationSelected(val country: Country) : LoginEvent()
    data class OnLanguageSelected(val country: Country) : LoginEvent()
    object OnLoadCurrentLanguage : LoginEvent()
    object OnHideLoadingDialog : LoginEvent()
    object OnShowLoadingDialog : LoginEvent()
    object OnClearState : LoginEvent()
}
