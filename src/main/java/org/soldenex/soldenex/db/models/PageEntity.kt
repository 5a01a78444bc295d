/*
 * Holds one questionnaire page whose questionnaireId must name an existing Questionnaire row;
 * deleting that questionnaire deletes the page, and the page's own cascades then remove its
 * options and photo answer.
 */
package org.soldenex.soldenex.db.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One page (question) of a questionnaire; header and description are translation maps.
 */
@Entity(
    tableName = "Page",
    foreignKeys = [
        ForeignKey(
            entity = QuestionnaireEntity::class,
            parentColumns = ["questionnaireId"],
            childColumns = ["questionnaireId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * pageId is nullable so a new page can be built with null and get its key from SQLite on insert.
 */
data class PageEntity(
    @PrimaryKey(autoGenerate = true) val pageId: Long?,
    val questionnaireId: Long?,
    val pageType: String?,
    val questionCode: String?,
    val header: Map<String, Any>,
    val description: Map<String, Any>,
    val mandatory: Boolean,
)
