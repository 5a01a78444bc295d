/*
 * Takes a String, a Long and another String, using none.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview9 : (String, Long, String) -> Unit {
    override fun invoke(first: String, value: Long, second: String) { }
}
