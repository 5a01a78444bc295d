// Stand-in for the Mapbox Maps SDK's Compose extension (the SDK is not served here; it is a map
// renderer): MapboxMap shows the plain map area of the MapView stand-in, runs its style and content
// slots with that MapView at hand (MapEffect, MapStyle and the annotation composables use it), keeps
// the view's camera on the MapViewportState, sends MapEvents (onMapLoaded once, onMapIdle each time
// the camera has come to a new rest, at once since nothing animates) and hands taps to
// onMapClickListener.
package com.mapbox.maps.extension.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/** The MapView of the enclosing MapboxMap. */
internal val LocalMapView = staticCompositionLocalOf<MapView> { error("Map content must be inside MapboxMap") }

/** The receiver of MapboxMap's content. */
class MapboxMapScope internal constructor() {
    internal companion object {
        val INSTANCE = MapboxMapScope()
    }
}

class MapEvents(
    val onMapLoaded: ((MapLoaded) -> Unit)? = null,
    val onMapIdle: ((MapIdle) -> Unit)? = null,
)

/**
 * Unlike the SDK's MapboxMap, this stub takes no compass, scale bar, logo or attribution slots.
 */
@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    mapViewportState: MapViewportState = rememberMapViewportState(),
    onMapClickListener: OnMapClickListener? = null,
    mapEvents: MapEvents? = null,
    style: @Composable () -> Unit = { MapStyle(style = Style.STANDARD) },
    content: (@Composable MapboxMapScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember(context) { MapView(context) }
    val events by rememberUpdatedState(mapEvents)
    val clickListener by rememberUpdatedState(onMapClickListener)

    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        CompositionLocalProvider(LocalMapView provides mapView) {
            style()
            content?.invoke(MapboxMapScope.INSTANCE)
        }
    }

    DisposableEffect(mapView) {
        val listener = OnMapClickListener { point -> clickListener?.onMapClick(point) ?: false }
        mapView.mapClickListeners += listener
        onDispose { mapView.mapClickListeners -= listener }
    }

    LaunchedEffect(mapView, mapViewportState) {
        var loaded = false
        snapshotFlow { mapViewportState.cameraState }.collect { camera ->
            mapView.mapboxMap.setCamera(camera)
            if (!loaded) {
                loaded = true
                events?.onMapLoaded?.invoke(MapLoaded(Date()))
            }
            events?.onMapIdle?.invoke(MapIdle(Date()))
        }
    }
}

/** Runs [block] with the map's MapView when it enters the composition and whenever [keys] change. */
@Composable
fun MapEffect(vararg keys: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current
    LaunchedEffect(*keys) { block(mapView) }
}
