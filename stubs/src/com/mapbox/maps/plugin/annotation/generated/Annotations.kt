// Stand-in for the Mapbox Maps SDK's point and polygon annotations (the SDK is not served here):
// options, the annotations made from them, and the managers that keep them on a MapView. The plain map
// stand-in does not draw them; a tap on one reaches its click handler (see MapView.kt).
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

private val nextId = AtomicLong()

class PointAnnotation internal constructor(
    val id: Long,
    val point: Point,
    val iconImageBitmap: Bitmap?,
    val iconSize: Double?,
    val iconColorInt: Int?,
) {
    // Mapbox SDK annotations have no click handler of their own; taps are reported through click
    // listeners added to the manager, which this stub's managers do not offer.
    internal var onClick: ((PointAnnotation) -> Boolean)? = null
}

class PolygonAnnotation internal constructor(
    val id: Long,
    val points: List<List<Point>>,
    val fillColorInt: Int?,
    val fillOutlineColorInt: Int?,
) {
    internal var onClick: ((PolygonAnnotation) -> Boolean)? = null
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImageBitmap: Bitmap? = null
    internal var iconSize: Double? = null
    internal var iconColorInt: Int? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImageBitmap = iconImage }

    internal fun build() = PointAnnotation(
        nextId.incrementAndGet(),
        checkNotNull(point) { "PointAnnotationOptions needs a point" },
        iconImageBitmap, iconSize, iconColorInt,
    )
}

class PolygonAnnotationOptions {
    private var points: List<List<Point>>? = null
    private var fillColorInt: Int? = null
    private var fillOutlineColorInt: Int? = null

    fun withPoints(points: List<List<Point>>) = apply { this.points = points }
    fun withFillColor(fillColor: Int) = apply { this.fillColorInt = fillColor }
    fun withFillOutlineColor(fillOutlineColor: Int) = apply { this.fillOutlineColorInt = fillOutlineColor }

    internal fun build() = PolygonAnnotation(
        nextId.incrementAndGet(),
        checkNotNull(points) { "PolygonAnnotationOptions needs points" },
        fillColorInt, fillOutlineColorInt,
    )
}

class PointAnnotationManager internal constructor() {
    private val list = CopyOnWriteArrayList<PointAnnotation>()

    val annotations: List<PointAnnotation> get() = list.toList()

    /**
     * The Mapbox SDK's manager draws each created annotation on the map, while this stub only
     * appends it to the manager's list.
     */
    fun create(option: PointAnnotationOptions): PointAnnotation = option.build().also { list += it }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    fun delete(annotation: PointAnnotation) {
        list.remove(annotation)
    }

    fun deleteAll() = list.clear()
}

class PolygonAnnotationManager internal constructor() {
    private val list = CopyOnWriteArrayList<PolygonAnnotation>()

    val annotations: List<PolygonAnnotation> get() = list.toList()

    fun create(option: PolygonAnnotationOptions): PolygonAnnotation = option.build().also { list += it }

    fun delete(annotation: PolygonAnnotation) {
        list.remove(annotation)
    }

    fun deleteAll() = list.clear()
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager().also { pointManagers += it }

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager =
    PolygonAnnotationManager().also { polygonManagers += it }
