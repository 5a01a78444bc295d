package org.soldenex.soldenex.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class TapToFocusIndicatorView(context: Context) : View(context) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.FILL_AND_STROKE
    strokeWidth = 5f
    alpha = 255
  }

  init {
    setBackgroundColor(Color.TRANSPARENT) // No background
  }

  override fun onDraw(canvas: Canvas) {
    // Draw a circle centred at (60, 60)
    canvas.drawCircle(
      60f, // center X
      60f, // center Y
      60f - paint.strokeWidth / 2, // radius accounting for stroke width
      paint
    )
    super.onDraw(canvas)
  }
}
