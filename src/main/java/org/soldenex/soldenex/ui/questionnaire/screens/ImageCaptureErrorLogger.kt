/*
 * Passes each ImageCaptureException to logExceptionToCrashlytics with a fixed label; it neither
 * rethrows nor retries the capture.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import androidx.camera.core.ImageCaptureException
import org.soldenex.soldenex.util.logExceptionToCrashlytics

internal object ImageCaptureErrorLogger : (ImageCaptureException) -> Unit {
    override fun invoke(it: ImageCaptureException) {
        logExceptionToCrashlytics("Image capture exception", it)
    }
}
