package org.soldenex.soldenex.ui.treemeasurement.widget.cameraoverlayguide

import android.graphics.Canvas
import android.graphics.Path
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SeedlingROISize
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState

/**
 * Draws a translucent mask over the whole canvas with a circular hole whose diameter depends on
 * the selected seedling size, plus corner lines around that circle.
 */
class SeedlingGuide {


    // Paths for drawing seedling areas
    private val seedlingPath1 = Path()
    /**
     * Each size keeps its own Path objects, so switching size reuses a path rather than allocating
     * one on every draw.
     */
    private val seedlingPath2 = Path()
    private val seedlingPath3 = Path()

    // Corner paths for seedlings
    private val cornerLinePath1 = Path()
    private val cornerLinePath2 = Path()
    private val cornerLinePath3 = Path()
    private val cornerLinePath4 = Path()

    private val cornerLinePath6 = Path()
    private val cornerLinePath7 = Path()
    private val cornerLinePath8 = Path()
    private val cornerLinePath9 = Path()

    private val cornerLinePath10 = Path()
    private val cornerLinePath11 = Path()
    private val cornerLinePath12 = Path()
    private val cornerLinePath13 = Path()

    // Callback that receives a description of the drawn region of interest
    var onROIChanged: ((String) -> Unit)? = null

    /**
     * Called on every draw; the when must stay exhaustive over SeedlingROISize so a new size fails
     * to compile until it gets a guide.
     */
    fun drawGuide(canvas: Canvas, state: SelectedTreeTypeUiState.SeedlingSelected) {
        when (state.roiSize) {
            SeedlingROISize.ONE -> drawSeedlingPath(
                canvas, seedlingPath1,
                cornerLinePath1, cornerLinePath2, cornerLinePath3, cornerLinePath4, 0.4f // 40% of the canvas width
            )

            SeedlingROISize.TWO -> drawSeedlingPath(
                canvas, seedlingPath2,
                cornerLinePath6, cornerLinePath7, cornerLinePath8, cornerLinePath9, 0.7f // 70% of the canvas width
            )

            SeedlingROISize.THREE -> drawSeedlingPath(
                canvas, seedlingPath3,
                cornerLinePath10, cornerLinePath11, cornerLinePath12, cornerLinePath13, 0.9f // 90% of the canvas width
            )
        }
    }

    // Helper to draw seedling path with corner lines
    private fun drawSeedlingPath(
        canvas: Canvas,
        path: Path,
        corner1: Path,
        corner2: Path,
        corner3: Path,
        corner4: Path,
        sizePercentage: Float
    ) {

        // Report the region of interest to the callback
        val logMessage = "r: ${sizePercentage / 2}, cX: 0.5, cY: ${0.33f}"
        // Fires on every draw, not only when the size changes, so listeners see repeated identical
        // messages. Radius is a fraction of width: 0.4 gives "r: 0.2". cY is reported as 0.33
        // while the circle is drawn at half the canvas height.
        onROIChanged?.invoke(logMessage)

        // Calculate center of the canvas (horizontally and vertically)
        val centerX = canvas.width.toFloat() / 2f
        // On a 1080 by 1920 canvas with size 0.4, the centre is (540, 960) and the radius 216.
        val centerY = canvas.height.toFloat() / 2f // Keep the circle in the center vertically

        // Calculate the radius of the circle (sizePercentage of the canvas width)
        val radius = (canvas.width.toFloat() * sizePercentage) / 2f

        // Reset and reuse the main path to draw the outer rectangle with the inner circle
        path.rewind()

        // Draw the outer rectangle with circle placed in the center
        path.moveTo(0f, 0f)
        // The outer outline is split at the bottom centre so the circle can be added as a separate
        // contour in the same path; the fill rule then leaves the circle area uncovered.
        path.lineTo(0f, canvas.height.toFloat()) // Extend to the full height of the canvas
        path.lineTo(centerX, canvas.height.toFloat()) // Stop here and move to the circle

        // Move to the start of the circle and add the circle at the center horizontally
        path.moveTo(centerX, centerY + radius) // Align the circle in the center
        // Direction matters for the default non-zero fill: the circle must wind opposite to the
        // rectangle, otherwise the hole fills in.
        path.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // Resumes the rectangle exactly where it stopped so the outer contour stays continuous.
        path.moveTo(centerX, canvas.height.toFloat()) // Move back to complete the rectangle

        path.lineTo(canvas.width.toFloat(), canvas.height.toFloat()) // Bottom-right
        path.lineTo(canvas.width.toFloat(), 0f) // Top-right
        path.lineTo(0f, 0f) // Top-left

        // Draw the overall path with the outer rectangle and inner circle
        canvas.drawPath(path, translucentPaint)

        // Draw the corner lines for style (reuse existing logic)
        drawCenteredRectCornerLines(canvas, corner1, corner2, corner3, corner4, radius * 2, radius * 2)
    }


}
