package org.soldenex.soldenex.models

import java.util.UUID

/**
 * A photo before it is stored, belonging to a land survey or to a tree measurement.
 */
data class Photo(
    val surveyId: Long?,
    val treeMeasurementId: Long?,
    val photoUUID: UUID,
    val measurementUUID: UUID?,
    val imagePath: String,
    val imageType: String,
    val metaData: PhotoMetaData,
)
