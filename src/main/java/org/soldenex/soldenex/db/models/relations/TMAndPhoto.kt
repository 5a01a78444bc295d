package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity

/**
 * A tree measurement with its photo.
 */
data class TMAndPhoto(
    @Embedded val measurement: TMEntity,
    @Relation(parentColumn = "treeMeasurementId", entityColumn = "treeMeasurementId")
    val photo: PhotoEntity,
)
