package org.soldenex.soldenex.models

import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions

/**
 * The questionnaire filled in after the main step of an activity.
 */
data class PostQuestionnaireSummaryItem(var questionnaire: QuestionnaireWithPagesAndOptions?) : ActivitySummaryItem {
    /**
     * Starts disabled. It stays closed until other code sets stepEnabled to true.
     */
    override var stepEnabled = false
}
