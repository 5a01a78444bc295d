/*
 * Wraps the helper's build-information upload in a suspend function object that can be passed as a
 * coroutine block.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope

internal class UploadBuildInformationJob(
    private val helper: DBMainRepositoryHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.uploadBuildInformation()
    }
}
