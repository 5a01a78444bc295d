package com.alnozo.countrycodepicker.libData

import androidx.annotation.DrawableRes

/**
 * One entry of the picker: the lower-case ISO 3166 region code (e.g. "ug"), the dialling code with
 * its plus sign (e.g. "+256"), the English country name and its flag drawable.
 */
data class CountryCode(
    val countryCode: String,
    val countryPhoneCode: String,
    val countryName: String,
    @DrawableRes val flagResID: Int
)
