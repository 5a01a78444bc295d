/*
 * Appends one DAO page of questionnaires to the shared builder as semicolon-separated lines with
 * six fields in entity order, and returns the row count.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import org.soldenex.soldenex.db.models.QuestionnaireEntity

internal class QuestionnairesCsvAppender(
    val helper: DBMainRepositoryHelper,
    val builder: StringBuilder
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.questionnaireDao.getQuestionnairesPaginated(limit, offset)

        items.forEach { item: QuestionnaireEntity ->
            val itemCsv =
                "${item.questionnaireId};${item.activityId};${item.questionnaireRemoteId};${item.projectId};${item.type};${item.isCompleted}\n"
            builder.append(itemCsv)
        }

        // A result of zero means no questionnaires remain at this offset.
        return items.size
    }
}
