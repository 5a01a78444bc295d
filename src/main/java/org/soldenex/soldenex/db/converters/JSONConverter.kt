/*
 * Room converter that stores an ActivityUploadDTO as Gson JSON text and reads it back by class,
 * and errors from Gson reach the caller.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.soldenex.soldenex.network.models.ActivityUploadDTO

class JSONConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(obj: ActivityUploadDTO): String {
        return gson.toJson(obj)
    }

    @TypeConverter
    fun fromJson(string: String): ActivityUploadDTO {
        return gson.fromJson(string, ActivityUploadDTO::class.java)
    }
}
