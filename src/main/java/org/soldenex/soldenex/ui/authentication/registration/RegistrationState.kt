/*
 * Holds the registration form's state: entered names and phone number with an error flag for each,
 * country, OTP channel and locale choices, plus flags for the privacy policy, loading and two
 * bottom sheets.
 */
package org.soldenex.soldenex.ui.authentication.registration

import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.ui.authentication.shared.getCountryList

/**
 * Country code, selected locale and selected country all default to the first entry of
 * getCountryList().
 */
data class RegistrationState(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val phoneNumber: String = "",
    val phoneNumberError: Boolean = false,
    val country: String = "Uganda",
    val otpChannel: String = "all",
    val countryCode: String = getCountryList()[0].phoneCode,
    val showPrivacyPolicy: Boolean = false,
    val isLoading: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showOtpChannelBottomSheet: Boolean = false,
    val selectedLocale: Country = getCountryList()[0],
    val selectedCountry: Country = getCountryList()[0]
)
