/*
 * A click callback that chooses a camera destination from the view model's activity type string.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R

internal class StartCameraAction(
    private val fragment: GoNoGoZonesFragment,
    private val fragmentNavController: NavController
) : () -> Unit {
    override fun invoke() {
        // Any activity type other than these two strings makes the click do nothing.
        when (fragment.viewModel.activityType) {
            "land_survey" -> {
                // The call resolves with landSurveyViewModel in scope as an extra receiver and the
                // fragment as the explicit one.
                with(fragment.landSurveyViewModel) { fragment.goToLandSurveyCamera() }
            }
            "tree_survey" -> {
                // The ground-cover check runs in a coroutine in the fragment's lifecycleScope. A
                // missing inventory id is passed as -1.
                fragment.lifecycleScope.launch {
                    // navigate to the matching camera screen
                    if (fragment.tmViewModel.isGroundCoverPhotoNext(fragment.tmViewModel.inventoryId ?: -1)) {
                        fragmentNavController.navigate(R.id.groundCoverCameraFragment)
                    } else {
                        fragmentNavController.navigate(R.id.treeMeasurementCameraFragment)
                    }
                }
            }
        }
    }
}
