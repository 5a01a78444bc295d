package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A questionnaire of an activity, e.g. of type pre_questionnaire or post_questionnaire;
 * questionnaireRemoteId is its id on the server.
 */
@Entity(
    tableName = "Questionnaire",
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
 * Deleting the activity deletes its questionnaires, and that cascades on to their pages, options
 * and photo answers.
 */
data class QuestionnaireEntity(
    val activityId: Long,
    val questionnaireRemoteId: Long,
    val projectId: Long,
    val type: String,
    val isCompleted: Boolean = false,
) {
    /**
     * Left at 0, Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var questionnaireId: Long = 0
}
