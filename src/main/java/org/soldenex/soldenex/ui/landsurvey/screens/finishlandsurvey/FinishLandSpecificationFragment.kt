/*
 * Shows the summary screen at the end of a land survey: a map of the surveyed boundary, the plot
 * area, and buttons to the dashboard or profile. The fragment reads the survey id from its
 * arguments and hosts a Compose screen that reads state from the activity-scoped view model. User
 * actions become FinishLandSpecEvent calls to viewModel.handleEvent. The view model answers
 * through a SharedFlow of FinishLandSpecEffect, which the screen turns into navigation or toasts.
 * The survey id must be set in onCreateView before the screen's first composition, because that
 * composition asks the view model for the coordinates.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.MapBoxView
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexInformationRow
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100

@AndroidEntryPoint
class FinishLandSpecificationFragment : Hilt_FinishLandSpecificationFragment() {

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * any other fragment in the same activity that uses this view model.
     */
    private val viewModel : FinishLandSpecificationViewModel by activityViewModels()

    private var activityId: Long? = 0
    /**
     * Read by the screen's first LaunchedEffect to ask for the coordinates of this survey.
     */
    var surveyId: Long? = 0

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Bundle.getLong returns 0 when the key is absent, so the id is null only when the
        // fragment has no arguments at all.
        surveyId = arguments?.getLong("surveyId")
        activityId = arguments?.getLong("activityId")

        // collectAsStateWithLifecycle only updates the state while the view's lifecycle is at
        // least STARTED, and each new value recomposes the screen.
        return ComposeView(requireContext()).apply {
            setContent {
                FinishLandSpecificationScreen(
                    state = viewModel.finishLandSpecState.collectAsStateWithLifecycle().value,
                    events = viewModel::handleEvent,
                    effect = viewModel.finishLandSpecEffect
                )
            }
        }
    }

    /**
     * A member of the fragment rather than a top-level function, so the effect handlers can call
     * findNavController, requireContext and getString and read surveyId.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun FinishLandSpecificationScreen(
        state: FinishLandSpecState,
        events: (FinishLandSpecEvent) -> Unit,
        effect: SharedFlow<FinishLandSpecEffect>
    ){
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // The Unit key runs this once each time the screen enters composition, such as after the
        // view is recreated, so the coordinate load can happen more than once.
        LaunchedEffect(Unit){
            events(FinishLandSpecEvent.OnGetLandCoordinates(surveyId))
        }
        // Takes over the system back press, so back shows a toast instead of popping this screen.
        // The user leaves only through the effects below.
        BackHandler {
            Toast.makeText(context, R.string.text_continue_to_dashboard, Toast.LENGTH_SHORT).show()
        }

        // Restarts only if the flow or lifecycle object changes. repeatOnLifecycle collects while
        // STARTED, cancels on stop and starts a fresh collection on the next start.
        LaunchedEffect(key1 = effect, key2 = lifecycleOwner.lifecycle) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Main.immediate runs the handler without re-dispatching when already on the main
                // thread, so navigation happens in the same frame as the emission.
                withContext(Dispatchers.Main.immediate) {
                    effect.collectLatest { effect ->
                        when (effect) {
                            // Navigates with the generated Directions action, so the destination
                            // comes from the navigation graph.
                            FinishLandSpecEffect.GoToDashboardEffect -> findNavController().navigate(FinishLandSpecificationFragmentDirections.actionLandSpecificationFragmentToHomeFragment())
                            // Back through the nav bar gives the same toast as the system back
                            // press and does not navigate.
                            FinishLandSpecEffect.NavigateUpEffect -> Toast.makeText(requireContext(), getString(R.string.text_continue_to_dashboard), Toast.LENGTH_SHORT).show()
                            FinishLandSpecEffect.ExitPlannedActivityEffect -> Toast.makeText(requireContext(), getString(R.string.text_continue_to_dashboard), Toast.LENGTH_SHORT).show()
                            is FinishLandSpecEffect.ShowLandAreaErrorEffect -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
                            // The second way off this screen, going to the profile destination.
                            FinishLandSpecEffect.GoToProfileEffect -> findNavController().navigate(FinishLandSpecificationFragmentDirections.actionLandSpecificationFragmentToProfileFragment())
                        }
                    }
                }
            }
        }

        // Outer column stacks the fixed nav bar above the scrolling content.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Nav bar callbacks only send events, and the resulting effects are handled above.
            SoldenexNavBar(
                false,
                false,
                {},
                navigateUp = { events(FinishLandSpecEvent.OnNavigateUp) },
                doAction = { events(FinishLandSpecEvent.OnExitPlannedActivity) }
            )

            // Only this inner column scrolls, so the nav bar stays in place while the map and
            // buttons move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(
                        state = rememberScrollState()
                    )
            ) {
                SoldenexHeading(
                    text = stringResource(id = R.string.text_summary),
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp)
                )
                SoldenexDivider()
                SoldenexSubHeading(
                    stringResource(id = R.string.results_of_land_survey),
                    null,
                    null
                )
                    // Draws state.landCoordinates, which stays at the state's starting value until
                    // the view model handles OnGetLandCoordinates.
                    MapBoxView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 12.dp)
                            .height(300.dp),
                        context = context,
                        points = state.landCoordinates,
                        activityType = "land_survey"
                    )
                // Shows state.plotArea as the value next to the land-area label.
                SoldenexInformationRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    keyText = stringResource(id = R.string.text_land_area),
                    valueText = state.plotArea,
                    color = gray90
                )
                // The click only sends OnGoToDashboard. The screen navigates only when the view
                // model emits GoToDashboardEffect.
                SoldenexButton(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 12.dp)
                        .align(Alignment.CenterHorizontally),
                    content = {
                        Text(
                            modifier = Modifier
                                .padding(top = 12.dp, bottom = 12.dp),
                            text = stringResource(id = R.string.text_continue_to_dashboard),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = green100,
                        contentColor = Color.White
                    ),
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        events(FinishLandSpecEvent.OnGoToDashboard)
                    }
                )
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp))
                // Sends OnGoToProfile, and the view model's GoToProfileEffect leads to the profile
                // navigation handled above.
                SoldenexTextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = green100
                    ),
                    content = {
                              Text(text = stringResource(id = R.string.btn_label_view_profile))
                    },
                    onClick = {
                        events(FinishLandSpecEvent.OnGoToProfile)
                    }
                )
                // Bottom spacing so the text button is not flush with the end of the scroll area.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp))
            }
        }
    }
}
