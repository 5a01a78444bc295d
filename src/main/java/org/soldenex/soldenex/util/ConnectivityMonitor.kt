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

/**
 * Emits true only when a network reports available and both NetworkMonitor.execute and
 * isNetworkAvailable agree; loss always emits false.
 */
class ConnectivityMonitor(private val context: Context) : LiveData<Boolean>() {
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    var connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        super.onActive()

        val networkRequestBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)

        // Registration happens asynchronously, so onInactive can run before networkCallback is
        // assigned and throw UninitializedPropertyAccessException.
        CoroutineScope(Dispatchers.IO).launch {
            networkCallback = networkCallback()
            connectivityManager.registerNetworkCallback(
                networkRequestBuilder.build(),
                networkCallback
            )
        }
    }



    override fun onInactive() {
        super.onInactive()
        // Each onActive creates a new callback; this unregisters only the latest one.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun networkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue lets the callback thread update LiveData without touching the main thread.
            postValue((NetworkMonitor.execute()) && context.isNetworkAvailable())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }
    }
}
