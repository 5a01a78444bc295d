/*
 * Runs effect collection on the main dispatcher, so the fragment calls and Compose state writes
 * made by EffectCollector happen on the main thread.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class CollectEffectsWithContext(
    private val effects: Flow<ActivitiesScreenEffect>,
    private val fragment: GuideFragment,
    private val showSummarySheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val block = CollectEffectsBlock(effects, fragment, showSummarySheet)
        // Main.immediate skips re-dispatching when the caller is already on the main thread, so
        // effects are handled without an extra queue hop.
        withContext(Dispatchers.Main.immediate, block)
    }
}
