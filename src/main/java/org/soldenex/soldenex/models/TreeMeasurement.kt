package org.soldenex.soldenex.models

import java.util.UUID

/**
 * A tree measurement before it is stored; treeMeasurementId is null until then.
 */
data class TreeMeasurement(
    val treeMeasurementId: Long?,
    val measurementUUID: UUID,
    val activityId: Long?,
    val forestInventoryId: Long?,
    val activityUUID: UUID?,
    val treeDiameter: Double?,
    var specie: String?,
    var manualSpecies: String?,
    val duration: Long?,
    var measurementType: String?,
    val treePolygon: String?,
    val cardPolygon: String?,
    var carbonDioxide: String?,
    var manualDiameter: String?,
    val stages: String?,
    var treeHealth: String?,
    var manualHeightMm: Int?,
    var comment: String?,
    var roiCircleFractions: String?,
    var treeReplanted: String?,
    var treeSpotWeeded: String?,
)
