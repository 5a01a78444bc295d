/*
 * User and lifecycle events for ad hoc tree surveys: starting, opening, continuing or deleting a
 * survey, toggling three dialogs, and editing or running a search.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.ActivityJsonEntity

sealed class AdHocTreeSurveyEvent {
    object OnStartNewAdHocTreeSurveyClicked : AdHocTreeSurveyEvent()
    /**
     * Carries the JSON entity of the survey that was tapped.
     */
    data class OnAdHocTreeSurveyClicked(val jsonEntity: ActivityJsonEntity) : AdHocTreeSurveyEvent()
    object OnContinueWithUnfinishedAdHocTreeSurveyClicked : AdHocTreeSurveyEvent()
    object OnCancelClicked : AdHocTreeSurveyEvent()

    object OnFetchUnfinishedActivityMeasurements : AdHocTreeSurveyEvent()
    object OnGetSelectedLanguage : AdHocTreeSurveyEvent()
    object OnShowDeleteInventoryDialog: AdHocTreeSurveyEvent()
    object OnHideDeleteInventoryDialog: AdHocTreeSurveyEvent()

    object OnShowUnfinishedActivityDialog: AdHocTreeSurveyEvent()
    object OnHideUnfinishedActivityDialog: AdHocTreeSurveyEvent()

    object OnShowPreparingActivityDialog: AdHocTreeSurveyEvent()
    object OnHidePreparingActivityDialog: AdHocTreeSurveyEvent()

    /**
     * The changed text and the search to start are separate events, each holding the raw query
     * string.
     */
    data class OnSearchTextChanged(val query: String) : AdHocTreeSurveyEvent()
    object OnClearSearch : AdHocTreeSurveyEvent()
    data class OnStartSearch(val query: String) : AdHocTreeSurveyEvent()
    object OnInitializeLists : AdHocTreeSurveyEvent()
    /**
     * Carries no data, so which survey to delete is not part of this event.
     */
    object OnDeleteAdHocTreeSurvey : AdHocTreeSurveyEvent()
}
