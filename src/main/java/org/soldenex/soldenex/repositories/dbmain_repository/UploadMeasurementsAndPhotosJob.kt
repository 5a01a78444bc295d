/*
 * Exposes the helper's measurement and photo upload as a suspend function object, so it can run as
 * a coroutine block.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope

internal class UploadMeasurementsAndPhotosJob(
    private val helper: DBMainRepositoryHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.uploadMeasurementsAndPhotos()
    }
}
