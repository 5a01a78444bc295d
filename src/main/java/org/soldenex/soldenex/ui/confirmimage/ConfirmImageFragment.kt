package org.soldenex.soldenex.ui.confirmimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel

@AndroidEntryPoint
class ConfirmImageFragment : Fragment() {

    /**
     * All three view models are activity-scoped, so the camera screen and this screen read and
     * write the same survey id and photo state.
     */
    private val viewModel: ConfirmImageViewModel by activityViewModels()
    private val landSurveyViewModel: LandSurveyViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView (requireContext()).apply {
        setContent {
            ConfirmImageScreen(
                onEvents = ConfirmImageUIEvents(
                    onRetakeImage = {
                        landSurveyViewModel.surveyId?.let { landSurveyId ->
                            viewModel.getPhoto(landSurveyId)
                            // Reloads the photo and photo count for the current survey; does
                            // nothing while no survey id is set.
                            viewModel.getNumberOfLandPhotos(landSurveyId)
                        }
                    },
                    onTakeNewImage = {
                        findNavController().navigate(R.id.landSurveyCamera)
                    },
                    onImageInterpretation = { imageId ->
                        viewModel.deletePhoto(imageId)
                        findNavController().popBackStack()
                    },
                    onCompleteSelection = {
                        landSurveyViewModel.surveyId?.let { landSurveyId ->
                            viewModel.markLandSurveyAsCompleted(landSurveyId)
                            // Location tracking stops only once the survey is marked complete;
                            // other exits from this screen leave it running.
                            homeViewModel.stopLocationUpdates()
                            // Pops back to the activity summary screen, keeping it (inclusive =
                            // false), so every camera and confirm screen opened for this survey is
                            // cleared from the back stack.
                            findNavController().popBackStack(R.id.activitySummaryFragment, false)
                        }
                    }
                ),
                state = viewModel.confirmImageUIState.collectAsStateWithLifecycle().value
            )
        }
    }
}
