/*
 * Room converter for a nullable PlotBufferDTO column, which writes the value as JSON through a
 * JsonWriter and reads it back through a JsonReader.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import org.soldenex.soldenex.network.models.PlotBufferDTO

class PlotBufferDTOConverter {
    private val gson: Gson = Gson()

    @TypeConverter
    fun fromPlotBufferDTO(buffer: PlotBufferDTO?): String? {
        // A null buffer is stored as NULL, and a NULL column reads back as null in
        // toPlotBufferDTO, so a missing buffer round-trips as null.
        if (buffer != null) {
            val stringWriter = StringWriter()
            val jsonWriter = JsonWriter(stringWriter)

            gson.toJson(buffer, PlotBufferDTO::class.java, jsonWriter)

            return stringWriter.toString()
        }
        return null
    }

    @TypeConverter
    fun toPlotBufferDTO(bufferString: String?): PlotBufferDTO? {
        if (bufferString != null) {
            val stringReader = StringReader(bufferString)
            val jsonReader = JsonReader(stringReader)

            return gson.fromJson(jsonReader, PlotBufferDTO::class.java)
        }
        return null
    }
}
