/*
 * Carries out one-shot offline-map effects against Android and Mapbox objects that the caller
 * owns. Each effect either acts directly (back navigation, a toast, map annotations) or is passed
 * back into the flow as an OfflineMapEvent through the event callback. The annotation managers
 * arrive as MutableState and may still be null. In that case, drawing and clearing on the map are
 * skipped through the safe calls, while the caller's pointAnnotationOptions list is still updated.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import org.soldenex.soldenex.R

internal suspend fun handleOfflineMapEffect(
    fragment: OfflineMapFragment,
    context: Context,
    marker: Bitmap,
    pointAnnotationOptions: MutableList<PointAnnotationOptions>,
    event: (OfflineMapEvent) -> Unit,
    pointAnnotationManager: MutableState<PointAnnotationManager?>,
    polygonAnnotationManager: MutableState<PolygonAnnotationManager?>,
    effect: OfflineMapEffect
) {
    when (effect) {
        is OfflineMapEffect.NavigateUpEffect -> {
            fragment.findNavController().popBackStack()
        }
        is OfflineMapEffect.ShowToastEffect -> {
            Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }
        is OfflineMapEffect.ClearMapEffect -> {
            // Both annotation layers and the tracked point list are emptied, so points drawn
            // afterwards start from a blank map.
            pointAnnotationManager.value?.deleteAll()
            polygonAnnotationManager.value?.deleteAll()
            pointAnnotationOptions.clear()
        }
        is OfflineMapEffect.DrawPointEffect -> {
            val pointAnnotationOption = PointAnnotationOptions()
                .withPoint(effect.point)
                .withIconImage(marker)

            // The list accumulates every drawn point, and create receives only the new point, so
            // earlier points are not drawn again.
            pointAnnotationOptions += pointAnnotationOption
            pointAnnotationManager.value?.create(pointAnnotationOption)
        }
        is OfflineMapEffect.DrawPolygonEffect -> {
            // Only one polygon is kept, so the previous outline is removed before the new one is
            // created.
            polygonAnnotationManager.value?.deleteAll()

            // withPoints takes a list of rings, so effect.points is wrapped as the single outer
            // ring. The fill is transparent, so only the orange outline shows.
            val polygonAnnotationOption: PolygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(listOf(effect.points))
                .withFillColor(ContextCompat.getColor(context, android.R.color.transparent))
                .withFillOutlineColor(ContextCompat.getColor(context, R.color.app_orange))

            polygonAnnotationManager.value?.create(polygonAnnotationOption)
        }
        is OfflineMapEffect.ShowDownloadMapDialogEffect -> {
            // Dialog and reload effects are turned back into events instead of being handled here.
            event(OfflineMapEvent.OnShowDownloadMapDialog)
        }
        is OfflineMapEffect.HideDownloadMapDialogEffect -> {
            event(OfflineMapEvent.OnHideDownloadMapDialog)
        }
        is OfflineMapEffect.LoadAvailableOfflineMapsEffect -> {
            event(OfflineMapEvent.OnLoadAvailableOfflineMaps)
        }
        // These two effects need no action in this handler.
        OfflineMapEffect.OfflineMapRegionRefreshStarted -> Unit
        is OfflineMapEffect.ShowMapUnarchiveEffect -> Unit
    }
}
