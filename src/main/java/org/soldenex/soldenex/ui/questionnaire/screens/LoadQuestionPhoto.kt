package org.soldenex.soldenex.ui.questionnaire.screens

import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState

/**
 * Requests the photo of the current page via [getQuestionPhoto].
 *
 * @param uiState The [uiState] sent as an argument contains the [currentPage]
 * and a List of pages in [pageList].
 * @param uiEvents A reference to uiEvents defining the [getQuestionPhoto]
 * function invoked to request the photo.
 */
suspend fun loadQuestionPhoto(
    uiState: QuestionnaireScreenUIState,
    uiEvents: QuestionnaireScreenUIEvents
    ) {
    // The cast assumes the current page is a PageEntity, and the index must lie within pageList.
    val pageId = (uiState.pageList[uiState.currentPage] as PageEntity).pageId
    // Pages with a null id make no photo request, so any photo already shown stays as it is.
    if (pageId != null) {
        uiEvents.getQuestionPhoto(pageId)
    }
}
