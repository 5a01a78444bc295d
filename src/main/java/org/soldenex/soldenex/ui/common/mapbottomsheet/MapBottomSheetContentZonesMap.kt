/*
 * Composable content slot that renders ZonesMapView for a non-null planned activity and passes the
 * state, event handler and context through unchanged.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import android.content.Context
import androidx.compose.runtime.Composable
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

internal class MapBottomSheetContentZonesMap(
    private val plannedActivity: ActivityEntityAndJson,
    private val state: MapBottomSheetState,
    private val event: (MapBottomSheetEvent) -> Unit,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ZonesMapView(plannedActivity, state, event ,context)
    }
}
