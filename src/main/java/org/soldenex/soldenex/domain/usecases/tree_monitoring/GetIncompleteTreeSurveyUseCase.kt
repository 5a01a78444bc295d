package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository

class GetIncompleteTreeSurveyUseCase @Inject constructor(
    private val dbRepository: IDBMainRepository,
    private val tmRepository: TMRepository
) {
    /**
     * Method to retrieve the latest incomplete forest inventory. The process being,
     * Get all the [ActivityEntity] entries for the remote id.
     * Take the last incomplete [ActivityEntity] and check whether it has an incomplete forest inventory.
     * If it has, that [ActivityEntity] is returned.
     */
    suspend operator fun invoke(jsonId: Long): ActivityEntity? {
        val tmList = dbRepository.getActivityEntitiesByRemoteId(jsonId)
        if (tmList.isEmpty()) {
            return null
        }
        // Only the last incomplete entity in repository order is checked; earlier incomplete ones
        // are ignored even if they hold an open forest inventory.
        val incompleteEntities = tmList.lastOrNull { !it.isComplete }
        incompleteEntities?.let {
            val incompleteTMEntity =
                tmRepository.getIncompleteForestInventoryByActivityId(it.activityId)
            // Returns null when the latest incomplete activity has no incomplete forest inventory,
            // rather than falling back to an older one.
            return if (incompleteTMEntity != null) {
                incompleteEntities
            } else {
                null
            }
        }
        // Reached when every entity is complete.
        return null
    }
}
