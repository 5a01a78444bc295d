/*
 * Loads one questionnaire with its pages and options from the main database repository.
 */
package org.soldenex.soldenex.domain.usecases.questionnaire

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.QuestionnaireWithPagesAndOptions
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetQuestionnaireUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(questionnaireId: Long): QuestionnaireWithPagesAndOptions {
        // The non-null assertion throws a NullPointerException when no questionnaire matches the
        // id, so callers must pass an existing id.
        return repository.getQuestionnaire(questionnaireId)!!
    }
}
