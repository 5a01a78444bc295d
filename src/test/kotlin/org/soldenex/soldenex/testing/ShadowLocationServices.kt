/*
 * Replaces LocationServices' two client factories with dynamic proxies. The proxies answer a
 * Task-returning method with a completed Task and any other method with null. They record the
 * callbacks passed to requestLocationUpdates, so gpsFix can push one location to each of them. The
 * resetter empties that list between tests.
 */
package org.soldenex.soldenex.testing

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Play services location, which has no service to answer under Robolectric: the settings check
 * succeeds and the test feeds the fused provider's fixes with [gpsFix]. Given to every test in
 * robolectric.properties, so that all test classes share one sandbox.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        /**
         * Shared by every proxy made here. A callback registered twice is stored twice and
         * receives each fix twice; removeLocationUpdates drops all of its copies.
         */
        private val callbacks = mutableListOf<LocationCallback>()

        private fun <T> client(type: Class<T>): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                when (method.name) {
                    "requestLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks += it }
                    "removeLocationUpdates" -> callbacks.removeAll(args.filterIsInstance<LocationCallback>())
                }
                // Tasks.forResult(null) is already complete, so the app's success listeners are
                // called with a null result.
                if (method.returnType == Task::class.java) Tasks.forResult(null) else null
            }
        )

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            client(FusedLocationProviderClient::class.java)

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = client(SettingsClient::class.java)

        fun gpsFix(lat: Double = 0.3005, lng: Double = 32.0005, accuracy: Float = 4f) {
            val location = Location("gps").apply { latitude = lat; longitude = lng; this.accuracy = accuracy }
            // Walks a copy, so a callback that removes itself while handling the fix does not
            // alter the list being iterated.
            callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(location))) }
        }

        @JvmStatic
        @Resetter
        fun reset() = callbacks.clear()
    }
}
