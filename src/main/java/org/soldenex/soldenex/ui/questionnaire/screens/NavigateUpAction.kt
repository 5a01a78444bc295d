package org.soldenex.soldenex.ui.questionnaire.screens

import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState

/**
 * Lambda that passes the integer value of the page currently in view
 * to [onNavigateUp] when navigating up.
 *
 * @param uiEvents: An instance of [QuestionnaireScreenUIEvents]
 * gets the [onNavigateUp] function to call when tapping the up stack arrow.
 * @param uiState: An instance of [QuestionnaireScreenUIState]
 * provides [currentPage], the integer value of the page currently in view.
 */
class NavigateUpAction(
    private val uiEvents: QuestionnaireScreenUIEvents,
    private val uiState: QuestionnaireScreenUIState
) : () -> Unit {

    override fun invoke(): Unit {
        // The current page index is passed, so the handler can decide where "up" leads from this
        // page.
        uiEvents.onNavigateUp(uiState.currentPage)
    }
}
