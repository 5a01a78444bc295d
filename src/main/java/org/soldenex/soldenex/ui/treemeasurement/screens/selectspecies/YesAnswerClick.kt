/*
 * Builds a click handler that reports the answer "Yes" to onSelectionChange.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

@Suppress("FunctionNaming")
internal fun YesAnswerClick(onSelectionChange : (String) -> Unit
): () -> Unit = {
    onSelectionChange("Yes")
}
