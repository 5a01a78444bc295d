package org.soldenex.soldenex.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class DateTimeUtil {
    companion object {

        /**
         * Converts an ISO-8601 timestamp (e.g. "2025-08-30T08:45:12Z")
         * into a localized human-readable date/time string in the device's time zone,
         * using the locale of the given language code or the device default.
         *
         * Example output in English:
         * "Monday, 1 September 2025 at 2:15:26 PM"
         *
         * Returns "n/a" if the timestamp cannot be parsed.
         */
        fun getLocalizedTimestampFromISO(isoString: String, languageCode: String): String {
            // Only parse errors become "n/a"; a string without a zone or offset fails
            // ZonedDateTime.parse and also yields "n/a".
            return try {
                // Parse the ISO timestamp as a zoned time
                val instant = ZonedDateTime.parse(isoString)
                    .withZoneSameInstant(ZoneId.systemDefault()) // convert to user's timezone

                // A blank tag or one with more than three parts falls back to the device locale
                // instead of failing.
                val locale = getLocaleFromCode(languageCode) ?: Locale.getDefault()
                val formatter = createFormatter(locale)
                formatter.format(instant)
            } catch (e: DateTimeParseException) {
                "n/a"
            }
        }

        /**
         * Helper to create a DateTimeFormatter for the given locale.
         */
        private fun createFormatter(locale: Locale): DateTimeFormatter {
            // Day and month names and the AM/PM marker follow the locale, but the literal "at"
            // stays English in every language.
            val pattern = "EEEE, d MMMM yyyy 'at' h:mm:ss a"
            return DateTimeFormatter.ofPattern(pattern, locale)
        }

        /**
         * Converts a language tag (like "en", "en-US", or "af-ZA") into a [Locale].
         * Returns null if the code is blank or has more than three parts.
         */
        private fun getLocaleFromCode(languageCode: String): Locale? {
            if (languageCode.trim().isEmpty()) return null

            // Both "-" and "_" count as separators, so "en_US" and "en-US" give the same locale.
            val parts = languageCode.split("-", "_")

            return when (parts.size) {
                1 -> Locale(parts[0].lowercase()) // e.g., "en"
                2 -> Locale(parts[0].lowercase(), parts[1].uppercase()) // e.g., "en-US"
                3 -> Locale(parts[0].lowercase(), parts[1].uppercase(), parts[2].uppercase()) // language, country, variant
                else -> null
            }
        }
    }
}
