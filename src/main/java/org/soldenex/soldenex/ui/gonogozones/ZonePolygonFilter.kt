package org.soldenex.soldenex.ui.gonogozones

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

// Click handler for zone polygons; always reports the click as handled.
internal object ZonePolygonFilter : (PolygonAnnotation) -> Boolean {
    /**
     * Returning true consumes the click so it does not reach other listeners.
     */
    override fun invoke(annotation: PolygonAnnotation): Boolean {
        return true
    }
}
