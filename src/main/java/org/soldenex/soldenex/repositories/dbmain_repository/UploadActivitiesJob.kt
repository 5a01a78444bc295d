/*
 * Wraps the helper's activity upload as a suspend function object on a CoroutineScope, the shape
 * of a suspend CoroutineScope.() -> Unit block.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope

internal class UploadActivitiesJob(
    private val helper: DBMainRepositoryHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.uploadActivities()
    }
}
