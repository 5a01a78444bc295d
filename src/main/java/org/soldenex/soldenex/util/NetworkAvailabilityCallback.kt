/*
 * Forwards ConnectivityManager callbacks into a producer channel, sending true when a network
 * becomes available and false when one is lost, without suspending.
 */
package org.soldenex.soldenex.util

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(
  private val producerScope: ProducerScope<Boolean>,
) : ConnectivityManager.NetworkCallback() {
  override fun onAvailable(network: Network) {
    producerScope.trySend(true).isSuccess
  }

  override fun onLost(network: Network) {
    producerScope.trySend(false).isSuccess
  }
}
