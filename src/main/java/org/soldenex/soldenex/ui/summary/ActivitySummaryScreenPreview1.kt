package org.soldenex.soldenex.ui.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview only: every callback is a no-op and the state is the default one, so the screen renders
 * without navigating anywhere.
 */
@Preview(showBackground = true)
@Suppress("ktlint:standard:function-naming")
@Composable
private fun ActivitySummaryScreenPreview1() {
    ActivitySummaryScreen(
        selectedLanguage = "en",
        uiEvents = ActivitySummaryUIEvents(
            continueActivity = {},
            exitActivity = {},
            openExitActivityDialog = {},
            initializeActivitySummary = {},
            navigateToQuestionnaire = { _, _, _ -> },
            navigateToLandSurvey = { _, _ -> },
            navigateToTreeSurvey = { _, _, _ -> },
            finishActivity = { _, _, _ -> },
        ),
        uiState = ActivitySummaryUIState(),
    )
}
