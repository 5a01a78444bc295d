/*
 * Wraps the helper's questionnaire upload in a suspend function object that can be passed as a
 * coroutine block.
 */
package org.soldenex.soldenex.repositories.dbmain_repository

import kotlinx.coroutines.CoroutineScope

internal class UploadQuestionnairesJob(
    private val helper: DBMainRepositoryHelper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.uploadQuestionnaires()
    }
}
