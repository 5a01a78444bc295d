/*
 * Moves the selection forward by sending a next-tree event with the following tree and its index,
 * both read from the shared sheet state.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class NextTreeAction(
    private val state: MapBottomSheetState,
    private val event: (MapBottomSheetEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // No event is sent once the index reaches lastIndex, e.g. index 2 of three trees; an empty
        // list has lastIndex -1.
        if (state.currentTreeIndex < state.trees.lastIndex) {
            val next = state.currentTreeIndex + 1
            event(
                MapBottomSheetEvent.OnNextTreeClicked(
                    tree = state.trees[next],
                    index = next
                )
            )
        }
    }
}
