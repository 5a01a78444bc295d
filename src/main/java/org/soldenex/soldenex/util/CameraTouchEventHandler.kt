/*
 * Turns taps on a camera preview into focus-and-metering requests and shows a temporary indicator
 * at the tapped point. The returned listener starts focusing when the finger lifts, places the
 * indicator, and removes it once the focus request completes. Every listener this object creates
 * shares one indicator reference.
 */
package org.soldenex.soldenex.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

object CameraTouchEventHandler {

    /**
     * Holds the most recently added indicator. Showing a new one first removes this one from the
     * given view group.
     */
    private var tapToFocusIndicatorView: TapToFocusIndicatorView? = null

    fun createFocusTouchListener(cameraControl: CameraControl, cameraPreviewView: ViewGroup): View.OnTouchListener {
        return View.OnTouchListener { view, event ->
            when (event.action) {
                // Consuming the down event keeps the gesture coming to this listener, so ACTION_UP
                // arrives.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    // The view group must be a PreviewView, because its metering point factory
                    // maps view coordinates to metering points.
                    val factory = (cameraPreviewView as PreviewView).meteringPointFactory
                    val point = factory.createPoint(event.x, event.y)
                    val action = FocusMeteringAction.Builder(point).build()
                    val flag = cameraControl.startFocusAndMetering(action)

                    showFocusIndicator(cameraPreviewView, event.x, event.y)

                    // The future completes when focusing finishes or is cancelled. The callback
                    // runs on the main thread because it touches views.
                    flag.addListener({
                        // Hide the focus indicator after focus completion
                        hideFocusIndicator(cameraPreviewView)
                    }, ContextCompat.getMainExecutor(view.context))

                    view.performClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun showFocusIndicator(viewGroup: ViewGroup, x: Float, y: Float) {
        hideFocusIndicator(viewGroup)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Places the indicator's top-left corner 50 px left of and above the tap; a tap at
            // (300, 400) gives margins of 250 and 350.
            leftMargin = (x - 50).toInt()
            topMargin = (y - 50).toInt()
        }

        val focusIndicator = TapToFocusIndicatorView(viewGroup.context)

        focusIndicator.layoutParams = layoutParams
        viewGroup.addView(focusIndicator)
        tapToFocusIndicatorView = focusIndicator
    }

    private fun hideFocusIndicator(viewGroup: ViewGroup) {
        tapToFocusIndicatorView?.let {
            viewGroup.removeView(it)
        }
    }

}
