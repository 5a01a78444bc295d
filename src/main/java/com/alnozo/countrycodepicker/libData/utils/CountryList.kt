package com.alnozo.countrycodepicker.libData.utils

import com.alnozo.countrycodepicker.libData.CountryCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.soldenex.soldenex.ui.authentication.shared.getCountryFlag
import java.util.Locale

/**
 * Every ISO region that has a dialling code, named in English and sorted by name; the flag comes
 * from the app's flag drawables, with the transparent flag for regions that have none.
 */
fun getLibCountries(): List<CountryCode> {
    // Names are taken in English whatever the device locale, so the sort order and the flag lookup
    // key are the same on every device.
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    return Locale.getISOCountries()
        .map { region ->
            val name = Locale("", region).getDisplayCountry(Locale.ENGLISH)
            CountryCode(
                countryCode = region.lowercase(),
                countryPhoneCode = "+" + phoneNumberUtil.getCountryCodeForRegion(region),
                countryName = name,
                flagResID = getCountryFlag(name.lowercase())
            )
        }
        // Regions without a dialling code get 0 from the library and cannot be dialled.
        .filter { it.countryPhoneCode != "+0" }
        .sortedBy { it.countryName }
}
