package org.soldenex.soldenex.ui.landsurvey.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R

/**
 * Hilt needs this annotation to inject into the fragment; it extends the generated Hilt_ base
 * class rather than Fragment directly.
 */
@AndroidEntryPoint
class SoilPhotoInstructionsFragment : Hilt_SoilPhotoInstructionsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is drawn entirely in Compose, so the returned view is a ComposeView built on
        // the fragment's context instead of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                // Closing pops back to the activity summary but keeps it on the stack (inclusive
                // false), so the user lands on that summary rather than leaving it.
                StartSoilPhotoScreen(
                    StartSoilPhotoUIEvents(
                        navigateUp = { findNavController().popBackStack() },
                        closeActivity = {
                            findNavController().popBackStack(
                                R.id.activitySummaryFragment, false
                            )
                        },
                        onContinueClicked = {
                            findNavController().navigate(R.id.landPhotoInstructionsFragment)
                        }
                    )
                )
            }
        }
    }

}
