/*
 * Collects profile effects only while a lifecycle owner is in its STARTED state. The caller's
 * coroutine suspends in collect. Each time the owner reaches STARTED, the effect flow goes to
 * collectProfileEffects on the main dispatcher, along with the fragment, the event callback and
 * the context.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

internal class ProfileScreenLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val effect: SharedFlow<ProfileEffect>,
    private val fragment: ProfileFragment,
    private val event: (
        ProfileEvent,
    ) -> kotlin.Unit,
    private val context: Context,
) {
    // Collects profile effects on the main thread while the owner is at least STARTED.
    public suspend fun collect(): Unit {
        // The block is cancelled when the owner drops below STARTED and relaunched when it
        // returns, so nothing is collected while the owner is stopped; the call returns only once
        // the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate runs the block at once when already on the main thread instead of
            // posting it.
            withContext(context = Dispatchers.Main.immediate, block = {
                collectProfileEffects(effect, fragment, event, context)
            })
        }
    }
}
