package org.soldenex.soldenex.db.models.relations

import androidx.room.Embedded
import androidx.room.Relation
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.db.models.QuestionnaireEntity

/**
 * A questionnaire with its pages, each with its options.
 */
data class QuestionnaireWithPagesAndOptions(
    @Embedded val questionnaire: QuestionnaireEntity,
    @Relation(
        entity = PageEntity::class,
        parentColumn = "questionnaireId",
        entityColumn = "questionnaireId"
    )
    val pages: List<PageWithOptions>,
)
