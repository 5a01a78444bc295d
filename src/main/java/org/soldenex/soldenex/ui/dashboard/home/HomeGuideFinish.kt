/*
 * Suspend function object that finishes a tree survey for the home fragment. It repacks the stored
 * activity and its JSON into an ActivityEntityAndJson, looks up the forest inventory id, and
 * passes both with the fragment's view model to finishTreeSurveyActivity.
 */
package org.soldenex.soldenex.ui.dashboard.home

import kotlinx.coroutines.CoroutineScope
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.util.finishTreeSurveyActivity

internal class HomeGuideFinish(
    private val fragment: HomeFragment,
    private val entity: ActivityJsonAndEntity,
) :
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.tmViewModel
        // The activity entity must be present here, because the !! throws a NullPointerException
        // on null before any finishing work starts.
        val entityAndJson = ActivityEntityAndJson(entity.activityEntity!!, entity.jsonEntity)
        val key = fragment.getForestInventoryId(entity.activityEntity)
        fragment.finishTreeSurveyActivity(model, entityAndJson, key)
    }
}
