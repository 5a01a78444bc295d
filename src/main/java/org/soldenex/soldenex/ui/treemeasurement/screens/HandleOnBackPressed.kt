/*
 * Handles a back press by popping the back stack on a first measurement or a missing id; otherwise
 * it posts the dialog, which is skipped if the view is gone.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.navigation.fragment.findNavController

internal suspend fun TreeMeasurementCameraFragment.handleOnBackPressed() {
    val isFirstMeasurement = checkFirstMeasurement(viewModel.inventoryId ?: -1L)
    if (isFirstMeasurement) {
        findNavController().popBackStack()
    } else if ((viewModel.inventoryId ?: -1L) >= 0) {
        view?.post {
            showDialog()
        }
    } else {
        findNavController().popBackStack()
    }
}
