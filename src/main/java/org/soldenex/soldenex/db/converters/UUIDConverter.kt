package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import java.util.UUID

class UUIDConverter {
    @TypeConverter
    fun fromUUID(uuid: UUID): String {
        return uuid.toString()
    }

    @TypeConverter
    fun toUUID(uuid: String): UUID {
        // Throws IllegalArgumentException for text that is not a valid UUID.
        return UUID.fromString(uuid)
    }
}
