/*
 * Callback that clears the shared summary-sheet flag, undoing what EffectCollector sets on a
 * summary-click effect.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.MutableState

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class HideSummarySheetAction(
    private val showSummarySheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSummarySheet.value = false
    }
}
