// Stand-in for the Mapbox Maps SDK's OfflineManager and style packs (the SDK is not served here).
// There is no network: a style pack "loads" at once, with nothing to fetch, and is kept, with its
// metadata, in the default TileStore (TileStore.create()), which answers getAllStylePacks and keeps
// them across restarts. Callbacks run on that store's worker thread, as the SDK's do.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps style packs in the default TileStore, whose one worker thread runs each load and query in
 * turn and whose lock guards the packs and their file; nothing is downloaded, unlike the SDK.
 */
enum class GlyphsRasterizationMode {
    NO_GLYPHS_RASTERIZED_LOCALLY,
    IDEOGRAPHS_RASTERIZED_LOCALLY,
    ALL_GLYPHS_RASTERIZED_LOCALLY,
}

class TilesetDescriptorOptions private constructor(
    internal val styleURI: String,
    internal val minZoom: Byte,
    internal val maxZoom: Byte,
) {
    class Builder {
        private var styleURI: String? = null
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 16

        fun styleURI(styleURI: String) = apply { this.styleURI = styleURI }
        fun minZoom(minZoom: Byte) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Byte) = apply { this.maxZoom = maxZoom }
        fun build() = TilesetDescriptorOptions(checkNotNull(styleURI) { "styleURI is required" }, minZoom, maxZoom)
    }
}

class StylePackLoadOptions private constructor(
    internal val glyphsRasterizationMode: GlyphsRasterizationMode,
    internal val metadata: Value?,
) {
    class Builder {
        private var glyphsRasterizationMode = GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY
        private var metadata: Value? = null

        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode) = apply { this.glyphsRasterizationMode = mode }
        fun metadata(metadata: Value?) = apply { this.metadata = metadata }
        fun build() = StylePackLoadOptions(glyphsRasterizationMode, metadata)
    }
}

data class StylePack(
    val styleURI: String,
    val glyphsRasterizationMode: GlyphsRasterizationMode,
    val requiredResourceCount: Long,
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    val expires: Date?,
)

class StylePackLoadProgress internal constructor(
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    val requiredResourceCount: Long,
)

enum class StylePackErrorType { CANCELED, OTHER }

class StylePackError internal constructor(val type: StylePackErrorType, val message: String) {
    override fun toString() = "StylePackError($type: $message)"
}

fun interface StylePackLoadProgressCallback {
    fun run(progress: StylePackLoadProgress)
}

fun interface StylePackCallback {
    fun run(stylePack: Expected<StylePackError, StylePack>)
}

fun interface StylePacksCallback {
    fun run(stylePacks: Expected<StylePackError, List<StylePack>>)
}

class OfflineManager {
    private val store: TileStore get() = TileStore.create()

    fun createTilesetDescriptor(options: TilesetDescriptorOptions): TilesetDescriptor =
        TilesetDescriptor(options.styleURI, options.minZoom.toInt(), options.maxZoom.toInt())

    fun loadStylePack(
        styleURI: String,
        loadOptions: StylePackLoadOptions,
        onProgress: StylePackLoadProgressCallback,
        callback: StylePackCallback,
    ): Cancelable {
        val store = store
        val canceled = AtomicBoolean(false)
        store.worker.execute {
            // Canceling takes effect only before the worker reaches this job; after that the pack
            // is stored regardless.
            if (canceled.get()) {
                callback.run(Expected.ofError(StylePackError(StylePackErrorType.CANCELED, "Loading of $styleURI was canceled")))
                return@execute
            }
            // Each pack is recorded with zero counts and size and no expiry, unlike the SDK, which
            // reports the resources it downloaded.
            val pack = StylePack(styleURI, loadOptions.glyphsRasterizationMode, 0, 0, 0, null)
            synchronized(store) {
                store.stylePacks[styleURI] = pack
                loadOptions.metadata?.let { store.stylePackMetadata[styleURI] = it.toString() }
                store.write()
            }
            onProgress.run(StylePackLoadProgress(0, 0, 0))
            callback.run(Expected.ofValue(pack))
        }
        return Cancelable { canceled.set(true) }
    }

    fun getAllStylePacks(callback: StylePacksCallback) {
        val store = store
        store.worker.execute {
            callback.run(Expected.ofValue(synchronized(store) { store.stylePacks.values.toList() }))
        }
    }
}
