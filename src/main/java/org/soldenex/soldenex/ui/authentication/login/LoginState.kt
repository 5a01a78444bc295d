/*
 * Holds the immutable login screen state, with its country-based defaults taken from the first
 * entry of the shared country list.
 */
package org.soldenex.soldenex.ui.authentication.login

import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.ui.authentication.shared.getCountryList

data class LoginState(
    val countryCode: String = getCountryList()[0].phoneCode,
    val phoneNumber: String = "",
    val otpChannel: String = "all",
    val isLoading: Boolean = false,
    val phoneNumberError: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showOtpChannelBottomSheet: Boolean = false,
    val selectedLocale: Country = getCountryList()[0],
    val selectedCountry: Country = getCountryList()[0]
) {}
