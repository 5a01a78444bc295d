/*
 * Adapts the event callback to take a tapped tree's measurement and photo wrapper and send it as a
 * tree-clicked event.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

internal class TreeClickHandler(
    private val event: (MapBottomSheetEvent) -> Unit
) : (MeasurementAndPhotoWrapper) -> Unit {
    override fun invoke(tree: MeasurementAndPhotoWrapper) {
        event(MapBottomSheetEvent.OnTreeClicked(tree))
    }
}
