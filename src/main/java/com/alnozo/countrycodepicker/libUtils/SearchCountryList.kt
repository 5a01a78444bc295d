package com.alnozo.countrycodepicker.libUtils

import com.alnozo.countrycodepicker.libData.CountryCode

/**
 * Returns the countries whose lowercased name contains the lowercased key.
 */

internal fun List<CountryCode>.searchCountryList(key:String):List<CountryCode>{
    val resultList = mutableListOf<CountryCode>()
    forEach {
        // The match ignores case, and an empty key matches every country. A null countryName
        // throws here.
        if (it.countryName!!.lowercase().contains(key.lowercase())) {
            resultList.add(it)
        }

    }
    return resultList
}
