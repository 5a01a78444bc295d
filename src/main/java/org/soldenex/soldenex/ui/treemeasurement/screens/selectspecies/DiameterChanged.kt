/*
 * A string callback that sends manually entered diameter text as OnManualDiameterChanged.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class DiameterChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnManualDiameterChanged(it))
    }
}
