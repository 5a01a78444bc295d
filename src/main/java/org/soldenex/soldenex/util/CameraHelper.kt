/*
 * Sets up the back camera for preview and full-quality still capture once the asynchronous camera
 * provider is ready. It binds preview and capture to the lifecycle owner, attaches tap-to-focus to
 * the preview view, and then passes the ImageCapture to the caller's callback.
 */
package org.soldenex.soldenex.util

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.CameraSelector

class CameraHelper(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val surfaceProvider: Preview.SurfaceProvider?,
    private val photoCameraPreview: PreviewView,
    private val tag: String,
    private val onCameraInitialized: (ImageCapture) -> Unit
) {
    private var imageCapture: ImageCapture? = null

    fun initializeCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor, so binding and setting the touch listener happen
        // on the UI thread. Any exception inside is logged under the tag plus " exception", and
        // the callback is not called.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    surfaceProvider?.let { provider -> it.setSurfaceProvider(provider) }
                }

                // Initialize the ImageCapture instance in the helper
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .build()

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // Releases any use cases bound earlier, so a repeated call rebinds instead of
                // adding to them.
                cameraProvider.unbindAll()
                // Binding returns the Camera whose control the focus listener needs, so the
                // listener can only be attached after this step.
                val camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )

                //  Attach the focus touch listener
                photoCameraPreview.setOnTouchListener(CameraTouchEventHandler.createFocusTouchListener(camera.cameraControl, photoCameraPreview))

                // Once the camera is initialized, return the initialized ImageCapture
                onCameraInitialized(imageCapture!!)
            } catch (e: Exception) {
                logExceptionToCrashlytics(tag + " exception", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
