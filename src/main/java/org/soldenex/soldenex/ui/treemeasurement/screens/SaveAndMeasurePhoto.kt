/*
 * Extension on TreeMeasurementCameraFragment that processes a captured photo file. It records the
 * image dimensions and the path to keep, which is either the original or a compressed copy. It
 * then reads the orientation from the original file and measures with that file. The result goes
 * to the fragment's small-tree or big-tree callback.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import org.soldenex.soldenex.util.compressPhoto
import org.soldenex.soldenex.util.getImageDimensions

suspend fun TreeMeasurementCameraFragment.saveAndMeasurePhoto(photoFile: File) {
    imageDimensions = getImageDimensions(photoFile.absolutePath)
    // imagePath points to a compressed copy only when the view model asks for compression; the
    // measurement below still reads photoFile.
    imagePath = if (viewModel.imageCompressionRequired.not()) {
        photoFile.absolutePath
    } else {
        // compress photo if required
        requireContext().compressPhoto(
            originalFile = photoFile,
            imageResolution = viewModel.imageResolution,
            imageQuality = viewModel.imageQuality
        )
    }

    // keep using the original photo file to measure tree
    val exif = ExifInterface(photoFile)
    // A photo without an orientation tag falls back to ORIENTATION_UNDEFINED instead of failing.
    val orientation = exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )
    val photoUri = Uri.fromFile(photoFile)

    // keep track on the number of retries
    viewModel.incrementRetryCount()

    // Small trees only get a clarity check; the overlay's region of interest is used only for
    // diameter measurement.
    if (viewModel.recordingSmallTree) {
        val isClear = viewModel.checkIfSmallTreeIsClear(photoUri)
        onSmallTreeMeasurement(isClear = isClear)
    } else {
        val regionOfInterest = binding.cameraOverlay.getRegionOfInterest()
        val result = viewModel.measureTreeDiameter(
            photoUri = photoUri,
            photoOrientation = orientation,
            regionOfInterest = regionOfInterest
        )
        onBigTreeMeasurement(result)
    }
}
