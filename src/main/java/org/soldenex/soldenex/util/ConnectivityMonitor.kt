/*
 * Publishes whether the device has usable network access as LiveData, and listens to the system
 * only while observers are active. When observed, it registers a network callback on an IO
 * coroutine; when no longer observed, it unregisters that callback. The active flag, current
 * callback and registered flag are read and written under the instance lock, so registration and
 * unregistration cannot overlap.
 */
package org.soldenex.soldenex.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectivityMonitor(private val context: Context) : LiveData<Boolean>() {
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private var active = false
    private var registered = false
    var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        super.onActive()

        // The request matches networks that use any of these three transports.
        val networkRequestBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)

        // Registration happens asynchronously; it is skipped if onInactive or a newer onActive
        // has run in the meantime.
        val callback = networkCallback()
        // A fresh callback is created on each activation, so the identity check below can tell
        // whether this launch is still the latest.
        synchronized(this) {
            active = true
            networkCallback = callback
        }
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@ConnectivityMonitor) {
                // If onInactive ran first, registration is skipped and registered stays false, so
                // nothing is left to unregister. An older launch also skips when a newer onActive
                // has replaced the callback.
                if (active && networkCallback === callback) {
                    connectivityManager.registerNetworkCallback(
                        networkRequestBuilder.build(),
                        callback
                    )
                    registered = true
                }
            }
        }
    }



    override fun onInactive() {
        super.onInactive()
        synchronized(this) {
            active = false
            // Unregisters only a callback that was actually registered. If the launched
            // registration has not run yet, clearing active makes it skip later.
            if (registered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                registered = false
            }
        }
    }

    private fun networkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Callbacks arrive off the main thread, hence postValue. The posted value is true only
            // when both checks pass, and the second check is not evaluated when the first is
            // false.
            postValue((NetworkMonitor.execute()) && context.isNetworkAvailable())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }
    }
}
