/*
 * Wraps a count together with a list of Species rows.
 */
package org.soldenex.soldenex.network.models

data class TreeSpeciesDTO(
    val count: Int,
    val rows: List<Species>,
)
