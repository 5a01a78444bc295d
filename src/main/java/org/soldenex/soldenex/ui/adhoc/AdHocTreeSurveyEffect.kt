/*
 * One-time effects: navigating to a tree survey with its activity entity and JSON, or showing and
 * hiding three dialogs.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

sealed class AdHocTreeSurveyEffect {

    data class NavigateToTreeSurveyEffect(
        val entityAndJson: ActivityEntityAndJson
    ) : AdHocTreeSurveyEffect()

    /**
     * Each dialog has its own show object and hide object rather than one effect carrying a
     * visibility flag.
     */
    object ShowDeleteInventoryDialogEffect: AdHocTreeSurveyEffect()
    object HideDeleteInventoryDialogEffect: AdHocTreeSurveyEffect()

    object ShowUnfinishedActivityDialogEffect: AdHocTreeSurveyEffect()
    object HideUnfinishedActivityDialogEffect: AdHocTreeSurveyEffect()

    object ShowPreparingActivityDialogEffect: AdHocTreeSurveyEffect()
    object HidePreparingActivityDialogEffect: AdHocTreeSurveyEffect()
}
