/*
 * Looks up the forest inventory id linked to an activity through TMRepository, giving null when
 * the repository returns none.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.repositories.tm_repository.TMRepository

class GetForestryInventoryIdUseCase @Inject constructor(
    private val repository: TMRepository
) {
    suspend operator fun invoke(activityId: Long): Long? {
        return repository.getForestInventoryId(activityId = activityId)
    }
}
