/*
 * Defines map data access: measurements paired with photos for one activity, zones as a live
 * stream or one-shot list, and in-place localization of a measurement's species.
 */
package org.soldenex.soldenex.repositories.map_repository

import kotlinx.coroutines.flow.Flow
import org.soldenex.soldenex.db.models.TMEntity
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.ui.common.mapbottomsheet.Zone
import org.soldenex.soldenex.util.getTranslation

interface IMapRepository {
    fun getTreesByActivity(activityId: Long): Flow<List<MeasurementAndPhotoWrapper>>
    fun getZonesFlow(): Flow<List<Zone>>
    suspend fun getZones(): List<Zone>
}

fun TMEntity.translateSpecies(species: List<TreeSpecieEntity>, locale: String) {
    val currentSpecie = species.firstOrNull { it.code == this.specie }
    // Overwrites the species code itself, so later code lookups on this entity no longer match; an
    // unmatched code passes null to getTranslation.
    this.specie = getTranslation(currentSpecie?.trivialName, locale)
}
