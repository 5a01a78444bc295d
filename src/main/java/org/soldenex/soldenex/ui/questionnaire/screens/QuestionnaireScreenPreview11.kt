/*
 * A no-op handler for one Long argument, which is simply ignored.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview11 : (Long) -> Unit {
    override fun invoke(value: Long) { }
}
