package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity

/**
 * A tree measurement with all of its photos.
 */
data class TMWithPhotos(
    @Embedded val treeMeasurement: TMEntity,
    @Relation(parentColumn = "treeMeasurementId", entityColumn = "treeMeasurementId")
    val photos: List<PhotoEntity>,
)
