// Stand-in for Mapbox Common's TileStore and its offline types (the Mapbox SDKs are not served here).
// There is no network: a tile region "loads" at once. The store keeps each region it is given (id,
// metadata, and the number of map tiles its geometry covers over the descriptors' zoom levels, worked
// out as the real store counts them) and answers getTileRegion / getAllTileRegions /
// removeTileRegion from them. The style packs of OfflineManager are kept here too, as in the SDK.
// State lives in memory and in <store folder>/offline-store.json, so that it survives a restart:
// TileStore.create(path) keeps it under path; TileStore.create() under <filesDir>/mapbox/tile-store of
// the running application (or of the context MapboxMapsInitializer was given; with neither, in memory).
// Callbacks run on the store's own worker thread, as the SDK's do.
package com.mapbox.common

import android.app.ActivityThread
import android.content.Context
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.StylePack
import com.mapbox.maps.loader.MapboxMapsInitializer
import com.mapbox.turf.TurfMeasurement
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

fun interface Cancelable {
    fun cancel()
}

enum class NetworkRestriction { NONE, DISALLOW_EXPENSIVE, DISALLOW_ALL }

/** What to load for a region: one style's tiles between two zoom levels (made by OfflineManager). */
class TilesetDescriptor internal constructor(
    internal val styleURI: String,
    internal val minZoom: Int,
    internal val maxZoom: Int,
)

class TileRegionLoadOptions private constructor(
    internal val geometry: Geometry?,
    internal val descriptors: List<TilesetDescriptor>?,
    internal val metadata: Value?,
    internal val acceptExpired: Boolean,
    internal val networkRestriction: NetworkRestriction,
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor>? = null
        private var metadata: Value? = null
        private var acceptExpired = false
        private var networkRestriction = NetworkRestriction.NONE

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>?) = apply { this.descriptors = descriptors }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }
        fun acceptExpired(acceptExpired: Boolean) = apply { this.acceptExpired = acceptExpired }
        fun networkRestriction(networkRestriction: NetworkRestriction) =
            apply { this.networkRestriction = networkRestriction }

        /**
         * acceptExpired and networkRestriction are kept but never read by this stub; in the SDK,
         * DISALLOW_ALL keeps the load off the network.
         */
        fun build() = TileRegionLoadOptions(geometry, descriptors, metadata, acceptExpired, networkRestriction)
    }
}

data class TileRegion(
    val id: String,
    val requiredResourceCount: Long,
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    /** When the earliest tile expires; null while no tile carries an expiry (nothing came from a server). */
    val expires: Date?,
)

class TileRegionLoadProgress internal constructor(
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    val requiredResourceCount: Long,
)

enum class TileRegionErrorType { CANCELED, DOES_NOT_EXIST, OTHER }

class TileRegionError internal constructor(val type: TileRegionErrorType, val message: String) {
    override fun toString() = "TileRegionError($type: $message)"
}

fun interface TileRegionLoadProgressCallback {
    fun run(progress: TileRegionLoadProgress)
}

fun interface TileRegionCallback {
    fun run(region: Expected<TileRegionError, TileRegion>)
}

fun interface TileRegionsCallback {
    fun run(regions: Expected<TileRegionError, List<TileRegion>>)
}

class TileStore private constructor(private val folder: File?) {
    private val regions = LinkedHashMap<String, TileRegion>()
    private val regionMetadata = HashMap<String, String>()
    internal val stylePacks = LinkedHashMap<String, StylePack>()
    internal val stylePackMetadata = HashMap<String, String>()

    /** One worker thread per store: loads and queries are answered in the order they were made. */
    internal val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "TileStore").apply { isDaemon = true }
    }

    init {
        read()
    }

    fun loadTileRegion(
        id: String,
        loadOptions: TileRegionLoadOptions,
        onProgress: TileRegionLoadProgressCallback,
        callback: TileRegionCallback,
    ): Cancelable {
        val canceled = AtomicBoolean(false)
        worker.execute {
            if (canceled.get()) {
                callback.run(Expected.ofError(TileRegionError(TileRegionErrorType.CANCELED, "Loading of $id was canceled")))
                return@execute
            }
            val geometry = loadOptions.geometry
            val known = synchronized(this) { regions[id] }
            val tiles = when {
                geometry != null -> tileCount(geometry, loadOptions.descriptors.orEmpty())
                known != null -> known.requiredResourceCount
                else -> null
            }
            if (tiles == null) {
                callback.run(Expected.ofError(TileRegionError(TileRegionErrorType.DOES_NOT_EXIST,
                    "Tile region $id does not exist and no geometry was given")))
                return@execute
            }
            if (tiles < 0) {
                callback.run(Expected.ofError(TileRegionError(TileRegionErrorType.OTHER, "The geometry of $id has no coordinates")))
                return@execute
            }
            // completedResourceSize is always 0 here, since no bytes are fetched; the SDK reports
            // the size it downloaded.
            val region = TileRegion(id, tiles, tiles, 0, null)
            synchronized(this) {
                regions[id] = region
                loadOptions.metadata?.let { regionMetadata[id] = it.toString() }
                write()
            }
            // Progress is reported once, already complete; the SDK reports it many times while
            // tiles download.
            onProgress.run(TileRegionLoadProgress(tiles, 0, tiles))
            callback.run(Expected.ofValue(region))
        }
        // Canceling only works before the worker starts this job; after that the load always
        // finishes, whereas the SDK also stops a load that is underway with CANCELED.
        return Cancelable { canceled.set(true) }
    }

    fun getTileRegion(id: String, callback: TileRegionCallback) {
        worker.execute {
            val region = synchronized(this) { regions[id] }
            callback.run(region?.let { Expected.ofValue(it) } ?: Expected.ofError(notFound(id)))
        }
    }

    fun getAllTileRegions(callback: TileRegionsCallback) {
        worker.execute {
            callback.run(Expected.ofValue(synchronized(this) { regions.values.toList() }))
        }
    }

    fun removeTileRegion(id: String) = removeTileRegion(id) { }

    fun removeTileRegion(id: String, callback: TileRegionCallback) {
        worker.execute {
            val removed = synchronized(this) {
                regionMetadata.remove(id)
                regions.remove(id).also { if (it != null) write() }
            }
            callback.run(removed?.let { Expected.ofValue(it) } ?: Expected.ofError(notFound(id)))
        }
    }

    private fun notFound(id: String) = TileRegionError(TileRegionErrorType.DOES_NOT_EXIST, "Tile region $id does not exist")

    private val file get() = folder?.let { File(it, "offline-store.json") }

    private fun read() {
        val f = file?.takeIf { it.isFile } ?: return
        val json = JSONObject(f.readText())
        json.optJSONArray("regions")?.forEachObject { o ->
            val id = o.getString("id")
            regions[id] = TileRegion(id, o.getLong("required"), o.getLong("completed"), o.getLong("size"),
                if (o.has("expires")) Date(o.getLong("expires")) else null)
            if (o.has("metadata")) regionMetadata[id] = o.getString("metadata")
        }
        json.optJSONArray("stylePacks")?.forEachObject { o ->
            val uri = o.getString("styleURI")
            stylePacks[uri] = StylePack(uri, GlyphsRasterizationMode.valueOf(o.getString("glyphs")),
                o.getLong("required"), o.getLong("completed"), o.getLong("size"),
                if (o.has("expires")) Date(o.getLong("expires")) else null)
            if (o.has("metadata")) stylePackMetadata[uri] = o.getString("metadata")
        }
    }

    /** Called with the store's lock held, after every change. */
    internal fun write() {
        val f = file ?: return
        val json = JSONObject()
        json.put("regions", JSONArray(regions.values.map { r ->
            JSONObject().put("id", r.id).put("required", r.requiredResourceCount)
                .put("completed", r.completedResourceCount).put("size", r.completedResourceSize)
                .also { o -> r.expires?.let { o.put("expires", it.time) } }
                .also { o -> regionMetadata[r.id]?.let { o.put("metadata", it) } }
        }))
        json.put("stylePacks", JSONArray(stylePacks.values.map { p ->
            JSONObject().put("styleURI", p.styleURI).put("glyphs", p.glyphsRasterizationMode.name)
                .put("required", p.requiredResourceCount).put("completed", p.completedResourceCount)
                .put("size", p.completedResourceSize)
                .also { o -> p.expires?.let { o.put("expires", it.time) } }
                .also { o -> stylePackMetadata[p.styleURI]?.let { o.put("metadata", it) } }
        }))
        f.parentFile?.mkdirs()
        val tmp = File(f.path + ".tmp")
        tmp.writeText(json.toString())
        tmp.renameTo(f)
    }

    companion object {
        private val stores = HashMap<String, TileStore>()

        /** The default store: one per application (see the top of this file). */
        @JvmStatic
        fun create(): TileStore {
            val context: Context? = ActivityThread.currentApplication() ?: MapboxMapsInitializer.applicationContext
            return if (context == null) {
                synchronized(stores) { stores.getOrPut("") { TileStore(null) } }
            } else {
                create(File(context.filesDir, "mapbox/tile-store").path)
            }
        }

        /** The store kept in the folder [path]; each folder has one store. */
        @JvmStatic
        fun create(path: String): TileStore {
            val folder = File(path).absoluteFile
            return synchronized(stores) { stores.getOrPut(folder.path) { TileStore(folder) } }
        }

        /**
         * The number of map tiles that cover the geometry's bounding box at each zoom level of each
         * descriptor, or -1 when the geometry has no coordinates.
         */
        private fun tileCount(geometry: Geometry, descriptors: List<TilesetDescriptor>): Long {
            val box = try {
                TurfMeasurement.bbox(geometry)
            } catch (e: RuntimeException) {
                return -1
            }
            if (box.any { !it.isFinite() }) return -1
            val (west, south, east, north) = box.toList()
            return descriptors.sumOf { d ->
                (d.minZoom..d.maxZoom).sumOf { z ->
                    val x0 = WebMercator.tileX(west, z)
                    val x1 = WebMercator.tileX(east, z)
                    val y0 = WebMercator.tileY(north, z)
                    val y1 = WebMercator.tileY(south, z)
                    (x1 - x0 + 1).toLong() * (y1 - y0 + 1)
                }
            }
        }
    }
}

private inline fun JSONArray.forEachObject(action: (JSONObject) -> Unit) {
    for (i in 0 until length()) action(getJSONObject(i))
}
