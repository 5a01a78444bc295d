/*
 * Wraps a callback as a function object whose invocation just runs it.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class OfflineDownloadedMapOnClick(private val onViewDownloadedMap: () -> Unit) :
    () -> Unit {
    override fun invoke() = onViewDownloadedMap()
}
