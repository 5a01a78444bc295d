/*
 * Room converter that stores an ActivityDTO as its Gson JSON text and parses it back with the same
 * Gson instance.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import org.soldenex.soldenex.network.models.ActivityDTO

class ActivityDTOConverter {
    private val gson: Gson = Gson()

    @TypeConverter
    fun fromDTO(dto: ActivityDTO): String {
        val stringWriter = StringWriter()
        val jsonWriter = JsonWriter(stringWriter)

        // Passing ActivityDTO::class.java fixes the type Gson serializes by, and stringWriter is
        // read only after toJson has returned.
        gson.toJson(dto, ActivityDTO::class.java, jsonWriter)

        return stringWriter.toString()
    }

    @TypeConverter
    fun toDTO(string: String): ActivityDTO {
        val stringReader = StringReader(string)
        val jsonReader = JsonReader(stringReader)

        return gson.fromJson(jsonReader, ActivityDTO::class.java)
    }
}
