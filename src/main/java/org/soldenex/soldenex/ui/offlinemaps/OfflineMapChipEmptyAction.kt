/*
 * A shared no-op callback object; invoking it does nothing.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal object OfflineMapChipEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
