/*
 * Species record; trivialName is an untyped map, agbBiomassFormula a formula kept as text.
 */
package org.soldenex.soldenex.network.models

data class Species(
    val id: Int,
    val code: String,
    val isActive: Boolean,
    val version: Double,
    val latinName: String,
    val trivialName: Map<String, Any>,
    val iconURL: String,
    val agbBiomassFormula: String
)
