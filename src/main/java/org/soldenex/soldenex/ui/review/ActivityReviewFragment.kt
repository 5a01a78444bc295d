/*
 * Shows a read-only review of one activity as a Compose screen hosted inside a fragment. The
 * fragment reads the activity id from its arguments, collects the view model's state and passes
 * it, along with the view model's event handler and effect flow, into the screen composable. Each
 * time the screen resumes it asks the view model for the language, the activity and its
 * questionnaires, and when it stops it clears the state. One-off effects from the view model lead
 * to navigation, a toast or further statistics requests. The layout shows each section only when
 * its part of the state is present or when the template's activity type matches.
 */
package org.soldenex.soldenex.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexDivider
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.review.ui_elements.CollapsibleActivityInfo
import org.soldenex.soldenex.ui.review.ui_elements.LandSurveyInfo
import org.soldenex.soldenex.ui.review.ui_elements.ReviewMap
import org.soldenex.soldenex.ui.review.ui_elements.ReviewQuestionnaire
import org.soldenex.soldenex.ui.review.ui_elements.ReviewTreeDetails
import org.soldenex.soldenex.ui.review.ui_elements.TreeMeasurementInfo
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.util.getTranslation

@AndroidEntryPoint
class ActivityReviewFragment : Hilt_ActivityReviewFragment() {

    /**
     * Scoped to the host activity, so its state outlives this fragment's views; the ON_STOP
     * handler below clears that state so a later visit does not show stale data.
     */
    private val viewModel: ActivityReviewViewModel by activityViewModels()

    /**
     * Set in onCreateView and read later by the lifecycle observer and the map callbacks; stays 0
     * when no id was passed.
     */
    private var activityId = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // getLong gives 0 when the key is absent, and the elvis covers a null arguments bundle, so
        // both cases end up with id 0.
        activityId = arguments?.getLong("activityId") ?: 0L
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED; reading value here makes
                // the content recompose on every new state.
                val state = viewModel.activityReviewState.collectAsStateWithLifecycle().value
                ActivityReviewScreen(viewModel::handleEvent, state, viewModel.activityReviewEffect)
            }
        }
    }

    /**
     * Declared as a member so it can use the fragment's activityId, requireContext and
     * findNavController directly.
     */
    @Composable
    fun ActivityReviewScreen(
        event: (ReviewScreenEvent) -> Unit,
        state: ReviewScreenState,
        effect: SharedFlow<ReviewScreenEffect>
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current


        // Keyed on the lifecycle owner, so if the owner changes the old observer is removed in
        // onDispose and a new one is registered.
        DisposableEffect(key1 = lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event1 ->
                when (event1) {
                    // Runs on every resume, including a return from another screen, so the data is
                    // reloaded each time; the language is requested first, then the activity and
                    // its questionnaires by id.
                    Lifecycle.Event.ON_RESUME -> {
                        event(ReviewScreenEvent.OnGetCurrentLanguage)
                        event(
                            ReviewScreenEvent.OnGetActivityEntity(
                                activityId
                            )
                        )
                        event(
                            ReviewScreenEvent.OnGetQuestionnaires(
                                activityId
                            )
                        )
                    }
                    // Clearing on stop means the next resume starts from an empty state and
                    // refills it through the ON_RESUME requests.
                    Lifecycle.Event.ON_STOP -> {
                        event(
                            ReviewScreenEvent.OnClearState
                        )
                    }
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }



        // Restarts if the effect flow or the lifecycle changes; repeatOnLifecycle cancels
        // collection when the lifecycle drops below STARTED and starts it again on return, so
        // effects are handled only while the screen is visible.
        LaunchedEffect(effect, lifecycleOwner.lifecycle) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keeps navigation and toasts on the main thread, and immediate skips a
                // re-dispatch when already running there.
                withContext(Dispatchers.Main.immediate) {
                    // collectLatest cancels an unfinished handler when a newer effect arrives;
                    // every branch below returns without suspending.
                    effect.collectLatest {
                        when (it) {
                            is ReviewScreenEffect.OnNavigateUp -> findNavController().popBackStack()
                            is ReviewScreenEffect.ShowLandAreaErrorEffect ->
                                Toast.makeText(
                                    requireContext(),
                                    it.message,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            is ReviewScreenEffect.LoadTreeSurveyStatsEffect -> {
                                // This effect fans out into three separate requests for the tree
                                // statistics that TreeMeasurementInfo shows further down.
                                event(ReviewScreenEvent.OnGetAcceptedTrees)
                                event(ReviewScreenEvent.OnGetAverageDiameter)
                                event(ReviewScreenEvent.OnGetTreesWithDiameter)
                            }
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both the back arrow and the action send OnNavigateUp to the view model instead of
            // popping directly; the pop happens when the matching effect is collected above.
            SoldenexNavBar(
                title = {},
                backgroundColor = Color.White,
                iconColor = green100,
                navigateUp = { event(ReviewScreenEvent.OnNavigateUp) },
                doAction = { event(ReviewScreenEvent.OnNavigateUp) },
            )
            // Only this inner column scrolls, so the nav bar stays fixed at the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Heading and description appear once the activity has loaded; both texts are
                // translated using the current language.
                state.activity?.let {
                    SoldenexHeading(
                        text = getTranslation(it.title, state.currentLanguage),
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp
                        )
                    )
                    SoldenexDivider()

                    // The two nulls are positional arguments passed to SoldenexSubHeading; the
                    // description is cut off after five lines.
                    SoldenexSubHeading(
                        text = getTranslation(it.description, state.currentLanguage),
                        null,
                        null,
                        maxLines = 5
                    )
                }

                // Each questionnaire section is drawn only when that questionnaire is present, so
                // an activity may show none, one or both.
                state.preQuestionnaire?.let {
                    ReviewQuestionnaire(
                        heading = stringResource(id = R.string.text_pre_questionnaire),
                        currentLanguage = state.currentLanguage,
                        pages = it.pages
                    )
                }

                state.postQuestionnaire?.let {
                    ReviewQuestionnaire(
                        heading = stringResource(id = R.string.text_post_questionnaire),
                        currentLanguage = state.currentLanguage,
                        pages = it.pages
                    )
                }

                // The map appears for any non-null activity type; its load callbacks send the
                // fragment's activityId rather than reading it from the state.
                state.activity?.template?.activityType?.let {
                    ReviewMap(
                        heading = stringResource(id = R.string.text_field_data),
                        activityType = it,
                        point = state.cameraLocation,
                        wrapper = state.selectedTree,
                        landSurveyMeasurements = state.landPhotos,
                        treeMeasurements = state.treeMeasurements,
                        onUpdateCamera = {
                            event(ReviewScreenEvent.OnUpdateCamera(it))
                        },
                        onTreeClicked = {
                            event(ReviewScreenEvent.OnTreeClicked(it))
                        },
                        onLoadLandSurvey = {
                            event(ReviewScreenEvent.OnLoadLandSurvey(activityId))
                        },
                        onLoadTreeSurvey = {
                            event(ReviewScreenEvent.OnLoadTreeSurvey(activityId))
                        },
                        onScrollBackward = { event(ReviewScreenEvent.OnScrollBackward) },
                        onScrollForward = { event(ReviewScreenEvent.OnScrollForward) }
                    )
                }

                // Tree details are shown only for the two tree activity types; indexOf returns -1
                // when the selected tree is not in the measurements list, for example when nothing
                // is selected.
                if (state.activity?.template?.activityType == "tree_survey" ||
                    state.activity?.template?.activityType == "one_tree"
                ) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                    )
                    ReviewTreeDetails(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        tree = state.selectedTree,
                        treeIndex = state.treeMeasurements.indexOf(state.selectedTree)
                    )
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                    )
                }

                state.activity?.let {
                    CollapsibleActivityInfo(it)
                }

                // There is no else branch, so any other activity type, or a missing activity,
                // draws no extra info section here.
                when (state.activity?.template?.activityType) {
                    "land_survey" -> LandSurveyInfo(state)
                    "tree_survey", "one_tree" -> {
                        TreeMeasurementInfo(
                            treesWithDiameter = state.treesWithDiameter,
                            averageDiameter = state.averageDiameter,
                            acceptedTrees = state.acceptedTrees
                        )
                    }
                }

                // Leaves 28dp of empty space below the last section at the bottom of the scrolling
                // content.
                Spacer(Modifier.height(28.dp).fillMaxWidth())
            }
        }
    }
}
