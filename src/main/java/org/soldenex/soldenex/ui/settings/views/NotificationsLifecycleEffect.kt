/*
 * Supplies a DisposableEffect body that requests a reload of notifications and the current
 * language whenever the lifecycle owner resumes, and removes its observer on dispose.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.soldenex.soldenex.ui.settings.NotificationScreenEvent

internal class NotificationsLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val event: (NotificationScreenEvent) -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // ON_RESUME recurs on each return, so the data refreshes whenever the screen is shown
        // again.
        val observer = LifecycleEventObserver { _, ev ->
            if (ev == Lifecycle.Event.ON_RESUME) {
                event(NotificationScreenEvent.OnLoadNotifications)
                event(NotificationScreenEvent.OnGetCurrentLanguage)
            }
        }
        // An observer added while the owner is already resumed receives ON_RESUME at once, so the
        // first load needs no separate trigger.
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
