package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// Starts the diagnostics uploads concurrently in the given scope.
internal suspend fun uploadDiagnosticsJobs(
    scope: CoroutineScope,
    helper: DBMainRepositoryHelper,
): List<Deferred<Unit>> = listOf(
    scope.async { uploadDiagnosticsJob1(helper) },
    scope.async { uploadDiagnosticsJob2(helper) },
    scope.async { uploadDiagnosticsJob3(helper) },
    scope.async { uploadDiagnosticsJob4(helper) },
    scope.async { uploadDiagnosticsJob5(helper) },
    scope.async { uploadDiagnosticsJob6(helper) },
)
