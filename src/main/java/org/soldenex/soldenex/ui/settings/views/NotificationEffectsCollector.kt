/*
 * Turns notification screen effects into UI actions: a navigate-up effect pops the fragment's back
 * stack, a URL effect opens the link through the UriHandler, and other effects are ignored.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import org.soldenex.soldenex.ui.settings.NotificationScreenEffect

internal class NotificationEffectsCollector(
    private val effects: SharedFlow<NotificationScreenEffect>,
    private val fragment: NotificationsFragment,
    private val uriHandler: UriHandler,
) {
    /**
     * Suspends until cancelled, since a SharedFlow never completes.
     */
    suspend fun collect() {
        // Navigation and URI opening touch UI objects, so effects are handled on the main thread.
        withContext(Dispatchers.Main.immediate) {
            effects.collectLatest { effect ->
                when (effect) {
                    is NotificationScreenEffect.NavigateUpEffect -> fragment.findNavController().popBackStack()
                    is NotificationScreenEffect.OnUrlClickedEffect -> uriHandler.openUri(effect.url)
                    else -> {}
                }
            }
        }
    }
}
