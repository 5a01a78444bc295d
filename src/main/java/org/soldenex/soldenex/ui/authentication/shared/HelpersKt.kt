/*
 * Builds the country lists for the authentication screens and resolves each country's flag
 * drawable, dialling code and strings. getCountryList walks the available JVM locales and calls
 * getCountryFlag and getPhoneCode for each one. It drops repeated country names and orders the
 * fixed priority countries first. getSupportedLanguages is a separate hard-coded list that pairs a
 * flag, dialling code, language string resource and language tag. getStringResourceSafely resolves
 * a string id inside a composition and returns a fallback text when the id cannot be read.
 */
package org.soldenex.soldenex.ui.authentication.shared

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.Country
import java.util.Locale

/**
 * Helper methods for composable components
 * Methods include getting the countryList, flag, and phone code for the user profile
 * */
fun getCountryList(): List<Country> {
    // Many locales share one region, for example en_CA and fr_CA, so each country appears several
    // times until distinctBy runs.
    val allCountries = Locale.getAvailableLocales()
    // Countries listed first, in this order
    val priorityCountries = listOf(
        "Uganda",
        "Indonesia",
        "Germany",
        "Spain",
        "Croatia",
        "Tanzania",
        "Kenya",
        "France"
    )

    // displayCountry is localised to the device's default locale, so the names, the priority
    // matches and the flag lookups all follow the device language. distinctBy keeps the first
    // locale per name, and that locale supplies languageCode. In sorting, "Kenya" gets key 6 and a
    // non-priority country gets Int.MAX_VALUE, so Kenya precedes "Albania", and ties fall back to
    // the name.
    return allCountries
        .filter { it.country.isNotEmpty() } // Filter out locales without a country code
        .map { locale ->
            Country(
                flag = getCountryFlag(locale.displayCountry.lowercase()),
                name = locale.displayCountry,
                phoneCode = getPhoneCode(locale.country),
                language = 0,
                languageCode = locale.language
            )
        }
        .distinctBy { it.name } // Ensure no duplicate entries based on the country name
        .sortedWith(compareBy(
            { priorityCountries.indexOf(it.name).takeIf { index -> index >= 0 } ?: Int.MAX_VALUE },
            { it.name } // Then sort by name
        ))
}


/**
 * The resource name is built by lowercasing, then replacing "&", spaces and hyphens, then "st.",
 * in that order. For example, "St. Lucia" becomes "st._lucia" and then "flag_saint_lucia", and
 * "Bosnia & Herzegovina" becomes "flag_bosnia_and_herzegovina".
 */
@SuppressLint("DiscouragedApi")
fun getCountryFlag(name: String):Int {
    val resName = "flag_" + name.lowercase().replace("&", "and").replace(" ", "_").replace("-", "_").replace("st.","saint")
    try {
        // Derived names that differ from the drawable file names are mapped explicitly. Any other
        // name is read by reflection from an R.drawable field, which throws when no field has that
        // name.
        when (resName) {
            "flag_côte_d’ivoire" -> return R.drawable.flag_cote_divoire
            "flag_congo___kinshasa" -> return R.drawable.flag_democratic_republic_of_the_congo
            "flag_congo___brazzaville" -> return R.drawable.flag_republic_of_the_congo
            "flag_saint_barthélemy" -> return R.drawable.flag_saint_barthelemy
            "flag_isle_of_man" -> return R.drawable.flag_isleof_man
            "flag_bosnia_and_herzegovina" -> return R.drawable.flag_bosnia
            "flag_falkland_islands_(islas_malvinas)" -> return R.drawable.flag_falkland_islands
            "flag_myanmar_(burma)" -> return R.drawable.flag_myanmar
            "flag_solomon_islands" -> return R.drawable.flag_soloman_islands
            "flag_cura\u00e7ao" -> return R.drawable.flag_curacao
            "flag_saint_vincent_and_grenadines" -> return R.drawable.flag_saint_vicent_and_the_grenadines
            "flag_cocos_(keeling)_islands" -> return R.drawable.flag_cocos
            "flag_czechia" -> return R.drawable.flag_czech_republic
            "flag_montenegro" -> return R.drawable.flag_of_montenegro
            "flag_saint_pierre_and_miquelon" -> return R.drawable.flag_saint_pierre
            "flag_russia" -> return R.drawable.flag_russian_federation
            "flag_united_arab_emirates" -> return R.drawable.flag_uae
            "flag_u.s._virgin_islands" -> return R.drawable.flag_us_virgin_islands
            "flag_united_states" -> return R.drawable.flag_united_states_of_america
            "flag_eswatini" -> return R.drawable.flag_swaziland
            else -> return R.drawable::class.java.getField(resName).getInt(null)
        }
       } catch (e: Exception) {
            // Any failed lookup returns this transparent placeholder, so the caller gets a
            // drawable id instead of an exception.
            return R.drawable.flag_transparent
       }
}


fun getPhoneCode(countyCode: String):String {
    // PhoneNumberUtil returns 0 for a region code it does not recognise, so such a country gets
    // "+0".
    return "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(countyCode)
}


/**
 * Returns list of supported languages
 *
 * [Country]
 * */

fun getSupportedLanguages(): List<Country> = listOf(
    Country(flag = R.drawable.uganda_flag,name = "Uganda",phoneCode = "+256",language = R.string.luganda, languageCode = "lg-UG"),
    Country(flag = R.drawable.indonesia_flag,name =  "Indonesia",phoneCode = "+62",language = R.string.bahasa, languageCode = "in-ID"),
    Country(flag = R.drawable.tanzania_flag,name =  "Tanzania",phoneCode = "+255",language = R.string.swahili, languageCode = "sw-TZ"),
    Country(flag = R.drawable.germany_flag, name = "Germany",phoneCode = "+49",language = R.string.german, languageCode = "de-DE"),
    Country(flag = R.drawable.uk_flag,name = "United Kingdom",phoneCode = "+44",language = R.string.english, languageCode = "en-GB"),
    Country(flag = R.drawable.spain_flag,name = "Spain",phoneCode = "+34",language = R.string.spanish, languageCode = "es-ES"),
    Country(flag = R.drawable.portugal_flag,name = "Portugal",phoneCode = "+351",language = R.string.portuguese, languageCode = "pt-PT"),
    Country(flag = R.drawable.croatia_flag, name = "Croatia",phoneCode = "+385",language = R.string.croatian, languageCode = "hr-HR"),
    Country(flag = R.drawable.france_flag, name = "France",phoneCode = "+33",language = R.string.french, languageCode = "fr-FR")
    )



/**
 * Provides a safe way to fetch string resources in a composable context.
 * This function checks if the provided resource ID is valid by querying the context's resources.
 */
@Composable
fun getStringResourceSafely(id: Int, fallback: String = "String Resource Not Found"): String {
    val context = LocalContext.current
    // The cache is keyed only on id, so the text is read once per id while this call stays in the
    // composition, even if the context changes.
    return remember(id) {
        if (isValidResourceId(context, id)) context.getString(id) else fallback
    }
}

/**
 * Validity is tested by actually reading the string, so a valid id is read twice: here and again
 * in getStringResourceSafely. Any exception counts as invalid, not only
 * Resources.NotFoundException.
 */
private fun isValidResourceId(context: Context, id: Int): Boolean {
    return try {
        context.resources.getString(id) // This will throw NotFoundException if the ID is invalid.
        true // If it doesn't throw, the ID is valid.
    } catch (e: Exception) {
        false // If it throws, the ID is invalid.
    }
}
