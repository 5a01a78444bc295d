/*
 * Builds a click handler that passes the health value "bad" to onClick.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeHealthBadClick(onClick : (String) -> Unit
): () -> Unit = {
    onClick("bad")
}
