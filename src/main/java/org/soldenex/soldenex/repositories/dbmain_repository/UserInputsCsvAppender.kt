/*
 * Appends one DAO page of user inputs to the shared builder as semicolon-separated lines and
 * returns the row count.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import com.google.gson.Gson
import org.soldenex.soldenex.db.models.UserInputEntity

internal class UserInputsCsvAppender(
    val helper: DBMainRepositoryHelper,
    val builder: StringBuilder
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.questionnaireDao.getUserInputsPaginated(limit, offset)

        // Only the description is JSON-encoded by Gson; the user response is written in its plain
        // string form.
        items.forEach { item: UserInputEntity ->
            val itemCsv =
                "${item.inputId};${item.pageId};${item.questionnaireId};${item.userResponse};${
                    Gson().toJson(
                        item.description
                    )
                };${item.isMandatory}\n"
            builder.append(itemCsv)
        }

        // A result of zero means this page held no user inputs.
        return items.size
    }
}
