/*
 * A string callback that sends the replanted value as OnisTreeReplantedChanged.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

class ReplantedChanged(private val event: (TreeSpeciesEvent) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        event(TreeSpeciesEvent.OnisTreeReplantedChanged(it))
    }
}
