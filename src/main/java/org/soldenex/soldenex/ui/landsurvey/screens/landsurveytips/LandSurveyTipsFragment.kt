package org.soldenex.soldenex.ui.landsurvey.screens.landsurveytips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel

class LandSurveyTipsFragment : Fragment() {

  /**
   * Scoped to the activity, so soilPhotoRequired reflects the state shared across the land survey
   * flow, not a fresh per-fragment copy.
   */
  private val landSurveyViewModel: LandSurveyViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The fragment has no XML layout; the whole UI is a Compose tree hosted in this view.
    val view = ComposeView(requireContext())
    view.apply {
      setContent {
        LandSurveyTipsScreen(
          LandSurveyTipsUIEvents(
            navigateUp = {
              view.findNavController().popBackStack()
            },
            exitPlannedActivity = {
              view.findNavController().popBackStack(R.id.activitySummaryFragment, false)
            },
            onContinueButtonClicked = {
              if (landSurveyViewModel.soilPhotoRequired) {
                // Soil photo instructions come first only when the survey requires one; otherwise
                // the flow skips straight to land photos.
                view.findNavController().navigate(R.id.soilPhotoInstructionsFragment)
              } else {
                view.findNavController().navigate(R.id.landPhotoInstructionsFragment)
              }
            }
          )
        )
      }
    }
    return view
  }
}
