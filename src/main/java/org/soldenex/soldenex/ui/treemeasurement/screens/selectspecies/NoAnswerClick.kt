/*
 * Builds a click handler that reports the answer "No" to onSelectionChange.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun NoAnswerClick(onSelectionChange : (String) -> Unit
): () -> Unit = {
    onSelectionChange("No")
}
