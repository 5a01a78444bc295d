/*
 * A no-argument action that sends the same hide-tree-details event as HideTreeDetailsAction.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class HideTreeDetailsPanelAction(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnHideTreeDetails)
    }
}
