/*
 * Refreshes local data from the backend in four steps that run one after another on the IO
 * dispatcher. Each step reports success as a Boolean, and the overall result is true only when all
 * four succeed. After its fetch returns, the planned-activities step also queues an offline map
 * download that needs a network connection. The project and tree species steps collect result
 * flows and store non-empty rows, while the other two steps turn any thrown exception into a
 * logged failure.
 */
package org.soldenex.soldenex.domain.usecases.common

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.soldenex.soldenex.models.AllProjectsResponse
import org.soldenex.soldenex.network.models.TreeSpeciesDTO
import org.soldenex.soldenex.network.workers.OfflineMapsWorker
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.main_repository.IMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.logExceptionToCrashlytics

class SyncActivitiesUseCase @Inject constructor(
    private val workManager: WorkManager,
    private val dbMainRepository: IDBMainRepository,
    private val tmRepository: ITMRepository,
    private val mainRepository: IMainRepository,
    private val dispatcher: IDispatcherProvider,
) {
    /**
     * The list is built in order, so planned activities are fetched before projects, species and
     * zones, and a step that returns false does not stop the later ones.
     */
    suspend operator fun invoke(): Boolean = withContext(dispatcher.io) {
        // Every step runs, even when an earlier one has failed
        val results = listOf(
            fetchPlannedActivitiesFromBackend(),
            fetchProjectsFromBackend(),
            fetchTreeSpeciesFromBackend(),
            fetchGoNoGoZonesFromBackend(),
        )
        // For example, step results of true, false, true, true give false.
        results.all { it }
    }

    private suspend fun fetchPlannedActivitiesFromBackend(): Boolean {
        return try {
            dbMainRepository.fetchPlannedActivitiesFromBackend()
            // Runs only when the fetch did not throw, so map downloads are queued only after
            // activities were fetched.
            rescheduleOfflineMapRegionsWorker()
            true
        } catch (e: Exception) {
            logExceptionToCrashlytics("Failed to fetch planned activities", e)
            false
        }
    }

    private fun rescheduleOfflineMapRegionsWorker() {
        val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        val work = OneTimeWorkRequest.Builder(OfflineMapsWorker::class.java)
            .setConstraints(constraint)
            .addTag("OFFLINE_MAP_DOWNLOADS")
            .build()
        // REPLACE cancels any pending or running request under this name, so repeated syncs leave
        // at most one download job queued.
        workManager.enqueueUniqueWork(
            "refreshOfflineMapContent",
            ExistingWorkPolicy.REPLACE,
            work,
        )
    }

    private suspend fun fetchProjectsFromBackend(): Boolean {
        var isSuccessful = true
        // Each emission is handled in turn, and return@collect only ends handling of the current
        // one. A later failure still sets the flag to false, and a flow that emits nothing leaves
        // it true.
        dbMainRepository.fetchProjectsFromBackend().collect { result ->
            when (result) {
                is ApiCallResult.OnSuccess -> {
                    // An empty row list counts as a failed sync, and nothing is written.
                    if (result.data.rows.isNotEmpty()) {
                        dbMainRepository.insertProjectsIntoDatabase(result.data.rows)
                        return@collect
                    } else {
                        isSuccessful = false
                    }
                }

                is ApiCallResult.OnFailure -> {
                    logExceptionToCrashlytics("Failed to remotely fetch projects", result.error)
                    isSuccessful = false
                }
            }
        }
        return isSuccessful
    }

    private suspend fun fetchTreeSpeciesFromBackend(): Boolean {
        var isSuccessful = true
        // Follows the same rules as the projects step: non-empty rows go to syncTreeSpecies, while
        // empty rows or a failure result make the step return false.
        tmRepository.fetchTreeSpeciesFromBackend().collect { result ->
            when (result) {
                is ApiCallResult.OnSuccess -> {
                    if (result.data.rows.isNotEmpty()) {
                        tmRepository.syncTreeSpecies(result.data.rows)
                        return@collect
                    } else {
                        isSuccessful = false
                    }
                }

                is ApiCallResult.OnFailure -> {
                    logExceptionToCrashlytics("Failed to remotely fetch species", result.error)
                    isSuccessful = false
                }
            }
        }
        return isSuccessful
    }
    private suspend fun fetchGoNoGoZonesFromBackend(): Boolean {
        return try {
            // Any exception from the repository call becomes false instead of propagating out of
            // invoke.
            mainRepository.fetchGoNoGoZonesFromBackend()
            true
        } catch (e: Exception) {
            logExceptionToCrashlytics("Failed to fetch go/no-go zones", e)
            false
        }
    }
}
