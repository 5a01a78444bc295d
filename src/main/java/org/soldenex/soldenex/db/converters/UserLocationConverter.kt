package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.soldenex.soldenex.models.UserLocation

class UserLocationConverter {
	private val gson: Gson = Gson()

	// Stored as a two-element JSON array: [lat, lng]
	@TypeConverter
	fun fromUserLocation(obj: UserLocation?): String {
		// A null location is stored as "[null,null]", not as SQL NULL.
		return gson.toJson(listOf(obj?.lat, obj?.lng))
	}

	@TypeConverter
	fun toUserLocation(string: String?): UserLocation? {
		if (string != null) {
			// Reading "[null,null]" gives null, matching a null location on write; a list
			// with fewer than two elements throws.
			val list = gson.fromJson(string, List::class.java)

			if (list[0] == null && list[1] == null) {
				return null
			}

			return UserLocation(
				list[0]?.toString(),
				list[1]?.toString(),
			)
		} else {
			return null
		}
	}
}
