/*
 * Collects screen effects and passes each one to an EffectCollector bound to the fragment and the
 * summary-sheet flag.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class CollectEffectsBlock(
    private val effects: Flow<ActivitiesScreenEffect>,
    private val fragment: GuideFragment,
    private val showSummarySheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels any handling still running for an older effect once a newer effect
        // arrives.
        effects.collectLatest(EffectCollector(fragment, showSummarySheet))
    }
}
