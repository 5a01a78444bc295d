/*
 * Moves the selection back by sending a previous-tree event with the preceding tree and its index,
 * both taken from the shared sheet state.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class PreviousTreeAction(
    private val state: MapBottomSheetState,
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // At index 0 no event is sent; from index 2 it sends tree 1 with index 1.
        if (state.currentTreeIndex > 0) {
            val previous = state.currentTreeIndex - 1
            event(
                MapBottomSheetEvent.OnPreviousTreeClicked(
                    tree = state.trees[previous],
                    index = previous
                )
            )
        }
    }
}
