/*
 * Inserts an ActivityJsonEntity through the main database repository and returns the Long the
 * repository's insert gives back.
 */
package org.soldenex.soldenex.domain.usecases.common

import javax.inject.Inject
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class CreatePlannedActivityFromJsonUseCase @Inject constructor(
    private val repository: IDBMainRepository
) {
    suspend operator fun invoke(activityJson: ActivityJsonEntity): Long {
        return repository.insertActivityEntity(activityJson)
    }
}
