/*
 * Stores one captured photo, with its capture metadata flattened into the same row; the photo
 * hangs off a land survey or a tree measurement, and deleting either parent row removes it.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A photo of a land survey (surveyId) or of a tree measurement (treeMeasurementId); deleting the
 * parent deletes the photo.
 */
@Entity(
    tableName = "Photos",
    foreignKeys = [
        ForeignKey(
            entity = LandSurveyEntity::class,
            parentColumns = ["surveyId"],
            childColumns = ["surveyId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TMEntity::class,
            parentColumns = ["treeMeasurementId"],
            childColumns = ["treeMeasurementId"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
/**
 * Both parent ids are nullable, and SQLite skips the foreign-key check on a NULL column, so a row
 * may name one parent, both or neither; the cascade removes rows only, never the file at
 * imagePath.
 */
data class PhotoEntity(
    val surveyId: Long?,
    val treeMeasurementId: Long?,
    val photoUUID: UUID,
    val measurementUUID: UUID?,
    val imagePath: String,
    val imageType: String?,
    @Embedded val metaData: MetaData,
) {
    /**
     * 0 marks an unsaved photo; SQLite assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var photoId: Long = 0
}
