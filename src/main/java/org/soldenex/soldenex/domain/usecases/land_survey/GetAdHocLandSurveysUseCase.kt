/*
 * Exposes the ad hoc land surveys from the main database repository as a Flow. Collectors receive
 * each list of activity entities it emits, without suspending to start.
 */
package org.soldenex.soldenex.domain.usecases.land_survey

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository

class GetAdHocLandSurveysUseCase @Inject constructor(
    private val dbRepository: IDBMainRepository
) {
    operator fun invoke(): Flow<List<ActivityJsonEntity>> {
        return dbRepository.getAdhocLandSurveys()
    }
}
