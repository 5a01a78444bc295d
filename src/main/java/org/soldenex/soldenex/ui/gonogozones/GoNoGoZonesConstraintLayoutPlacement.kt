/*
 * Places the measured children of a constraint layout. Invoking it with a placement scope
 * delegates to the measurer's performLayout, which positions the measurables using the placeables
 * held in placeableMap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class GoNoGoZonesConstraintLayoutPlacement(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    private val measurer: Measurer2 = measurer
    private val measurables: List<Measurable> = measurables
    private val placeableMap: MutableMap<Measurable, Placeable> = placeableMap

    /**
     * Runs in the placement phase, after measurement has filled placeableMap.
     */
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap
            )
        }
    }
}
