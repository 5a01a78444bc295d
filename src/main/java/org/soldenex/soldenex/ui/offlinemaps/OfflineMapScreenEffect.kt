/*
 * Serves as a DisposableEffect body that ties location updates to the lifecycle. On resume it
 * requests that updates start, and on stop that they stop, each only while the location
 * permissions are granted. The observer is added when the effect runs and removed when it is
 * disposed.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.soldenex.soldenex.ui.common.checkIfPermissionsAreGranted

internal class OfflineMapScreenEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val locationPermissions: List<String>,
    private val event: (OfflineMapEvent) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Permissions are checked again on every resume, so returning after granting
                    // them starts updates without recreating the effect.
                    if (checkIfPermissionsAreGranted(context, locationPermissions)) {
                        // The qualified this reaches the class's event callback, because the
                        // observer lambda's own event parameter shadows it.
                        this@OfflineMapScreenEffect.event(OfflineMapEvent.OnStartLocationUpdates)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    if (checkIfPermissionsAreGranted(context, locationPermissions)) {
                        this@OfflineMapScreenEffect.event(OfflineMapEvent.OnStopLocationUpdates)
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
