/*
 * Records a captured photo's dimensions on the camera fragment. It then saves either the original
 * file path or a compressed copy to the database, depending on the survey view model's compression
 * setting.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import java.io.File
import org.soldenex.soldenex.util.compressPhoto
import org.soldenex.soldenex.util.getImageDimensions

suspend fun processSavedPhoto(fragment: LandSurveyCameraFragment, photoFile: File) {
    val filePath = photoFile.absolutePath
    val dimensions = getImageDimensions(filePath)
    fragment.imageDimensions = dimensions
    val compressImages = fragment.surveyViewModel.imageCompressionRequired
    if (!compressImages) {
        val outputDirectory = photoFile.absolutePath
        fragment.savePhotoToDb(outputDirectory)
        return
    }

    val context = fragment.requireContext()
    val photoResolution = fragment.surveyViewModel.imageResolution
    val photoQuality = fragment.surveyViewModel.imageQuality

    // Uses the view model's resolution and quality settings, and the compressed result, not the
    // original file, is what gets saved.
    val compressedFile = context.compressPhoto(
        photoFile, // requires a java.io.File
        photoResolution,
        photoQuality
    )
    fragment.savePhotoToDb(compressedFile)
}
