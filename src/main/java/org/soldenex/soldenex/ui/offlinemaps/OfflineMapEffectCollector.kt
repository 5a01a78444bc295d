/*
 * Collects offline map effects from a shared flow and passes each one to handleOfflineMapEffect.
 * Along with the effect, it passes the fragment, the context, the marker bitmap, the shared
 * annotation option list, the event callback and both annotation manager states. A SharedFlow
 * never completes, so invoke suspends until the calling coroutine is cancelled.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal class OfflineMapEffectCollector(
    val effect: SharedFlow<OfflineMapEffect>,
    val fragment: OfflineMapFragment,
    val context: Context,
    val marker: Bitmap,
    val pointAnnotationOptions: MutableList<PointAnnotationOptions>,
    val event: (OfflineMapEvent) -> Unit,
    val pointAnnotationManager: MutableState<PointAnnotationManager?>,
    val polygonAnnotationManager: MutableState<PolygonAnnotationManager?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an effect that is still being handled when a newer one arrives.
        effect.collectLatest {
            handleOfflineMapEffect(
                fragment, context, marker, pointAnnotationOptions, event,
                pointAnnotationManager, polygonAnnotationManager, it
            )
        }
    }
}
