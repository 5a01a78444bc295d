/*
 * Stores lists of strings as JSON arrays for Room, and null or unparseable text reads back as an
 * empty list.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToList(data: String?): List<String> {
        if (data == null) {
            return emptyList()
        }
        val listType = object : TypeToken<List<String>>() {
        }.type

        return try {
            gson.fromJson(data, listType)
        } catch (e: Exception) {
            emptyList()
        }
    }

    @TypeConverter
    fun listToString(someObjects: MutableList<String>?): String? {
        // A null list is stored as NULL, which stringToList reads back as an empty list rather
        // than null.
        return someObjects?.let { gson.toJson(someObjects) }
    }
}
