/*
 * Wraps a text-change callback as a plain String function so each typed value is forwarded to it
 * unchanged.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

internal class QuestionTextFieldChangeListener(
    private val onTextChange: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onTextChange(value)
    }
}
