/*
 * Lists every input the re-upload screen accepts. Fixed actions are singleton objects, so any two
 * sends of one are equal. Data classes carry a search query, a clicked activity, a date-picker
 * flag or a date range.
 */
package org.soldenex.soldenex.ui.reupload

import java.time.LocalDate
import kotlin.Pair
import org.soldenex.soldenex.db.models.ActivityEntity

sealed class ReUploadEvent {
    object OnGetSelectedLanguage : ReUploadEvent()
    object OnNavigateUpEvent : ReUploadEvent()
    object OnGoToDashboardClickedEvent : ReUploadEvent()
    object ShowReUploadDialogEvent : ReUploadEvent()
    object HideReUploadDialogEvent : ReUploadEvent()
    object OnGetCompletedActivities : ReUploadEvent()
    /**
     * Being a data class, two events with the same query text compare equal.
     */
    data class OnSearchQueryChanged(val searchQuery: String) : ReUploadEvent()
    data class OnActivityClickedEvent(val activityEntity: ActivityEntity) : ReUploadEvent()
    data class OnShowDatePicker(val toggle: Boolean) : ReUploadEvent()
    object OnDoneClicked : ReUploadEvent()
    /**
     * The pair has the same type as selectedDateRange in ReUploadState, first date then second.
     */
    data class OnDateRangeSelected(val dateRange: Pair<LocalDate, LocalDate>) : ReUploadEvent()
    object OnClearStateEvent : ReUploadEvent()

}
