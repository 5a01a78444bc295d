/*
 * Lists the outcomes the finish-land screen can emit: an area error carrying a message, or one of
 * four parameterless navigation actions.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

sealed class FinishLandSpecEffect {
    data class ShowLandAreaErrorEffect(val message: String) : FinishLandSpecEffect()

    object NavigateUpEffect : FinishLandSpecEffect()

    object GoToDashboardEffect : FinishLandSpecEffect()

    object GoToProfileEffect : FinishLandSpecEffect()

    object ExitPlannedActivityEffect : FinishLandSpecEffect()
}
