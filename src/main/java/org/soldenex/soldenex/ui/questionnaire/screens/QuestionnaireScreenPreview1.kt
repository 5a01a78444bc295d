/*
 * Provides a callback taking an Int that ignores it and does nothing.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview1 : (Int) -> Unit {
    override fun invoke(value: Int) { }
}
