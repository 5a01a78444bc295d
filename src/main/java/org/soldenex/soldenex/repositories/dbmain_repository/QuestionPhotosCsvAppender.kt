/*
 * Appends one DAO page of question photos to the shared builder, one semicolon-separated line
 * each, and returns how many rows were read.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import com.google.gson.Gson
import org.soldenex.soldenex.db.models.QuestionPhotoEntity

internal class QuestionPhotosCsvAppender(
    val helper: DBMainRepositoryHelper,
    val builder: StringBuilder
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.questionnaireDao.getQuestionPhotosPaginated(limit, offset)

        // Only the description is JSON-encoded; the photo path is written as it is stored.
        items.forEach { item: QuestionPhotoEntity ->
            val itemCsv =
                "${item.pageId};${item.questionnaireId};${item.photoPath};${Gson().toJson(item.description)};${item.isMandatory}\n"
            builder.append(itemCsv)
        }

        return items.size
    }
}
