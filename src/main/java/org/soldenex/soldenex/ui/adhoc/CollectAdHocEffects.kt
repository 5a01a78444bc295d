/*
 * Collects screen effects until the calling coroutine is cancelled and acts only on the
 * navigate-up effect, ignoring any other effect type.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.soldenex.soldenex.R

internal suspend fun collectAdHocEffects(
    adhocScreenEffect: SharedFlow<AdHocScreenEffect>,
    fragment: StartAdHocActivityFragment
) {
    adhocScreenEffect.collectLatest { effect ->
        if (effect is AdHocScreenEffect.OnNavigateUpEffect) {
            // Passing false keeps the home destination on the stack, so home becomes the visible
            // screen.
            fragment.findNavController().popBackStack(R.id.homeFragment, false)
        }
    }
}
