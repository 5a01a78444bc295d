/*
 * Click callback for a planned activity that picks the navigation event from the activity
 * template's type.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

internal class MapBottomSheetContentPlannedActivityClick(
    private val plannedActivity: ActivityEntityAndJson,
    private val event: (MapBottomSheetEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The safe calls stop at any null json, dto or template, so no event is sent;
        // "tree_survey" sends OnGoToPlotClicked.
        if (plannedActivity.json?.dto?.activityTemplate?.activityType == "tree_survey"){
            event(
                MapBottomSheetEvent.OnGoToPlotClicked,
            )
        }
        // "land_survey" sends OnGoToZonesClicked; any other type sends nothing, and at most one
        // branch fires.
        if (plannedActivity.json?.dto?.activityTemplate?.activityType == "land_survey"){
            event(
                MapBottomSheetEvent.OnGoToZonesClicked,
            )
        }
    }
}
