package org.soldenex.soldenex.repositories.dbmain_repository

import com.google.gson.Gson
import org.soldenex.soldenex.db.models.OptionEntity

// Appends one CSV line per questionnaire option of a page and returns the page size.
internal class OptionsCsvPage(
    private val helper: DBMainRepositoryHelper,
    private val builder: StringBuilder,
) {

    suspend operator fun invoke(
        limit: Int,
        offset: Int,
    ): Int {
        val options: List<OptionEntity> = helper.questionnaireDao
            .getOptionsPaginated(limit, offset)

        // The title goes through Gson, so it is written as JSON, quoted and escaped, unlike the
        // other raw fields.
        for (option in options) {
            builder.append(
                "" + option.optionId + ";" + option.pageId + ";" + option.code + ";" + option.isSelected + ";" + Gson().toJson(option.title) + "\n"
            )
        }
        // Zero means the options are exhausted.
        return options.size
    }
}
