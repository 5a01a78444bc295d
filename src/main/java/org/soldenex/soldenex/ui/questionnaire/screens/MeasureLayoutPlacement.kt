@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Callback used to place the children of the ConstraintLayout
 * in QuestionnaireScreen.
 *
 * @param measurer A Measurer2 object that performs the layout.
 *
 * @param measurables: A List of Measurables measurer2 uses to lay out the children.
 * A Measurable is an interface for components in the layout, child composables.
 *
 * @param placeableMap: A Map that associates each child Measurable to a Placeable
 * that can be positioned on the parent layout.
 */
internal class MeasureLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Performs the layout placement of all the constrained composables.
     *
     * @param scope: PlacementScope in which the Placeables are placed.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // Every Measurable should already have an entry in placeableMap from the measure pass,
        // because placement relies on that result.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
