package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.models.ActivityEntity

/**
 * Returns the planned activity for an activity json id, creating it from the json only when none
 * exists yet.
 */
class GetPlannedActivityUseCase @Inject constructor(
    private val getPlannedActivityByJsonIdUseCase: GetPlannedActivityByJsonIdUseCase,
    private val getActivityJsonUseCase: GetActivityJsonUseCase,
    private val createPlannedActivityFromJsonUseCase: CreatePlannedActivityFromJsonUseCase,
    private val getActivityEntityById: GetActivityEntityById
) {

    suspend operator fun invoke(jsonId: Long): ActivityEntity {
        // Check if a planned activity already exists for a given activity json id
        val plannedActivity = getPlannedActivityByJsonIdUseCase.invoke(jsonId)
        if (plannedActivity != null) {
            return plannedActivity
        } else {
            // Reached on first use of a json id; later calls find the created activity and skip
            // creation.
            return createAndReturnPlannedActivity(jsonId)
        }
    }

    // Create a new planned activity for a given activity json id and return it
    private suspend fun createAndReturnPlannedActivity(jsonId: Long): ActivityEntity {
        // Each step must finish before the next: the json feeds creation, and the returned id
        // feeds the final lookup.
        val activityJson = withContext(Dispatchers.IO) {
            getActivityJsonUseCase(jsonId)
        }
        val activityId = withContext(Dispatchers.IO) {
            createPlannedActivityFromJsonUseCase(activityJson)
        }
        // Loaded by id after creation so the caller gets the stored entity.
        return getActivityEntityById(activityId)
    }
}
