/*
 * Takes a String then a Long; the body is empty.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview15 : (String, Long) -> Unit {
    override fun invoke(text: String, value: Long) { }
}
