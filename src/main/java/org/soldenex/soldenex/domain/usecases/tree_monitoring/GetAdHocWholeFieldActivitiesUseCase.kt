/*
 * Reads planned activities from the main database repository and keeps only the ad hoc tree_survey
 * ones, returning one JSON entity per dto id.
 */
package org.soldenex.soldenex.domain.usecases.tree_monitoring

import javax.inject.Inject

import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetAdHocWholeFieldActivitiesUseCase @Inject constructor(
    private val dbRepository: IDBMainRepository
) {

    /**
     * Method to get the [List] of [ActivityJsonEntity] for Ad Hoc Whole Field Activities
     */
    suspend operator fun invoke(): List<ActivityJsonEntity> {
        return dbRepository.getPlannedActivitiesJsonList().filter {
            // Both string checks must match exactly, so an adhoc activity with any other activity
            // type, such as one_tree, is left out.
            it.jsonEntity.dto.frequency == "adhoc" && it.jsonEntity.dto.activityTemplate.activityType == "tree_survey"
        }.distinctBy { it.jsonEntity.dto.id }
            .map { it.jsonEntity }
    }
}
