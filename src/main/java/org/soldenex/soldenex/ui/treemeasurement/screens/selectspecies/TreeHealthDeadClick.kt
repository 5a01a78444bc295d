/*
 * Builds a click handler that passes the health value "dead" to onClick.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeHealthDeadClick(onClick : (String) -> Unit
): () -> Unit = {
    onClick("dead")
}
