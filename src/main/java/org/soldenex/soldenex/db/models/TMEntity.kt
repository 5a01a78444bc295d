/*
 * Stores one tree measurement: diameter, species, polygons, timing and the answers to an
 * activity's optional tree questions, mostly as nullable text. The unique index on measurementUUID
 * makes a second insert with the same UUID fail unless the DAO's conflict strategy replaces or
 * ignores it.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One tree measurement. activityId may be null; when it is set, deleting the activity deletes the
 * measurement. measurementUUID is unique.
 */
@Entity(
    tableName = "TMEntity",
    indices = [Index(value = ["measurementUUID"], unique = true), Index(value = ["activityId"])],
    foreignKeys = [
        ForeignKey(
            entity = ActivityEntity::class,
            parentColumns = ["activityId"],
            childColumns = ["activityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * specie is the only var, so it alone can be changed on a loaded copy; forestInventoryId has no
 * foreign key, so it is not checked against ForestInventoryEntity and deleting an inventory leaves
 * its measurements in place.
 */
data class TMEntity(
    val activityId: Long?,
    val forestInventoryId: Long?,
    val measurementUUID: UUID,
    val activityUUID: UUID?,
    val treeDiameter: Double?,
    var specie: String?,
    val manualSpecies: String?,
    val duration: Long?,
    val measurementType: String?,
    val treePolygon: String?,
    val cardPolygon: String?,
    val carbonDioxide: String?,
    val manualDiameter: String?,
    val stages: String?,
    val treeHealth: String?,
    val manualHeightMm: Int?,
    val comment: String?,
    val roiCircleFractions: String?,
    val isTreeReplanted: String?,
    val isTreeSpotWeeded: String?,
) {
    /**
     * 0 marks an unsaved measurement; SQLite assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var treeMeasurementId: Long = 0
}
