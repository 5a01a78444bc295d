/*
 * Room converter that stores an Organization as Gson JSON text and reads it back by class, and
 * errors from Gson reach the caller.
 */
package org.soldenex.soldenex.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import org.soldenex.soldenex.models.Organization

class OrganizationConverter {
	private val gson: Gson = Gson()

	@TypeConverter
	fun fromOrganization(dto: Organization): String {
		return gson.toJson(dto)
	}

	@TypeConverter
	fun toOrganization(string: String): Organization {
		return gson.fromJson(string, Organization::class.java)
	}
}
