/*
 * Finishes a tree survey activity by looking up its forest inventory id and passing it on to the
 * shared finishing routine.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.util.finishTreeSurveyActivity

suspend fun GuideFragment.finishTreeSurvey(
    activityId: Long,
    entityAndJson: ActivityEntityAndJson
) {
    val forestInventoryId = viewModel.getForestInventoryId(activityId)
    // A missing inventory id is passed on as -1.
    finishTreeSurveyActivity(
        tmViewModel,
        entityAndJson,
        forestInventoryId ?: -1L
    )
}
