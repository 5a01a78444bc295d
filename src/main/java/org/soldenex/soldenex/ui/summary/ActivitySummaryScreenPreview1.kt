package org.soldenex.soldenex.ui.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview only: every callback is a no-op and both ids are zero, so the screen renders without
 * navigating anywhere.
 */
@Preview(showBackground = true)
@Suppress("ktlint:standard:function-naming")
@Composable
private fun ActivitySummaryScreenPreview() {
    ActivitySummaryScreen(
        onNavigateUp = {},
        onSuccess = {},
        onFinishActivity = {},
        onEditActivity = {},
        onNavigateToQuestionnaire = { _, _, _ -> },
        onNavigateToLandSurvey = { _, _ -> },
        onNavigateToMapView = { _, _, _ -> },
        onNavigateToTreeMeasurement = { _, _, _ -> },
        activityId = 0,
        treeSpeciesId = 0,
    )
}
