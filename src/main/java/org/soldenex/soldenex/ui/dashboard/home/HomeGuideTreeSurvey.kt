/*
 * Suspend function object that starts a tree survey through the home fragment, passing the stored
 * relation and, as a separate argument, its activity entity.
 */
package org.soldenex.soldenex.ui.dashboard.home

import kotlinx.coroutines.CoroutineScope
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity

internal class HomeGuideTreeSurvey(
    private val fragment: HomeFragment,
    private val entity: ActivityJsonAndEntity,
) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val activityEntity = entity.activityEntity
        fragment.startTreeSurvey(entity, activityEntity)
    }
}
