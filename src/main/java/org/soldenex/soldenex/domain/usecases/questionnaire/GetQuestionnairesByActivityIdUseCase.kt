/*
 * Lists the questionnaires for one activity, each bundled with its pages and options, by
 * delegating to the main database repository and suspending until the list returns.
 */
package org.soldenex.soldenex.domain.usecases.questionnaire

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetQuestionnairesByActivityIdUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(activityId: Long): List<QuestionnaireWithPagesAndOptions> {
        return repository.getQuestionnaireWithPagesAndOptions(activityId)
    }
}
