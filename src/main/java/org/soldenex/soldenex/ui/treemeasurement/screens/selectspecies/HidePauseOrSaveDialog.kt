/*
 * A no-argument callback that sends OnHidePauseOrSaveDialog to the event handler.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class HidePauseOrSaveDialog(private val event: (TreeSpeciesEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        event(TreeSpeciesEvent.OnHidePauseOrSaveDialog)
    }
}
