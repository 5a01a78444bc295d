/*
 * Converts a GoNoGoZoneModel to and from Gson JSON text for Room, turning any read failure into a
 * single exception type.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import org.soldenex.soldenex.db.models.GoNoGoZoneModel

class GoNoGoZoneConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromGoNoGoZone(zone: GoNoGoZoneModel): String {
        val stringWriter = StringWriter()
        val jsonWriter = JsonWriter(stringWriter)

        gson.toJson(zone, GoNoGoZoneModel::class.java, jsonWriter)
        val json = stringWriter.toString()

        return json
    }

    @TypeConverter
    fun toGoNoGoZone(string: String): GoNoGoZoneModel {
        try {
            val stringReader = StringReader(string)
            val jsonReader = JsonReader(stringReader)

            // The !! makes a null result from Gson throw as well, so both a parse error and a null
            // reach the catch below.
            val goNoGoZone = gson.fromJson<GoNoGoZoneModel>(jsonReader, GoNoGoZoneModel::class.java)!!

            return goNoGoZone
        } catch (e: Exception) {
            // Callers reading the column see IllegalStateException with the Gson error kept as the
            // cause.
            throw IllegalStateException("Failed to parse JSON to GoNoGoZone", e)
        }
    }
}
