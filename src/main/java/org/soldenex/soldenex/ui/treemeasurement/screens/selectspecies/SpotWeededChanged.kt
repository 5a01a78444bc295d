package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

/**
 * Spot-weeded flag arrives as a string, not a boolean.
 */
class SpotWeededChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnisTreeSpotWeededChanged(it))
    }
}
