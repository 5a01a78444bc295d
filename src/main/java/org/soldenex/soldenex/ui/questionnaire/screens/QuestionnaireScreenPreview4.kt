/*
 * Takes two Longs and a Boolean, ignoring all three arguments.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview4 : (Long, Long, Boolean) -> Unit {
    override fun invoke(first: Long, second: Long, flag: Boolean) { }
}
