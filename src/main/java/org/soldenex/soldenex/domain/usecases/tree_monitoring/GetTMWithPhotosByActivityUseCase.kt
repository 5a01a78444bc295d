/*
 * Passes one activity id to ITMRepository.getTMWIthPhotos and returns its nullable TMWithPhotos
 * result as is, with no filtering or mapping added here.
 */
package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.TMWithPhotos
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository

class GetTMWithPhotosByActivityUseCase @Inject constructor(
    private val repository: ITMRepository
) {

    /**
     * Null while the activity has no tree measurement yet.
     */
    suspend operator fun invoke(activityId: Long): TMWithPhotos? {
        return repository.getTMWIthPhotos(activityId)
    }

}
