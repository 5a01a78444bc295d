/*
 * Pairs one tree measurement with one photo, the element type that getTreesByActivity emits.
 */
package org.soldenex.soldenex.repositories.map_repository

import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.db.models.TMEntity

data class MeasurementAndPhotoWrapper(
    val measurement: TMEntity,
    val photo: PhotoEntity
)
