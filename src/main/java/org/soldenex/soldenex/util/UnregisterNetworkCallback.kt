/*
 * Callable that removes the given NetworkAvailabilityCallback from the ConnectivityManager, so its
 * channel sends stop once invoked.
 */
package org.soldenex.soldenex.util

import android.net.ConnectivityManager

internal class UnregisterNetworkCallback(
  private val connectivityManager: ConnectivityManager,
  private val networkCallback: NetworkAvailabilityCallback,
) : () -> Unit {
  override fun invoke() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }
}
