/*
 * Builds a click handler that sends a single OnFinishWholeField event to the given event sink.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeInfoFinishWholeFieldClick(event : (TreeSpeciesEvent) -> Unit
): () -> Unit = {
    event(
        TreeSpeciesEvent.OnFinishWholeField
    )
}
