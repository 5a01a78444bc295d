package org.soldenex.soldenex.models

import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions

/**
 * The questionnaire filled in before the main step of an activity.
 */
data class PreQuestionnaireSummaryItem(var questionnaire: QuestionnaireWithPagesAndOptions?) : ActivitySummaryItem {
    override var stepEnabled = false
}
