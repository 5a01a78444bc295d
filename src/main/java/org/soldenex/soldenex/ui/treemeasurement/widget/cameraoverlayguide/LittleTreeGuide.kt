package org.soldenex.soldenex.ui.treemeasurement.widget.cameraoverlayguide

import android.graphics.Canvas
import android.graphics.Path

/**
 * Draws the measurement overlay: a translucent frame over everything outside a centred rectangle,
 * plus corner lines marking that rectangle.
 */
class LittleTreeGuide {
    // instantiate to reduce allocations
    private val littleTreePath = Path()
    private val cornerLinePath1 = Path()
    private val cornerLinePath2 = Path()
    private val cornerLinePath3 = Path()
    private val cornerLinePath4 = Path()

    fun drawGuide(canvas: Canvas) {
        // The rectangle takes 70% of width and 75% of height; on a 1000x2000 canvas it is 700x1500
        // with padding 150 and 250.
        val rectWidth = canvas.width * 0.7f
        val rectHeight = canvas.height * 0.75f
        val paddingX = (canvas.width - rectWidth) / 2
        val paddingY = (canvas.height - rectHeight) / 2

        // draw frame path around the centered rectangle, starting at top left & counterclockwise
        littleTreePath.run {
            // rewind clears the previous frame's segments while keeping the allocated path for
            // reuse.
            rewind()
            moveTo(0f, 0f)
            lineTo(0f, canvas.height.toFloat()) // bottom left corner
            lineTo(canvas.width / 2f, canvas.height.toFloat()) // bottom centre point
            // The moveTo calls break the outline at the bottom centre so the outer border and the
            // inner rectangle become separate contours, leaving the rectangle unshaded by the
            // frame.
            moveTo(canvas.width / 2f, canvas.height - paddingY) // point inside rectangle
            lineTo(paddingX, canvas.height - paddingY) // bottom left rect
            lineTo(paddingX, paddingY) // top left rect
            lineTo(canvas.width - paddingX, paddingY) // top right rect
            lineTo(paddingX + rectWidth, canvas.height - paddingY) // bottom right rect
            lineTo(canvas.width / 2f, canvas.height - paddingY) // point inside rectangle
            moveTo(canvas.width / 2f, canvas.height.toFloat()) // bottom centre point
            lineTo(canvas.width.toFloat(), canvas.height.toFloat()) // bottom right corner
            lineTo(canvas.width.toFloat(), 0f) // top right corner
            lineTo(0f, 0f) // top left corner
        }
        canvas.drawPath(littleTreePath, translucentPaint)

        // draw 4 corner lines
        drawCenteredRectCornerLines(
            canvas,
            cornerLinePath1,
            cornerLinePath2,
            cornerLinePath3,
            cornerLinePath4,
            rectWidth,
            rectHeight
        )
    }
}
