package org.soldenex.soldenex.ui.common.mapbottomsheet

/**
 * Emits OnHideTreeDetails each time it is invoked.
 */
private class HideTreeDetailsAction(
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        event(MapBottomSheetEvent.OnHideTreeDetails)
    }
}
