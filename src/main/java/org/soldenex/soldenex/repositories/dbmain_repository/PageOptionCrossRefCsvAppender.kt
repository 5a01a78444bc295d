/*
 * Reads one page of page-option links from the questionnaire DAO, appends each to the shared
 * builder as a semicolon-separated line, and returns how many rows were read.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import org.soldenex.soldenex.db.models.relations.PageOptionCrossRef

internal class PageOptionCrossRefCsvAppender(
    val helper: DBMainRepositoryHelper,
    val builder: StringBuilder
) {
    suspend fun invoke(limit: Int, offset: Int): Int {
        val items = helper.questionnaireDao.getPageOptionCrossRefs(limit, offset)

        items.forEach { item: PageOptionCrossRef ->
            val itemCsv =
                "${item.pageId};${item.optionId}\n"
            builder.append(itemCsv)
        }

        return items.size
    }
}
