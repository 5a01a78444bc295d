/*
 * Ties effect handling to the lifecycle, so a new collector, given the fragment and URI handler,
 * runs each time the owner reaches STARTED.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.ui.settings.NotificationScreenEffect

// Collects screen effects only while the lifecycle is at least STARTED.
internal suspend fun observeNotificationEffects(
    lifecycleOwner: LifecycleOwner,
    effect: SharedFlow<NotificationScreenEffect>,
    fragment: NotificationsFragment,
    uriHandler: UriHandler
) {
    // Suspends the caller until the owner is destroyed; the block is cancelled when it drops below
    // STARTED and relaunched on return.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        NotificationEffectsCollector(effect, fragment, uriHandler).collect()
    }
}
