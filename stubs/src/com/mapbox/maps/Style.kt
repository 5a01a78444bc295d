// Stand-in for the Mapbox Maps SDK's Style constants, TransitionOptions, MapboxExperimental and the
// map's event data (the SDK is not served here).
package com.mapbox.maps

import java.util.Date

/**
 * Only STANDARD is defined here, unlike the SDK's many style URI constants.
 */
class Style private constructor() {
    companion object {
        const val STANDARD = "mapbox://styles/mapbox/standard"
    }
}

class TransitionOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long?) = apply { this.duration = duration }
        fun build() = TransitionOptions(duration)
    }
}

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class MapboxExperimental

/** Sent once the map and its style are loaded. */
class MapLoaded internal constructor(val timestamp: Date)

/** Sent whenever the camera has come to rest. */
class MapIdle internal constructor(val timestamp: Date)
