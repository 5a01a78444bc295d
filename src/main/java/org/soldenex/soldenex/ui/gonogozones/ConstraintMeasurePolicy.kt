@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measure policy for a ConstraintLayout: solves the inline constraint set against the incoming
 * constraints and sizes the layout to the solved result.
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure and handed to the placement block, so both steps share the same
        // placeables.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Read the contentTracker so it is registered as a state dependency
        // to recompose in case of changing the state
        contentTracker.value
        // Reported size comes from the solver rather than the incoming constraints, so the layout
        // takes whatever width and height the constraint set resolves to.
        val layoutSize: IntSize = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )
        }
        // Read the remeasureRequesterState so it is registered as a state dependency
        // to remeasure in case of changing the state
        remeasureRequesterState.value
        // Placement reuses the same measurer and measurables so children are placed at the
        // positions this measure pass just computed.
        return layout(layoutSize.width, layoutSize.height, placementBlock = GoNoGoZonesConstraintLayoutPlacement(measurer,  measurables, placeableMap))
    }
}
