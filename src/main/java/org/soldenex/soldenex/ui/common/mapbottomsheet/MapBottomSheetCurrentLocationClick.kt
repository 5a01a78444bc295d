/*
 * Click callback that sends OnCurrentLocationButtonClicked to the event handler each time it is
 * invoked.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class MapBottomSheetCurrentLocationClick(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnCurrentLocationButtonClicked)
    }
}
