/*
 * Creates a point annotation manager and a polygon annotation manager from a MapView's annotations
 * plugin and writes them into the caller's Compose state holders, replacing whatever they held.
 * Code that reads those states gets the managers only after invoke has run. Nothing is created or
 * assigned until invoke is called.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.runtime.MutableState

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager

import kotlinx.coroutines.CoroutineScope

internal class OfflineMapAnnotationsInitializer(
        val pointAnnotationManager: MutableState<PointAnnotationManager?>,
        val polygonAnnotationManager: MutableState<PolygonAnnotationManager?>
) {
    suspend operator fun invoke(scope: CoroutineScope, view: MapView) {
        val annotations = view.annotations
        // Each call creates new managers and overwrites both states, so the states hold the
        // managers from the latest call.
        pointAnnotationManager.value = annotations.createPointAnnotationManager()
        polygonAnnotationManager.value = annotations.createPolygonAnnotationManager()
    }
}
