/*
 * Draws a guide over the camera preview that depends on the selected tree type. The big-tree guide
 * is drawn here as a shaded frame with a clear window, with white corner marks on the window.
 * Little-tree and seedling drawing is handed to LittleTreeGuide and SeedlingGuide.
 * getRegionOfInterest reports the guide's region as fractions of the view for the same selected
 * type. Paths are allocated once and rewound on each draw.
 */
package org.soldenex.soldenex.ui.treemeasurement.widget.cameraoverlayguide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SeedlingROISize
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.SelectedTreeTypeUiState

/**
 * Shades what lies outside the guides' region.
 */
internal val translucentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    // Alpha 153 of 255 gives black at 60% opacity, so the preview stays visible under the shade.
    color = Color.argb(153, 0, 0, 0)
    style = Paint.Style.FILL
}

private val cornerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.STROKE
    // The stroke is 8 pixels wide, not density-scaled.
    strokeWidth = 8f
    strokeCap = Paint.Cap.ROUND
}

/**
 * Draws an L-shaped line at each corner of a rectangle of the given size centred on the canvas.
 */
internal fun drawCenteredRectCornerLines(
    canvas: Canvas,
    topLeft: Path,
    topRight: Path,
    bottomRight: Path,
    bottomLeft: Path,
    rectWidth: Float,
    rectHeight: Float
) {
    // Example: a 1000×2000 canvas with an 800×800 rectangle gives left 100, top 600, right 900,
    // bottom 1400.
    val left = (canvas.width - rectWidth) / 2
    val top = (canvas.height - rectHeight) / 2
    val right = left + rectWidth
    val bottom = top + rectHeight
    // Each arm is 15% of the shorter side, so the 800×800 example draws 120-pixel arms.
    val length = minOf(rectWidth, rectHeight) * 0.15f

    topLeft.run {
        // Rewinding clears the previous frame's segments while keeping the Path's storage, so the
        // caller can pass the same Paths every draw.
        rewind()
        moveTo(left, top + length)
        lineTo(left, top)
        lineTo(left + length, top)
    }
    topRight.run {
        rewind()
        moveTo(right - length, top)
        lineTo(right, top)
        lineTo(right, top + length)
    }
    bottomRight.run {
        rewind()
        moveTo(right, bottom - length)
        lineTo(right, bottom)
        lineTo(right - length, bottom)
    }
    bottomLeft.run {
        rewind()
        moveTo(left + length, bottom)
        lineTo(left, bottom)
        lineTo(left, bottom - length)
    }
    // All four corners share one stroke paint, so they draw in white with round caps.
    canvas.drawPath(topLeft, cornerLinePaint)
    canvas.drawPath(topRight, cornerLinePaint)
    canvas.drawPath(bottomRight, cornerLinePaint)
    canvas.drawPath(bottomLeft, cornerLinePaint)
}

/**
 * The guide over the tree camera's preview for the selected tree type: for a big tree a band at
 * breast height where the trunk and the reference card go, for a little tree a tall rectangle and
 * for a seedling a circle.
 */
class CameraOverlayGuide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        // The big tree's region, as fractions of the view's width and height
        private const val BIG_TREE_WIDTH = 0.8f
        private const val BIG_TREE_HEIGHT = 0.4f
        private const val LITTLE_TREE_WIDTH = 0.7f
        private const val LITTLE_TREE_HEIGHT = 0.75f
    }

    /**
     * Big tree until a state is set; onDraw and getRegionOfInterest both follow this field.
     */
    private var treeType: SelectedTreeTypeUiState = SelectedTreeTypeUiState.BigTreeSelected
    private val littleTreeGuide = LittleTreeGuide()
    private val seedlingGuide = SeedlingGuide()

    /**
     * With EVEN_ODD, the area covered by both the full-view rectangle and the inner one is left
     * unfilled, which cuts out the window.
     */
    private val bigTreePath = Path().apply { fillType = Path.FillType.EVEN_ODD }
    private val cornerLinePath1 = Path()
    private val cornerLinePath2 = Path()
    private val cornerLinePath3 = Path()
    private val cornerLinePath4 = Path()

    /**
     * Receives the seedling circle ("r: …, cX: …, cY: …") each time it is drawn.
     */
    var onROIChanged: ((String) -> Unit)?
        get() = seedlingGuide.onROIChanged
        set(value) {
            seedlingGuide.onROIChanged = value
        }

    fun setSelectedTreeType(state: SelectedTreeTypeUiState) {
        treeType = state
        // Changing the type only takes effect on the next onDraw, which invalidate schedules.
        invalidate()
    }

    /**
     * The guide's region as fractions (0..1) of the view, which shows the whole photo.
     */
    fun getRegionOfInterest(): RectF = when (val state = treeType) {
        // For the big tree this gives (0.1, 0.3, 0.9, 0.7), the same window drawBigTreeGuide cuts
        // out.
        SelectedTreeTypeUiState.BigTreeSelected -> centeredFractions(BIG_TREE_WIDTH, BIG_TREE_HEIGHT)
        SelectedTreeTypeUiState.LittleTreeSelected -> centeredFractions(LITTLE_TREE_WIDTH, LITTLE_TREE_HEIGHT)
        is SelectedTreeTypeUiState.SeedlingSelected -> {
            val diameter = when (state.roiSize) {
                SeedlingROISize.ONE -> 0.4f
                SeedlingROISize.TWO -> 0.7f
                SeedlingROISize.THREE -> 0.9f
            }
            // The diameter is a fraction of the width, so the height fraction is scaled by
            // width/height to describe a circle. At 1080×1920 with ONE, 0.4 × 0.5625 = 0.225 gives
            // (0.3, 0.3875, 0.7, 0.6125). Before layout, height is 0 and the aspect falls back to
            // 1.
            val aspect = if (height > 0) width.toFloat() / height else 1f
            centeredFractions(diameter, diameter * aspect)
        }
    }

    private fun centeredFractions(widthFraction: Float, heightFraction: Float): RectF {
        // Only the height is capped at 1. In landscape, e.g. 1920×1080 with THREE, 0.9 × 1.78 ≈
        // 1.6 is clamped to the full height.
        val h = heightFraction.coerceAtMost(1f)
        return RectF((1 - widthFraction) / 2, (1 - h) / 2, (1 + widthFraction) / 2, (1 + h) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (val state = treeType) {
            SelectedTreeTypeUiState.BigTreeSelected -> drawBigTreeGuide(canvas)
            // The seedling guide also gets the state, since its circle size comes from the state's
            // roiSize.
            SelectedTreeTypeUiState.LittleTreeSelected -> littleTreeGuide.drawGuide(canvas)
            is SelectedTreeTypeUiState.SeedlingSelected -> seedlingGuide.drawGuide(canvas, state)
        }
    }

    private fun drawBigTreeGuide(canvas: Canvas) {
        // Example: at 1080×1920 the window is 864×768, with left 108 and top 576.
        val rectWidth = canvas.width * BIG_TREE_WIDTH
        val rectHeight = canvas.height * BIG_TREE_HEIGHT
        val left = (canvas.width - rectWidth) / 2
        val top = (canvas.height - rectHeight) / 2
        bigTreePath.run {
            rewind()
            // Both rectangles are added clockwise. Under EVEN_ODD, direction does not matter, and
            // only the frame between them is shaded.
            addRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), Path.Direction.CW)
            addRect(left, top, left + rectWidth, top + rectHeight, Path.Direction.CW)
        }
        canvas.drawPath(bigTreePath, translucentPaint)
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
