// Stand-in for the StepView widget library (not served here): a row of numbered step circles joined by
// lines. Steps before the current one are drawn as done (a check mark), the current one as selected,
// the later ones as next steps. Styled through `state....commit()`; driven by setStepsNumber and go.
package com.shuhart.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var style = Style()
    private var stepCount = 0
    private var current = 0

    /** A builder of the view's style; nothing changes until commit(). */
    val state: State get() = State(style.copy())

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    fun setStepsNumber(number: Int) {
        stepCount = max(number, 0)
        current = current.coerceIn(0, max(stepCount - 1, 0))
        requestLayout()
        invalidate()
    }

    /** Makes [step] the current step; [animate] is accepted, but the stand-in redraws at once. */
    fun go(step: Int, animate: Boolean) {
        if (step < 0 || step >= stepCount) return
        current = step
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val radius = max(style.selectedCircleRadius, style.doneCircleRadius)
        val height = paddingTop + paddingBottom + 2 * radius + 2 * style.stepPadding
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (stepCount == 0) return
        val radius = max(style.selectedCircleRadius, style.doneCircleRadius).toFloat()
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val gap = if (stepCount > 1) (right - left) / (stepCount - 1) else 0f
        val cy = paddingTop + style.stepPadding + radius
        fun cx(i: Int) = if (stepCount > 1) left + i * gap else (width / 2f)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = max(2f, radius / 8)
        for (i in 0 until stepCount - 1) {
            paint.color = if (i < current) style.doneStepLineColor else style.nextStepLineColor
            canvas.drawLine(cx(i) + radius + style.stepPadding, cy, cx(i + 1) - radius - style.stepPadding, cy, paint)
        }

        paint.textAlign = Paint.Align.CENTER
        paint.textSize = style.stepNumberTextSize.toFloat()
        for (i in 0 until stepCount) {
            val x = cx(i)
            when {
                i < current -> {
                    fill(canvas, x, cy, style.doneCircleRadius.toFloat(), style.doneCircleColor)
                    drawCheck(canvas, x, cy, style.doneCircleRadius.toFloat(), style.doneStepMarkColor)
                }
                i == current -> {
                    fill(canvas, x, cy, style.selectedCircleRadius.toFloat(), style.selectedCircleColor)
                    number(canvas, i, x, cy, style.selectedStepNumberColor)
                }
                else -> {
                    if (style.nextStepCircleEnabled) fill(canvas, x, cy, radius, style.nextStepCircleColor)
                    number(canvas, i, x, cy, style.nextTextColor)
                }
            }
        }
    }

    private fun fill(canvas: Canvas, x: Float, y: Float, r: Float, colour: Int) {
        paint.style = Paint.Style.FILL
        paint.color = colour
        canvas.drawCircle(x, y, r, paint)
    }

    private fun number(canvas: Canvas, step: Int, x: Float, y: Float, colour: Int) {
        paint.style = Paint.Style.FILL
        paint.color = colour
        canvas.drawText((step + 1).toString(), x, y - (paint.descent() + paint.ascent()) / 2, paint)
    }

    private fun drawCheck(canvas: Canvas, x: Float, y: Float, r: Float, colour: Int) {
        paint.style = Paint.Style.STROKE
        paint.color = colour
        path.reset()
        path.moveTo(x - r * 0.4f, y)
        path.lineTo(x - r * 0.1f, y + r * 0.3f)
        path.lineTo(x + r * 0.45f, y - r * 0.3f)
        canvas.drawPath(path, paint)
    }

    internal data class Style(
        val animationType: Int = 0,
        val doneCircleColor: Int = Color.GREEN,
        val doneCircleRadius: Int = 30,
        val doneStepLineColor: Int = Color.GREEN,
        val doneStepMarkColor: Int = Color.WHITE,
        val doneTextColor: Int = Color.BLACK,
        val nextStepCircleColor: Int = Color.LTGRAY,
        val nextStepCircleEnabled: Boolean = false,
        val nextStepLineColor: Int = Color.LTGRAY,
        val nextTextColor: Int = Color.DKGRAY,
        val selectedCircleColor: Int = Color.GREEN,
        val selectedCircleRadius: Int = 30,
        val selectedStepNumberColor: Int = Color.WHITE,
        val stepNumberTextSize: Int = 30,
        val stepPadding: Int = 8,
    )

    inner class State internal constructor(private var pending: Style) {
        /**
         * The type is kept, but onDraw never reads it, so nothing here animates; the StepView
         * library uses it on go(step, true) to choose what animates.
         */
        fun animationType(type: Int) = apply { pending = pending.copy(animationType = type) }
        fun doneCircleColor(colour: Int) = apply { pending = pending.copy(doneCircleColor = colour) }
        fun doneCircleRadius(radius: Int) = apply { pending = pending.copy(doneCircleRadius = radius) }
        fun doneStepLineColor(colour: Int) = apply { pending = pending.copy(doneStepLineColor = colour) }
        fun doneStepMarkColor(colour: Int) = apply { pending = pending.copy(doneStepMarkColor = colour) }
        /**
         * The colour is kept but never read, since this stub draws no step labels; the StepView
         * library uses it for the text of done steps.
         */
        fun doneTextColor(colour: Int) = apply { pending = pending.copy(doneTextColor = colour) }
        fun nextStepCircleColor(colour: Int) = apply { pending = pending.copy(nextStepCircleColor = colour) }
        fun nextStepCircleEnabled(enabled: Boolean) = apply { pending = pending.copy(nextStepCircleEnabled = enabled) }
        fun nextStepLineColor(colour: Int) = apply { pending = pending.copy(nextStepLineColor = colour) }
        fun selectedCircleColor(colour: Int) = apply { pending = pending.copy(selectedCircleColor = colour) }
        fun selectedCircleRadius(radius: Int) = apply { pending = pending.copy(selectedCircleRadius = radius) }
        fun selectedStepNumberColor(colour: Int) = apply { pending = pending.copy(selectedStepNumberColor = colour) }
        fun stepNumberTextSize(size: Int) = apply { pending = pending.copy(stepNumberTextSize = size) }
        fun stepPadding(padding: Int) = apply { pending = pending.copy(stepPadding = padding) }

        fun commit() {
            style = pending
            requestLayout()
            invalidate()
        }
    }
}
