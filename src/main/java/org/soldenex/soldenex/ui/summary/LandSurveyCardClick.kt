/*
 * Turns a land survey card's click into a no-argument function object, so it can be passed
 * straight in as a click handler that navigates with the survey's id.
 */
package org.soldenex.soldenex.ui.summary

import org.soldenex.soldenex.db.models.LandSurveyEntity
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

internal class LandSurveyCardClick(
    private val entityAndJson: ActivityEntityAndJson?,
    private val navigateToLandSurvey: (
        surveyId: Long,
        entityAndJson: ActivityEntityAndJson
    ) -> Unit,
    private val landSurvey: LandSurveyEntity
) : () -> Unit {
    // Navigation only happens once the activity data is available
    override fun invoke() {
        // Because the field is a private val, this check smart-casts it to the non-null type the
        // callback needs.
        if (entityAndJson != null) {
            navigateToLandSurvey(
                landSurvey.surveyId,
                entityAndJson
            )
        }
    }
}
