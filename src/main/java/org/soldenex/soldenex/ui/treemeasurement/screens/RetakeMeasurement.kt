/*
 * Saves the current result with measurement type tree_measurement_auto_not_detected. Nothing
 * happens while a small tree is being recorded, and a failed save only shows a toast.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.showToast

internal suspend fun TreeMeasurementCameraFragment.retakeMeasurement(viewModel: TMViewModel) {
    if (viewModel.recordingSmallTree) {
        return
    }
    viewModel.measurementType = "tree_measurement_auto_not_detected"
    val success = viewModel.saveTreeMeasurement()
    if (!success) {
        requireContext().showToast(getString(R.string.failed_to_save_measurement))
    }
}
