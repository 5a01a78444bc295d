// Stand-in for the Mapbox Maps SDK's cameraOptions { } DSL (the SDK is not served here).
package com.mapbox.maps.dsl

import com.mapbox.maps.CameraOptions

inline fun cameraOptions(block: CameraOptions.Builder.() -> Unit): CameraOptions =
    CameraOptions.Builder().apply(block).build()
