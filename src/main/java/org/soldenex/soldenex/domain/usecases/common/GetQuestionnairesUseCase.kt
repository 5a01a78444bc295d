/*
 * Builds one summary per questionnaire of an activity, pairing it with the page option inputs of
 * all its pages. Questionnaires and their pages come from one repository call, then each page
 * costs one more call.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.relations.PageOptionInput
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetQuestionnairesUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(activityId: Long): List<QuestionnaireSummary> {
        val summaries = mutableListOf<QuestionnaireSummary>()
        val questionnairesWithPages = repository.getQuestionnaireByActivityId(activityId)

        for (questionnaireWithPages in questionnairesWithPages) {
            val questionnaire = questionnaireWithPages.questionnaire
            val pageInputs = mutableListOf<PageOptionInput>()

            for (page in questionnaireWithPages.pages) {
                // Throws if a page has no id, failing the whole call.
                val pageId = page.pageId!!
                val inputs = repository.getPageOptionInputByPageId(pageId)
                // Inputs of all pages are merged into one flat list in page order.
                pageInputs.addAll(inputs)
            }

            summaries.add(
                QuestionnaireSummary(
                    questionnaire = questionnaire,
                    pages = pageInputs
                )
            )
        }

        return summaries
    }
}
