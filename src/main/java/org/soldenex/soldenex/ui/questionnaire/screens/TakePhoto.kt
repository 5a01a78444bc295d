package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIEvents
import org.soldenex.soldenex.ui.questionnaire.QuestionnaireScreenUIState

/**
 * Takes a photo (through takePicture, the fragment's camera) into the file prepared in
 * uiState.photoOutPutDirectory, compresses it and reports its uri through onImageCaptured; a photo
 * that could not be saved goes to onError. Without a prepared file nothing is taken.
 */
internal fun takePhoto(
    uiEvents: QuestionnaireScreenUIEvents,
    uiState: QuestionnaireScreenUIState,
    takePicture: (File, (Boolean) -> Unit) -> Unit,
    context: Context,
    onError: () -> Unit,
    coroutineScope: CoroutineScope,
) {
    // Without a prepared output file there is nowhere to write the photo, so nothing is taken and
    // neither callback runs.
    val photoFile = uiState.photoOutPutDirectory ?: return
    takePicture(photoFile) { saved ->
        // The camera reports on its own thread; the result is handled in the screen's scope.
        coroutineScope.launch {
            if (saved) {
                saveCompressedPhoto(context, photoFile)
                // The uri is reported only after saveCompressedPhoto has finished with the same
                // file.
                uiEvents.onImageCaptured(Uri.fromFile(photoFile))
            } else {
                onError()
            }
        }
    }
}
