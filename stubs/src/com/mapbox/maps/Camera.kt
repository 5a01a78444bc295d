// Stand-in for the Mapbox Maps SDK's camera types (the SDK is not served here): CameraOptions (a
// partial camera: what is left null stays as it is), its builder, and CameraState (the whole
// camera). The cameraOptions { } DSL is in dsl/CameraOptionsDsl.kt.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Unlike the SDK's CameraOptions, this stub has no padding or anchor.
 */
class CameraOptions private constructor(
    val center: Point?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, zoom, bearing, pitch)
    }
}

data class CameraState(
    val center: Point,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
) {
    /** This camera with the options' set fields applied. */
    internal fun with(options: CameraOptions) = CameraState(
        options.center ?: center,
        options.zoom ?: zoom,
        options.bearing ?: bearing,
        options.pitch ?: pitch,
    )

    internal companion object {
        val DEFAULT = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
    }
}
