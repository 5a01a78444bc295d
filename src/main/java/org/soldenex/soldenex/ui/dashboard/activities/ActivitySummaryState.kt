/*
 * Holds the summary counts the screen shows; by default every count is zero and nothing is
 * loading.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.Stable

@Stable
data class ActivitySummaryState(
    val isLoading: Boolean = false,
    val oneTree: Int = 0,
    val treeMonitoring: Int = 0,
    val landSurvey:Int = 0
)
