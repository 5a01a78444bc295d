/*
 * Pairs a questionnaire with the page option inputs from all its pages, as one flat list.
 */
package org.soldenex.soldenex.domain.usecases.common

import org.soldenex.soldenex.db.models.QuestionnaireEntity
import org.soldenex.soldenex.db.models.relations.PageOptionInput

data class QuestionnaireSummary(
    val questionnaire: QuestionnaireEntity,
    val pages: List<PageOptionInput>
)
