/*
 * A no-argument click callback that sends the clear-map event to the given event sink.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class ClearMapClick(
    private val event: (event: OfflineMapEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        event(OfflineMapEvent.OnClearMapClicked)
    }
}
