/*
 * Lists the inputs the finish-land screen can send, mostly parameterless navigation actions.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

sealed class FinishLandSpecEvent {
    /**
     * The survey id is nullable, so any handler has to cope with a missing id.
     */
    data class OnGetLandCoordinates(
        val surveyId: Long?
    ) : FinishLandSpecEvent()

    object OnGoToDashboard : FinishLandSpecEvent()

    object OnGoToProfile : FinishLandSpecEvent()


    object OnExitPlannedActivity : FinishLandSpecEvent()

    object OnNavigateUp : FinishLandSpecEvent()
}
