package org.soldenex.soldenex.models

import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions

/**
 * The questionnaire filled in before the main step of an activity; as the first step it is open
 * from the start (the summary gates the later steps on it).
 */
data class PreQuestionnaireSummaryItem(var questionnaire: QuestionnaireWithPagesAndOptions?) : ActivitySummaryItem {
    /**
     * A var, so the summary can still change it. Only the initial value is open.
     */
    override var stepEnabled = true
}
