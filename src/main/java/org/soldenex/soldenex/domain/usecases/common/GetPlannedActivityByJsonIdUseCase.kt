/*
 * Finds the planned ActivityEntity that references a given JSON id, or null when the repository
 * has no match.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.ActivityEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetPlannedActivityByJsonIdUseCase @Inject constructor(
    private val dbRepository: IDBMainRepository
) {
    suspend operator fun invoke(jsonId: Long): ActivityEntity? {
        return dbRepository.getPlannedActivityByJsonId(jsonId = jsonId)
    }
}
