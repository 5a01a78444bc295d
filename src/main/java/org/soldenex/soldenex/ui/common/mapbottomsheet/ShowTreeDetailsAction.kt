/*
 * A no-argument action that sends the show-tree-details event through the given callback.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class ShowTreeDetailsAction(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnShowTreeDetails)
    }
}
