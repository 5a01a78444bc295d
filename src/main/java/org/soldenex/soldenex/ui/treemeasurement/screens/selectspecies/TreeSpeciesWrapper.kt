/*
 * Bundles a species entity with a timestamp (default -1) and manual flag.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import org.soldenex.soldenex.db.models.TreeSpecieEntity

data class TreeSpeciesWrapper(val timestamp: Long = -1, val entity: TreeSpecieEntity, val isManual: Boolean = false)
