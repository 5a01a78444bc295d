/*
 * Accepts two Int values and ignores both; invocation has no effect.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview3 : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) { }
}
