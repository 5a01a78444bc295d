/*
 * On each broadcast it pushes the current network state into a producer channel, checked with
 * isNetworkAvailable on the stored context rather than read from the intent.
 */
package org.soldenex.soldenex.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityReceiver(
  private val producerScope: ProducerScope<Boolean>,
  private val flowContext: Context,
) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    val isNetworkAvailable = flowContext.isNetworkAvailable()
    producerScope.trySend(isNetworkAvailable)
  }
}
