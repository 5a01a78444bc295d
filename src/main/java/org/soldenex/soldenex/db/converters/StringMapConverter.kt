/*
 * Stores a Map<String, String> as JSON text and reads it back, logging Gson syntax errors and
 * falling back to an empty value instead of throwing.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class StringMapConverter {
    private val gson = Gson()
    /**
     * The TypeToken is built once and shared by both directions, so Gson reads every value as
     * String.
     */
    private val mapType: Type = object : TypeToken<Map<String, String>>() {}.type

    @TypeConverter
    fun fromMap(map: Map<String, String>?): String {
        // A null map is written as an empty string, which toMap reads back as an empty map, so
        // null does not round-trip.
        if (map == null) return ""

        return try {
            gson.toJson(map, mapType)
        } catch (e: JsonSyntaxException) {
            logExceptionToCrashlytics(e.message ?: "Failed to parse from Map<String,String>", e)
            ""
        }
    }

    @TypeConverter
    fun toMap(string: String?): Map<String, String> {
        return try {
            if (!string.isNullOrEmpty()) {
                gson.fromJson(string, mapType)
            } else {
                emptyMap()
            }
        } catch (e: JsonSyntaxException) {
            logExceptionToCrashlytics(e.message ?: "Failed to parse to Map<String,String>", e)
            emptyMap()
        }
    }
}
