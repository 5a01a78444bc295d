/*
 * Stores a Map<String, Any> as a JSON object through Gson.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson

class MapConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromMap(map: Map<String, Any>): String {
        return gson.toJson(map)
    }

    @TypeConverter
    fun toMap(string: String): Map<String, Any> {
        // Gson fills the raw Map with its own value types, so numbers come back as Double: {"n":3}
        // reads as 3.0.
        return gson.fromJson(string, Map::class.java) as Map<String, Any>
    }
}
