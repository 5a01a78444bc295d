// Stand-in for the Mapbox Maps SDK's Compose MapStyle (the SDK is not served here): sets the style URI
// of the enclosing MapboxMap's map.
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import com.mapbox.maps.extension.compose.LocalMapView

@Composable
fun MapStyle(style: String) {
    val mapView = LocalMapView.current
    SideEffect { mapView.mapboxMap.styleUri = style }
}
