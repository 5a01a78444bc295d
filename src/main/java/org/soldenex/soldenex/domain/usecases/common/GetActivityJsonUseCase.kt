/*
 * Loads the ActivityJsonEntity for a given JSON id from the main database repository, returning it
 * exactly as the repository gives it.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetActivityJsonUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(jsonId:Long): ActivityJsonEntity {
        return repository.getActivityJson(jsonId)
    }
}
