/*
 * Embeds a Mapbox MapView in Compose: initMap builds the view from the Context once, and updateMap
 * then runs on that same view, again whenever state it reads changes.
 */
package org.soldenex.soldenex.ui.gonogozones.uicomponents

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.maps.MapView

@Composable
fun ZonesMapContainer(
    modifier: Modifier,
    initMap: (Context) -> MapView,
    updateMap: (MapView) -> Unit,
) {
    AndroidView(
        factory = initMap,
        modifier = modifier.background(Color.Green),
        update = updateMap,
    )
}
