/*
 * Plain value for one zone: an active flag, polygon text, type and subtype labels, and its
 * project.
 */
package org.soldenex.soldenex.db.models

import org.soldenex.soldenex.models.ZoneProject

data class GoNoGoZoneModel(
    val id: Int,
    val isActive: Boolean,
    val polygon: String,
    val subType: String,
    val type: String,
    val projectID: Int,
    val zoneProject: ZoneProject
)
