/*
 * Builds a click handler that passes the health value "good" to onClick.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun TreeHealthGoodClick(onClick : (String) -> Unit
): () -> Unit = {
    onClick("good")
}
