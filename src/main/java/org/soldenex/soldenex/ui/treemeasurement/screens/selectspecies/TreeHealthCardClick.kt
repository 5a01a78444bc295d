/*
 * Wraps onClick in a new lambda that forwards each click unchanged.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeHealthCardClick(onClick : () -> Unit
): () -> Unit = {
    onClick()
}
