/*
 * Builds a new ImageCapture use case on each call, set to favour image quality over capture speed.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.camera.core.ImageCapture

internal object ImageCaptureFactory : () -> ImageCapture {

    override fun invoke(): ImageCapture =
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()

}
