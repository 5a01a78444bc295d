package org.soldenex.soldenex.ui.questionnaire.screens

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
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

private const val DISPLAY_DATE_PATTERN = "dd/MM/yyyy"

/**
 * Formats the picker's UTC midnight millis as the shown date, e.g. 0 gives "01/01/1970".
 */
internal fun convertMillisToDate(millis: Long): String =
    SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(millis))

/**
 * Turns a shown date such as "01/01/1970" into ISO form ("1970-01-01"); text that is not such a
 * date is returned unchanged.
 */
internal fun convertDateToIsoFormat(date: String): String = try {
    LocalDate.parse(date, DateTimeFormatter.ofPattern(DISPLAY_DATE_PATTERN)).format(DateTimeFormatter.ISO_LOCAL_DATE)
} catch (e: DateTimeParseException) {
    date
}
