/*
 * No-op action taking no arguments and producing only Unit.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

private object QuestionnaireScreenPreview6 : () -> Unit {
    override fun invoke() { }
}
