package org.soldenex.soldenex.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.ui.landsurvey.LandSurveyViewModel

/**
 * Hilt needs this annotation to inject protoPreferences before onCreateView reads it; the class
 * extends the generated Hilt_ base.
 */
@AndroidEntryPoint
class ActivitySummaryFragment : Hilt_ActivitySummaryFragment() {

	@Inject
	lateinit var protoPreferences: DatastorePreferences
	/**
	 * Both view models are scoped to the activity, so land survey state set here survives
	 * navigation to the camera and land screens.
	 */
	internal val viewModel: ActivitySummaryViewModel by activityViewModels()

	private var activityJsonId = 0L
	private var selectedLanguage: String = ""

	internal val landSurveyViewModel: LandSurveyViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// A missing argument falls back to 0, which is what a refresh passes to
		// initializeActivitySummary.
		activityJsonId = arguments?.getLong("activityJsonId") ?: 0L

		// The language is read asynchronously, so the first composition can run with the empty
		// default until this coroutine finishes.
		lifecycleScope.launch { selectedLanguage = protoPreferences.getCurrentLanguage() }

		return ComposeView(requireContext()).apply {
			setContent {
				// collectAsState recomposes the screen whenever summaryUiState emits.
				val uiState = viewModel.summaryUiState.collectAsState().value
				ActivitySummaryScreen(
					selectedLanguage,
					ActivitySummaryUIEvents(
						onShowDialog = {
							viewModel.hideExitActivityDialog()
						},
						onCancel = {
							viewModel.hideExitActivityDialog()
							findNavController().popBackStack()
						},
						onNavigateBackPressed = {
							viewModel.showExitActivityDialog()
						},
						onRefreshActivity = {
							viewModel.initializeActivitySummary(activityJsonId)
						},
						onAddQuestionnaireClicked = { activityId, surveyId, questionnaireId ->
							viewModel.markActivityInProgress(activityId)

							val args = bundleOf(
								"questionnaireId" to questionnaireId,
								"surveyId" to surveyId,
								"activityId" to activityId
							)
							findNavController().navigate(R.id.questionnaireFragment, args)
						},
						onAddLandSurveyClicked = { surveyId, activityEntityAndJson ->
							landSurveyViewModel.activityEntityAndJson = activityEntityAndJson
							landSurveyViewModel.surveyId = surveyId
							val args = bundleOf("afterPermissions" to "land_survey")
							findNavController().navigate(R.id.requestCameraFragment, args)
						},
						onResumeDraftedQuestionnaire = { _, _, _ ->
						},
						resumeLandSurveyActivity = { activityId, surveyId, activityType ->
							viewModel.finishLandSurveyActivity(activityId)
							if (activityType == "land_survey") {
								// This branch navigates only for the "land_survey" type, yet
								// finishLandSurveyActivity runs for every type.
								val args = bundleOf(
									"surveyId" to surveyId,
									"activityId" to activityId
								)
								findNavController().navigate(R.id.landSpecificationFragment, args)
							}
						}
					),
					uiState
				)
			}
		}
	}
}
