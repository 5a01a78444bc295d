/*
 * Pairs an activity and its JSON with its measurement count and an optional plot name.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson

class ActivityProgress(
    val activityAndJson: ActivityEntityAndJson,
    val measurementCount: Int,
    val plotName: String?
)
