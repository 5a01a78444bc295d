package org.soldenex.soldenex.repositories.dbmain_repository

import kotlin.jvm.internal.Ref
import org.soldenex.soldenex.db.models.LandSurveyEntity

// Appends one CSV line per land survey of a page and returns the page size.
internal class LandSurveysCsvPage(
    private val helper: DBMainRepositoryHelper,
    private val landSurveysCsv: Ref.ObjectRef<String>,
) {

    /**
     * An offset past the last survey yields an empty page and returns 0, appending nothing.
     */
    suspend operator fun invoke(
        limit: Int,
        offset: Int,
    ): Int {
        val landSurveys: List<LandSurveyEntity> = helper.landSurveyDao
            .getLandSurveysPaginated(limit, offset)
        // Rebuilds the whole shared string per row; the caller reads the accumulated text through
        // the same Ref after paging finishes.
        landSurveys.forEach { ls ->
            landSurveysCsv.element += "${ls.surveyId};${ls.activityId};${ls.activityUUID};${ls.sequenceNumber};${ls.isCompleted}\n"
        }
        return landSurveys.size
    }
}
