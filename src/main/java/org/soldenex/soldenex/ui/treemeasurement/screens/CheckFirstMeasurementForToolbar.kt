/*
 * Routes the toolbar back action: a first measurement, or an inventory id that is missing or
 * negative, pops the back stack; otherwise a dialog opens.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.navigation.fragment.findNavController

internal suspend fun TreeMeasurementCameraFragment.checkFirstMeasurementForToolbar() {
    val inventoryId = viewModel.inventoryId ?: -1L
    val isFirstMeasurement = checkFirstMeasurement(inventoryId)
    if (isFirstMeasurement) {
        findNavController().popBackStack()
    } else if (inventoryId >= 0) {
        view?.post {
            showDialog()
        }
    } else {
        findNavController().popBackStack()
    }
}
