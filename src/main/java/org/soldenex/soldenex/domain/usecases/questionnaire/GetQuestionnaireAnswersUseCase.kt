/*
 * Fetches the stored user inputs that answer one questionnaire by delegating to the main database
 * repository and suspending until the list returns.
 */
package org.soldenex.soldenex.domain.usecases.questionnaire

import javax.inject.Inject

import org.soldenex.soldenex.db.models.UserInputEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetQuestionnaireAnswersUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(questionnaireId: Long): List<UserInputEntity> {
        return repository.getQuestionnaireAnswers(questionnaireId)
    }
}
