/*
 * Builds a click handler that sends OnNextTreeClicked to the event callback on each click.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeInfoNextTreeClick(event : (TreeSpeciesEvent) -> Unit
): () -> Unit = {
    event(
        TreeSpeciesEvent.OnNextTreeClicked
    )
}
