package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import java.util.UUID

/**
 * A NULL column and a null UUID map to each other, as nullable UUID columns need.
 */
class UUIDConverter {
    @TypeConverter
    fun fromUUID(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @TypeConverter
    fun toUUID(uuid: String?): UUID? {
        // Throws IllegalArgumentException for text that is not a valid UUID.
        return uuid?.let { UUID.fromString(it) }
    }
}
