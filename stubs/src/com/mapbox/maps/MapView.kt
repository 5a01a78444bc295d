// Stand-in for the Mapbox Maps SDK's MapView, MapInitOptions and MapboxMap (the SDK is not served
// here; it is a map renderer). The view shows a plain map area, one background colour, and draws no
// tiles or annotations. It keeps the camera, the style URI and the annotations it is given, and a tap
// on it is turned into a coordinate with the Web Mercator projection of the current camera (north up,
// tiles of 512 dp): a tap within 24 dp of a point annotation with a click handler goes to that
// annotation, one inside a polygon annotation with a click handler to that polygon, any other to the
// map click listeners.
package com.mapbox.maps

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.common.WebMercator
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.turf.TurfJoins
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.hypot

class MapInitOptions(
    val context: Context,
    val styleUri: String? = Style.STANDARD,
)

class MapView(context: Context, mapInitOptions: MapInitOptions = MapInitOptions(context)) : FrameLayout(context) {
    val mapboxMap: MapboxMap = MapboxMap(this)

    internal val annotationPlugin = AnnotationPlugin()
    internal val mapClickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    private var downX = 0f
    private var downY = 0f

    init {
        setBackgroundColor(MAP_AREA_COLOUR)
        mapboxMap.styleUri = mapInitOptions.styleUri
    }

    /**
     * Drags never pan, zoom or rotate the camera here, unlike the SDK's gesture handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP ->
                if (hypot(event.x - downX, event.y - downY) <= ViewConfiguration.get(context).scaledTouchSlop) {
                    tap(event.x, event.y)
                }
        }
        return true
    }

    private fun tap(x: Float, y: Float) {
        val density = resources.displayMetrics.density
        val point = mapboxMap.coordinateForPixel(x, y)
        val hitPoint = annotationPlugin.pointAnnotations().lastOrNull { a ->
            val onClick = a.onClick ?: return@lastOrNull false
            val (ax, ay) = mapboxMap.pixelForCoordinate(a.point)
            hypot(ax - x, ay - y) <= 24 * density && onClick(a)
        }
        if (hitPoint != null) return
        val hitPolygon = annotationPlugin.polygonAnnotations().lastOrNull { a ->
            val onClick = a.onClick ?: return@lastOrNull false
            a.points.isNotEmpty() && TurfJoins.inside(point, Polygon.fromLngLats(a.points)) && onClick(a)
        }
        if (hitPolygon != null) return
        mapClickListeners.any { it.onMapClick(point) }
    }

    private companion object {
        const val MAP_AREA_COLOUR = 0xFFE9EDE1.toInt()
    }
}

class MapboxMap internal constructor(private val view: MapView) {
    internal var camera = CameraState.DEFAULT
        private set
    internal var styleUri: String? = null

    /**
     * This only records the URI, while the SDK fetches and parses the style.
     */
    fun loadStyle(style: StyleExtensionImpl) {
        styleUri = style.styleUri
    }

    internal fun setCamera(options: CameraOptions) {
        camera = camera.with(options)
    }

    internal fun setCamera(state: CameraState) {
        camera = state
    }

    /** The coordinate under a pixel of the view. */
    internal fun coordinateForPixel(x: Float, y: Float): Point {
        val density = view.resources.displayMetrics.density
        val world = WebMercator.worldSize(camera.zoom)
        val cx = WebMercator.x(camera.center.longitude()) * world + (x - view.width / 2f) / density
        val cy = WebMercator.y(camera.center.latitude()) * world + (y - view.height / 2f) / density
        return Point.fromLngLat(WebMercator.longitude(cx / world), WebMercator.latitude(cy / world))
    }

    /** The pixel of the view where a coordinate lies. */
    internal fun pixelForCoordinate(point: Point): Pair<Float, Float> {
        val density = view.resources.displayMetrics.density
        val world = WebMercator.worldSize(camera.zoom)
        val dx = (WebMercator.x(point.longitude()) - WebMercator.x(camera.center.longitude())) * world
        val dy = (WebMercator.y(point.latitude()) - WebMercator.y(camera.center.latitude())) * world
        return Pair(view.width / 2f + (dx * density).toFloat(), view.height / 2f + (dy * density).toFloat())
    }
}
