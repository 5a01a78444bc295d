// Stand-in for the Mapbox Maps SDK's annotation plugin (the SDK is not served here): each MapView has
// one; it holds the annotation managers made on it (see generated/Annotations.kt).
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import java.util.concurrent.CopyOnWriteArrayList

class AnnotationPlugin internal constructor() {
    internal val pointManagers = CopyOnWriteArrayList<PointAnnotationManager>()
    internal val polygonManagers = CopyOnWriteArrayList<PolygonAnnotationManager>()

    /** The managers of the Compose annotations of this map. */
    internal val composePoints by lazy { createPointAnnotationManager() }
    internal val composePolygons by lazy { createPolygonAnnotationManager() }

    /** The annotations of every manager, the latest-drawn last. */
    internal fun pointAnnotations(): List<PointAnnotation> = pointManagers.flatMap { it.annotations }

    internal fun polygonAnnotations(): List<PolygonAnnotation> = polygonManagers.flatMap { it.annotations }
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
