/*
 * Fetches the ActivityEntity with the given id from the main database repository, returning a
 * non-null entity as the repository declares.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetActivityEntityById @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(activityId: Long): ActivityEntity {
        return repository.getActivityEntity(activityId = activityId)
    }
}
