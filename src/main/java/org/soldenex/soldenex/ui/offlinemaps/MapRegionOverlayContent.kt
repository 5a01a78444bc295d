package org.soldenex.soldenex.ui.offlinemaps

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.annotation.generated.PolygonAnnotation
import org.soldenex.soldenex.R

/**
 * Map content of the selected-region sheet of [OfflineMapBoxFragment]: the plot of the selected
 * region (all its rings as one annotation) and, once known, the user's position. The camera itself
 * is moved by the map's idle handler in MapRegionViewContent.
 */
internal fun mapRegionOverlayContent(
    fragment: OfflineMapBoxFragment,
    context: Context,
    offlineMapState: OfflineMapState,
    mapViewportState: MapViewportState,
    zoomLevel: MutableDoubleState,
): @Composable MapboxMapScope.() -> Unit = {
    offlineMapState.selectedMapRegionPolygon?.let { plot ->
        if (plot.coordinates.isNotEmpty()) {
            // A polygon with no coordinates is skipped, so a region without a plot shows the bare
            // map. All rings go into one annotation.
            PolygonAnnotation(
                points = plot.coordinates,
                fillColorInt = ContextCompat.getColor(context, R.color.orange_50_transparent),
                fillOutlineColorInt = ContextCompat.getColor(context, R.color.app_orange)
            )
        }
    }
    offlineMapState.userLocation?.let { point ->
        val userLocationIcon = remember(context) {
            // Built once per context and reused across recompositions. The !! throws if the marker
            // drawable cannot be loaded.
            AppCompatResources.getDrawable(context, R.drawable.ic_location_marker)!!.toBitmap()
        }
        PointAnnotation(
            point = point,
            iconImageBitmap = userLocationIcon
        )
    }
}
