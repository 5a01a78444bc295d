package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.TMWithPhotos
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository

class GetTMWithPhotosByActivityUseCase @Inject constructor(
    private val repository: ITMRepository
) {

    /**
     * Non-null return type, so the repository must supply a result for every activity id passed.
     */
    suspend operator fun invoke(activityId: Long): TMWithPhotos {
        return repository.getTMWIthPhotos(activityId)
    }

}
