/*
 * Turns a questionnaire card's click into a function object that works as a click handler and
 * triggers navigation.
 */
package org.soldenex.soldenex.ui.summary

import org.soldenex.soldenex.db.models.QuestionnaireEntity

internal class QuestionnaireCardClick(
    private val navigateToQuestionnaire: (
        surveyId: Long,
        activityId: Long,
        questionnaireId: Long
    ) -> Unit,
    private val surveyId: Long,
    private val questionnaire: QuestionnaireEntity
) : () -> Unit {
    /**
     * Arguments go survey, activity, then questionnaire id, and the entity supplies the last two.
     */
    override fun invoke() = navigateToQuestionnaire(
        surveyId,
        questionnaire.activityId,
        questionnaire.questionnaireId
    )
}
