/*
 * Builds a handler that first clears the species list, then signals that one tree is finished, in
 * that order.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeInfoFinishTreeClick(event : (TreeSpeciesEvent) -> Unit
): () -> Unit = {
    event(
        TreeSpeciesEvent.OnClearSpeciesList
    )
    event(
        TreeSpeciesEvent.OnFinishOneTree
    )
}
