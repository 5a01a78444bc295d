/*
 * Takes a Long and a String and does nothing with either.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview12 : (Long, String) -> Unit {
    override fun invoke(value: Long, text: String) { }
}
