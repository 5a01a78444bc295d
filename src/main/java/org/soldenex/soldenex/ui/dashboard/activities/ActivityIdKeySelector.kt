/*
 * Supplies each paged activity's entity activityId as its stable key in the lazy activity list.
 */
package org.soldenex.soldenex.ui.dashboard.activities

/**
 * Auto-Extracted from [GuideFragment.AllActivitiesPanel]
 */
internal object ActivityIdKeySelector : (ActivityProgress) -> Any {
    override fun invoke(progress: ActivityProgress): Any {
        return progress.activityAndJson.entity.activityId
    }
}
