/*
 * Collects the effect stream for the whole profile screen and handles each effect with
 * collectProfileEffect.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectProfileEffects(
    effects: SharedFlow<ProfileEffect>,
    fragment: ProfileFragment,
    event: (ProfileEvent) -> Unit,
    context: Context,
) {
    // collectLatest cancels the handling of an effect that is still running when a newer one
    // arrives.
    effects.collectLatest { effect ->
        collectProfileEffect(fragment = fragment, event = event, context = context, effect = effect)
    }
}
