package org.soldenex.soldenex.repositories.dbmain_repository

import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/**
 * Accumulates into the shared jsonListCsv holder, so successive pages append to one string rather
 * than replacing it.
 */
internal class UploadActivitiesLambda(
    private val helper: DBMainRepositoryHelper,
    private val jsonListCsv: Ref.ObjectRef<String>,
) : suspend (Int, Int) -> Int {
    // Appends one "id;json" line per activity of the page and returns the page size
    override suspend fun invoke(
        offset: Int,
        limit: Int,
    ): Int {
        val activities = helper.activityDao.getActivityJsonEntitiesPaginated(offset, limit)
        activities.forEach { entity ->
            jsonListCsv.element +=
                "${entity.id};${Gson().toJson(entity.dto)}\n"
        }
        // An empty page appends nothing and returns zero.
        return activities.size
    }
}
