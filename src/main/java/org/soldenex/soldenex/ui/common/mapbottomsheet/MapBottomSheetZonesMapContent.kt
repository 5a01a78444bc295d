/*
 * Composable content slot that renders ZonesMapView; unlike MapBottomSheetContentZonesMap, it
 * accepts a null planned activity and passes that null directly to the view.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import android.content.Context
import androidx.compose.runtime.Composable
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

internal class MapBottomSheetZonesMapContent(
    private val plannedActivity: ActivityEntityAndJson?,
    private val state: MapBottomSheetState,
    private val event: (MapBottomSheetEvent) -> Unit,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ZonesMapView(plannedActivity, state, event, context)
    }
}
