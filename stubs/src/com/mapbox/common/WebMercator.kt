// Part of the Mapbox stand-ins (the Mapbox SDKs are not served here): the Web Mercator projection that
// the map stand-in and the tile store use (tiles of 512 logical pixels, as the Maps SDK draws them).
package com.mapbox.common

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

internal object WebMercator {
    const val TILE_SIZE = 512.0
    private const val MAX_LATITUDE = 85.05112878

    fun worldSize(zoom: Double) = TILE_SIZE * 2.0.pow(zoom)

    /** x of a longitude in 0..1 of the world's width. */
    fun x(longitude: Double) = (longitude + 180.0) / 360.0

    /** y of a latitude in 0..1 of the world's height, north at 0. */
    fun y(latitude: Double): Double {
        val s = sin(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0)
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    fun longitude(x: Double) = x * 360.0 - 180.0

    fun latitude(y: Double) = atan(sinh(PI - 2 * PI * y)) * 180.0 / PI

    fun tileX(longitude: Double, zoom: Int): Int {
        val n = 1 shl zoom
        return floor(x(longitude) * n).toInt().coerceIn(0, n - 1)
    }

    fun tileY(latitude: Double, zoom: Int): Int {
        val n = 1 shl zoom
        return floor(y(latitude) * n).toInt().coerceIn(0, n - 1)
    }
}
