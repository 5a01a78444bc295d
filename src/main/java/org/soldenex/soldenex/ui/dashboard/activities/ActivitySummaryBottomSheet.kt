/*
 * Shows the activity summary in a modal bottom sheet, driven by the view model's UI state. While
 * loading it shows a centered spinner, then it passes the tree monitoring, one-tree and land
 * survey values to ActivitySummaryContent.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.ui.theme.green100

@Composable
fun ActivitySummaryBottomSheet(
    activitySummaryViewModel: ActivitySummaryViewModel,
    onDismiss: () -> Unit
) {
    val uiState = activitySummaryViewModel.uiState

    // The sheet is removed only when the caller acts on onDismiss, since dismissal just reports
    // the request.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = green100)
            }
        } else {
            ActivitySummaryContent(
                treeMonitoring = uiState.treeMonitoring,
                oneTree = uiState.oneTree,
                landSurvey = uiState.landSurvey
            )
        }
    }
}
