/*
 * A private gesture callback taking centroid, pan, zoom and rotation that ignores all of its
 * arguments and does nothing.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.ui.geometry.Offset

private object ZonesMapGestureNoOp : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float
    ) = Unit
}
