package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState
import java.util.concurrent.Executor

/**
 * Captures a photo into the file prepared in uiState.photoOutPutDirectory, compresses it and
 * reports its uri through onImageCaptured; capture failures go to onError. Without a prepared file
 * nothing is captured.
 */
internal fun takePhoto(
    uiEvents: QuestionnaireScreenUIEvents,
    uiState: QuestionnaireScreenUIState,
    imageCapture: ImageCapture,
    executor: Executor,
    context: Context,
    onError: (ImageCaptureException) -> Unit,
    coroutineScope: CoroutineScope,
) {
    val photoFile = uiState.photoOutPutDirectory ?: return
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
    imageCapture.takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
        override fun onError(exception: ImageCaptureException) {
            onError(exception)
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            coroutineScope.launch {
                saveCompressedPhoto(context, photoFile)
                uiEvents.onImageCaptured(Uri.fromFile(photoFile))
            }
        }
    })
}
