/*
 * Passes an activity id to ITMRepository and returns its TMAndPhoto list unchanged, with no
 * filtering, sorting or mapping.
 */
package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.relations.TMAndPhoto
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository

class GetTMAndPhotoListUseCase @Inject constructor(
    private val repository: ITMRepository
) {

    suspend operator fun invoke(activityId: Long): List<TMAndPhoto> {
        return repository.getTMAndPhotoList(activityId)
    }

}
