/*
 * A polygon annotation predicate that accepts every annotation, so filtering with it keeps them
 * all.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

internal object UserPlotFilter : (PolygonAnnotation) -> Boolean {
    override fun invoke(it: PolygonAnnotation): Boolean = true
}
