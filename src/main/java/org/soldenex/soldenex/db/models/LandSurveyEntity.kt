/*
 * Room table of land surveys. Each row is tied to an ActivityEntity through activityId, and
 * deleting that activity also deletes its surveys. The unique index rejects a second row with the
 * same measurementUUID.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "LandSurvey",
    indices = [Index(value = ["measurementUUID"], unique = true)],
    foreignKeys = [
        ForeignKey(
            entity = ActivityEntity::class,
            parentColumns = ["activityId"],
            childColumns = ["activityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class LandSurveyEntity(
    val activityId: Long,
    val measurementUUID: UUID,
    val activityUUID: UUID?,
    val sequenceNumber: Int,
    val plotName: String?,
    val isCompleted: Boolean = false
) {
    /**
     * surveyId sits outside the constructor, so data-class equals, hashCode and copy ignore it;
     * leaving it at 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var surveyId: Long = 0
}
