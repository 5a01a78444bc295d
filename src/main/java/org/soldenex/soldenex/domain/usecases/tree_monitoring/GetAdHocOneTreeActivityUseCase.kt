/*
 * Reads planned activities from the main database repository and keeps only the ad hoc one_tree
 * ones, returning one JSON entity per dto id.
 */
package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetAdHocOneTreeActivityUseCase @Inject constructor(
    private val dbRepository: IDBMainRepository
) {

    /**
     * Method to fetch the [ActivityJsonEntity] for Ad Hoc One Tree Activity
     */
    suspend operator fun invoke(): List<ActivityJsonEntity> {
        // distinctBy keeps the first entry for each dto id, so the repository's list order decides
        // which duplicate survives.
        return dbRepository.getPlannedActivitiesJsonList().filter {
            it.jsonEntity.dto.frequency == "adhoc" && it.jsonEntity.dto.activityTemplate.activityType == "one_tree"
        }.distinctBy { it.jsonEntity.dto.id }
            .map { it.jsonEntity }
    }
}
