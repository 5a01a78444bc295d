/*
 * Declares the one event the activity summary screen can send: a request to fetch the summary.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.Stable

@Stable
sealed class ActivitySummaryScreenEvent{
    data object OnSummaryFetch : ActivitySummaryScreenEvent()
}
