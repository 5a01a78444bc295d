/*
 * Wraps each new region name in an OnRegionNameChanged event and forwards it to the callback
 * unchanged.
 */
package org.soldenex.soldenex.ui.offlinemaps


internal class OfflineMapRegionNameChangedAction(val event: (OfflineMapEvent) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(it: String) =
            event(OfflineMapEvent.OnRegionNameChanged(it))
}
