/*
 * Summary item wrapping an optional land survey; its step starts disabled.
 */
package org.soldenex.soldenex.models

import org.soldenex.soldenex.db.models.relations.LandSurveyWithPhotos

data class LandSurveySummaryItem(var landSurvey: LandSurveyWithPhotos?) : ActivitySummaryItem {
    override var stepEnabled = false
}
