/*
 * Polygon click callback that ignores the polygon it receives and returns true for every polygon.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

internal object DrawZonesPolygonClick : (PolygonAnnotation) -> Boolean {
    override fun invoke(polygon: PolygonAnnotation)= true
}
