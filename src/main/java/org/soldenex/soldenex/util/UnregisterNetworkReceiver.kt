/*
 * Callable that unregisters the given NetworkAvailabilityReceiver from the stored context when
 * invoked.
 */
package org.soldenex.soldenex.util

import android.content.Context

internal class UnregisterNetworkReceiver(
  private val context: Context,
  private val networkReceiver: NetworkAvailabilityReceiver,
) : () -> Unit {
  override fun invoke() {
    context.unregisterReceiver(networkReceiver)
  }
}
