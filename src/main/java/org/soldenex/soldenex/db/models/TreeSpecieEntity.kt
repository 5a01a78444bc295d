package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tree specie as the server lists it, keyed by its remote id; trivialName maps a language code
 * to the specie's common name.
 */
@Entity(tableName = "TreeSpecieEntity")
data class TreeSpecieEntity(
    @PrimaryKey val id: Int,
    val code: String,
    val isActive: Boolean,
    val version: Double,
    val latinName: String,
    val trivialName: Map<String, Any>,
    val iconURL: String,
    val agbBiomassFormula: String?,
)
