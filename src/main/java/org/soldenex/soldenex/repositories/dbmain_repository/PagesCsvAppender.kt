/*
 * Appends one DAO page of page rows to the shared builder as semicolon-separated lines and returns
 * the row count.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import com.google.gson.Gson
import org.soldenex.soldenex.db.models.PageEntity

internal class PagesCsvAppender(
    val helper: DBMainRepositoryHelper,
    val builder: StringBuilder
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.questionnaireDao.getPages(limit, offset)

        items.forEach { item: PageEntity ->
            val itemCsv =
                "${item.pageId};${item.questionnaireId};${item.pageType};${item.questionCode};${
                    Gson().toJson(
                        item.header
                    )
                };${Gson().toJson(item.description)};${item.mandatory}\n"
            builder.append(itemCsv)
        }

        return items.size
    }
}
