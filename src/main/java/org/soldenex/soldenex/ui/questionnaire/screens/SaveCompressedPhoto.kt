/*
 * Hands a taken photo file to the context's compressPhoto helper with resolution 1000 and quality
 * 90, suspending until it returns.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import android.content.Context
import java.io.File
import org.soldenex.soldenex.util.compressPhoto

internal suspend fun saveCompressedPhoto(
    context: Context,
    photoFile: File
) {
    context.compressPhoto(
        originalFile = photoFile,
        imageResolution = 1000,
        imageQuality =  90
    )
}
