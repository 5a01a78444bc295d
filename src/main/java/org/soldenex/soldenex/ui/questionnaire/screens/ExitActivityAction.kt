package org.soldenex.soldenex.ui.questionnaire.screens

import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents

/**
 * Lambda that invokes [onExitActivity].
 *
 * @param uiEvents: A non-null instance of [QuestionnaireScreenUIEvents] which is
 * used to invoke [onExitActivity]
 */
class ExitActivityAction(
    private val uiEvents: QuestionnaireScreenUIEvents
) : () -> Unit {

    override fun invoke(): Unit {
        // This only forwards the call; uiEvents decides how the activity exits.
        uiEvents.onExitActivity()
    }
}
