package org.soldenex.soldenex.ui.gonogozones

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

// Click handler for plot polygons; always reports the click as handled.
internal object PlotPolygonFilter : (PolygonAnnotation) -> Boolean {
    /**
     * Returning true consumes the click so it does not reach other listeners.
     */
    override fun invoke(annotation: PolygonAnnotation): Boolean {
        return true
    }
}
