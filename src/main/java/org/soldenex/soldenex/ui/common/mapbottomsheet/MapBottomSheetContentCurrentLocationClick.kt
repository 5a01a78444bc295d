/*
 * Click callback that reports a current-location button press by sending
 * OnCurrentLocationButtonClicked to the event handler.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class MapBottomSheetContentCurrentLocationClick(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnCurrentLocationButtonClicked)
    }
}
