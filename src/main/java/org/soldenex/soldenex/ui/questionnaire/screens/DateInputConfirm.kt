package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.compose.material3.DatePickerState
import org.soldenex.soldenex.db.models.PageEntity
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState

/**
 * Lambda that confirms the selection the user made on the Date Picker.
 * The selected date is stored in the UI state in ISO format, passed
 * to [QuestionnaireScreenUIEvents.getSelectedDate] for the current page,
 * and the date dialog is closed.
 */
class DateInputConfirm(
    private val datePickerState: DatePickerState,
    private val uiState: QuestionnaireScreenUIState,
    private val uiEvents: QuestionnaireScreenUIEvents
) : () -> Unit {

    override fun invoke() {
        // A null selectedDateMillis means nothing was picked; the placeholder text then flows into
        // both the ISO conversion and the page event below.
        val selectedDate = datePickerState.selectedDateMillis?.let {
            convertMillisToDate(it)
        } ?: "No Selection"

        uiState.date = convertDateToIsoFormat(selectedDate)

        // The cast assumes the current page is a PageEntity, and the index must lie within
        // pageList.
        val pageId = (uiState.pageList[uiState.currentPage] as PageEntity).pageId

        // Pages without an id still get the ISO date stored, but no event is sent for them.
        if (pageId != null) {
            uiEvents.getSelectedDate(pageId, selectedDate)
        }

        // The dialog closes in every case, even when nothing was selected or the page has no id.
        uiEvents.closeDateDialog()
    }
}
