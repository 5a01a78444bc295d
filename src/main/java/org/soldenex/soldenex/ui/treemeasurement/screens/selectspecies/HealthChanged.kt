/*
 * A string callback that reports the chosen tree health value as OnTreeHealthClicked.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class HealthChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnTreeHealthClicked(it))
    }
}
