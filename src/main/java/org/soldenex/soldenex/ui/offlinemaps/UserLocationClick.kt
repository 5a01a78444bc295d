/*
 * A no-argument click callback that sends the user-location event to the given event sink.
 */
package org.soldenex.soldenex.ui.offlinemaps

internal class UserLocationClick(
    private val event: (event: OfflineMapEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        event(OfflineMapEvent.OnUserLocationClicked)
    }
}
