// Stand-in for the Mapbox Maps SDK's App Startup initializer (the SDK is not served here): it keeps
// the application context, where TileStore.create() then keeps the offline regions and style packs.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

class MapboxMapsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        applicationContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    internal companion object {
        @Volatile
        var applicationContext: Context? = null
    }
}
