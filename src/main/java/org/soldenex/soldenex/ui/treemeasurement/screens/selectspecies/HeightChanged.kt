/*
 * A string callback that sends manually entered height text as OnManualHeightChanged.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class HeightChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnManualHeightChanged(it))
    }

}
