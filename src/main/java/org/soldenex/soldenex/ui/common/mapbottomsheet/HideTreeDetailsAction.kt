/*
 * Wraps the event callback as a no-argument action that sends the hide-tree-details event.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class HideTreeDetailsAction(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnHideTreeDetails)
    }
}
