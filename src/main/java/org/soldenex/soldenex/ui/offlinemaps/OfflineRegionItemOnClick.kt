/*
 * Adapts a click callback into a function object that forwards each call to it.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class OfflineRegionItemOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
