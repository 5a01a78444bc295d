/*
 * Reacts to one screen effect. An activity click is forwarded to the fragment, and a summary click
 * sets the shared flag that shows the summary sheet. Every other effect is ignored.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.MutableState

import org.soldenex.soldenex.ui.dashboard.activities.ActivitiesScreenEffect.OnActivityClickedEffect
import org.soldenex.soldenex.ui.dashboard.activities.ActivitiesScreenEffect.OnActivitySummaryClickedEffect

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class EffectCollector(
    private val fragment: GuideFragment,
    private val showSummarySheet: MutableState<Boolean>,
) : suspend (ActivitiesScreenEffect) -> Unit {
    override suspend fun invoke(effect: ActivitiesScreenEffect) {
        when (effect) {
            is OnActivityClickedEffect -> {
                fragment.onActivityClicked(effect.activity)
            }

            // Matched by equality against the single summary-click effect value, which carries no
            // data.
            OnActivitySummaryClickedEffect -> {
                showSummarySheet.value = true
            }

            else -> Unit
        }
    }
}
