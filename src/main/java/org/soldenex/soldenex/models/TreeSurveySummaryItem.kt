/*
 * Wraps a mutable, nullable survey-with-photos record as an activity summary item.
 */
package org.soldenex.soldenex.models

import org.soldenex.soldenex.db.models.relations.TMWithPhotos

data class TreeSurveySummaryItem(
    var treeSurvey: TMWithPhotos?
) : ActivitySummaryItem {
    /**
     * Every new item starts with its step disabled.
     */
    override var stepEnabled = false
    var measurementType: String = ""
}
