package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Starts the diagnostics uploads concurrently in the given scope.
internal suspend fun uploadDiagnosticsJobs(
    scope: CoroutineScope,
    helper: DBMainRepositoryHelper,
): List<Deferred<Unit>> = listOf(
    scope.async { UploadActivitiesJob(helper).invoke(this) },
    scope.async { UploadQueueJob(helper).invoke(this) },
    scope.async { UploadQuestionnairesJob(helper).invoke(this) },
    scope.async { UploadMeasurementsAndPhotosJob(helper).invoke(this) },
    scope.async { UploadQueueBinariesJob(helper).invoke(this) },
    scope.async { UploadBuildInformationJob(helper).invoke(this) },
)
