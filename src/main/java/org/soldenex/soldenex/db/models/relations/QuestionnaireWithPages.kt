package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity

/**
 * A questionnaire with its pages.
 */
data class QuestionnaireWithPages(
    @Embedded val questionnaire: QuestionnaireEntity,
    @Relation(parentColumn = "questionnaireId", entityColumn = "questionnaireId")
    val pages: List<PageEntity>,
)
