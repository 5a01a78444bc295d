/*
 * Returns every activity paired with its JSON record, as ActivityEntityAndJson items, straight
 * from the main database repository.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetPlannedActivitiesUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(): List<ActivityEntityAndJson> {
        return repository.getAllActivitiesAndJson()
    }
}
