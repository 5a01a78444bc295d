/*
 * Shows a list of activities in two paged tabs, unfinished and all, and sends the user on to the
 * right screen when they tap an activity card. onCreateView reads screen state, a one-off effect
 * flow and two paging flows from the activity-scoped GuideViewModel, and hands them all to
 * GuideScreen. GuideScreen draws the nav bar, the tab pager, the delete dialog, the summary bottom
 * sheet and an add button that appears only when online. The fragment itself is passed into the
 * page and list helpers, which lets cards reach GuideCardSection and onActivityClicked.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.ui.common.DeleteActivityDialog
import org.soldenex.soldenex.ui.common.NetworkMonitor
import org.soldenex.soldenex.ui.common.SoldenexGuideCard
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.common.SoldenexTabLayout
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.yellow50
import org.soldenex.soldenex.ui.theme.yellow100
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.getTranslation
import org.soldenex.soldenex.util.initTreeMeasurementActivity
import org.soldenex.soldenex.util.showTreeSurveyActivityOptions

@AndroidEntryPoint
class GuideFragment : Hilt_GuideFragment() {

    /**
     * activityViewModels scopes these to the host activity, so they outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    internal val viewModel: GuideViewModel by activityViewModels()
    internal val tmViewModel: TMViewModel by activityViewModels()
    private val activitySummaryViewModel: ActivitySummaryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The handler wraps the view model and is passed down as the
                // (ActivitiesScreenEvent) -> Unit callback that the screen and its cards use to
                // report user actions.
                val event = GuideViewModelEventHandler(viewModel)
                // collectAsStateWithLifecycle pauses collection while the fragment is below
                // STARTED, so the state is not updated while the screen is in the background.
                val state by viewModel.activitiesScreenState.collectAsStateWithLifecycle()
                // The effect flow is not collected here; GuideScreen collects it in a
                // LaunchedEffect so each effect is handled once rather than on every
                // recomposition.
                val effect = viewModel.activitiesScreenEffect
                val allActivities = viewModel.allActivitiesPagerFlow.collectAsLazyPagingItems()
                val unfinishedActivities = viewModel.unfinishedActivitiesPagerFlow.collectAsLazyPagingItems()
                GuideScreen(event, effect, state, allActivities, unfinishedActivities)
            }
        }
    }

    /**
     * Completion is checked before the template type. A finished activity of any type opens the
     * review screen, and only unfinished ones are routed by type.
     */
    internal suspend fun onActivityClicked(entityAndJson: ActivityEntityAndJson) {
        val id = entityAndJson.entity.activityId
        if (entityAndJson.entity.isComplete) {
            view?.findNavController()?.navigate(
                R.id.activityReviewFragment,
                bundleOf("activityId" to id)
            )
            return
        }

        // When the template has no activityType, the tap does nothing. A type string that matches
        // no branch below also does nothing.
        val activityType = entityAndJson.entity.template.activityType ?: return
        when (activityType) {
            "land_survey" -> {
                view?.findNavController()?.navigate(
                    R.id.activitySummaryFragment,
                    bundleOf("activityJsonId" to entityAndJson.entity.jsonId)
                )
            }
            "one_tree" -> initTreeMeasurementActivity(tmViewModel, entityAndJson, null)
            "tree_survey" -> {
                // If a tree survey already has recorded measurements (for example 3), the user
                // chooses to continue or finish. With 0 it goes straight to continuing. The finish
                // callback is not suspending, so it starts the work in lifecycleScope.
                if (tmViewModel.getTreeSurveyMeasurementsCount(id) > 0) {
                    showTreeSurveyActivityOptions(
                        onContinue = { _, _ ->
                            continueTreeSurvey(entityAndJson)
                        },
                        onFinish = { _, _ ->
                            lifecycleScope.launch { finishTreeSurvey(id, entityAndJson) }
                        }
                    )

                } else {
                    continueTreeSurvey(entityAndJson)
                }
            }
        }
    }

    /**
     * Looks up the forest inventory id first, then starts the measurement only if the fragment is
     * still showing the guide.
     */
    private fun continueTreeSurvey(entityAndJson: ActivityEntityAndJson) {
        lifecycleScope.launch {
            val id = entityAndJson.entity.activityId
            val fiId = viewModel.getForestInventoryId(id)

            // The lookup suspends, and the user may leave while it runs. Calling findNavController
            // on a fragment without a view would throw IllegalStateException, so the coroutine
            // stops here instead.
            if (!isAdded || !isResumed || view == null) return@launch

            val navController = findNavController()
            val currentDestination = navController.currentDestination

            // If navigation has already moved to another destination, for example after a quick
            // second tap, the measurement is not started again.
            if (currentDestination?.id == R.id.guideFragment) {
                initTreeMeasurementActivity(tmViewModel, entityAndJson, fiId)
            }
        }
    }

    /**
     * Builds the whole screen from the passed-in state. Dialog and sheet visibility come either
     * from state flags or from local Compose state.
     */
    @Composable
    fun GuideScreen(
        event: (ActivitiesScreenEvent) -> Unit,
        effect: Flow<ActivitiesScreenEffect>,
        state: ActivitiesScreenState,
        allActivities: LazyPagingItems<ActivityProgress>,
        unfinishedActivities: LazyPagingItems<ActivityProgress>
    ) {
        // The order of this list is the order in which the tabs are given to SoldenexTabLayout.
        val tabs = listOf(
            UnfinishedActivitiesTab,
            AllActivitiesTab
        )

        // This is plain remember, not rememberSaveable, so an open sheet is closed again after a
        // configuration change. The same state object goes to the effect collector, which can open
        // the sheet, and to HideSummarySheetAction, which closes it.
        val openSummaryDialog = remember { mutableStateOf(false) }
        if (openSummaryDialog.value) {
            ActivitySummaryBottomSheet(
                activitySummaryViewModel = activitySummaryViewModel,
                onDismiss = HideSummarySheetAction(openSummaryDialog)
            )
        }

        // The initial value is false, so the add button stays hidden until the network flow emits
        // true.
        val isOnline = NetworkMonitor.networkAvailabilityFlow.collectAsState(false)

        // Keyed on the flow instance: if a different effect flow is passed in, the old collection
        // is cancelled and a new one starts.
        LaunchedEffect(effect) {
            CollectEffectsWithContext(effect, this@GuideFragment, openSummaryDialog).invoke(this)
        }

        // Keyed on Unit, so it runs once each time GuideScreen enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            GetCurrentLanguageEffect(event).invoke(this)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The dialog is shown only while the state flag is set. Cancelling goes back through
            // the event callback, and dismissing from outside uses an empty action.
            if (state.showDeleteActivityDialog) {
                DeleteActivityDialog(
                    onDismissDialog = EmptyDialogDismissAction,
                    onDeleteClicked = DeleteActivityAction(event, state),
                    onCancelClicked = HideDeleteDialogAction(event)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both navigation callbacks are empty, so the bar's up and action controls do
                // nothing on this screen.
                SoldenexNavBar(
                    false,
                    false,
                    { Text(text = stringResource(R.string.guide)) },
                    backgroundColor = green100,
                    iconColor = Color.White,
                    navigateUp = { },
                    doAction = { }
                )
                // The tab layout supplies the page count and the pager state, and the pager
                // composes each page by index through GuideScreenPageContent.
                SoldenexTabLayout(tabs = tabs) { pageCount, pagerState ->
                    HorizontalPager(
                        count = pageCount,
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState
                    ) { page ->
                        GuideScreenPageContent(
                            fragment = this@GuideFragment,
                            event = event,
                            state = state,
                            unfinishedActivities = unfinishedActivities,
                            allActivities = allActivities
                        ).invoke(this, page)
                    }
                }
            }

            // The button exists only while the device is online. Its click is reported as an event
            // rather than opening the sheet directly.
            if (isOnline.value) {
                FloatingActionButton(
                    onClick = {
                        GuideScreenSummaryClick(event).invoke()
                    },
                    modifier = Modifier
                        .padding(16.dp)
                        .size(56.dp)
                        .align(Alignment.BottomEnd),
                    shape = CircleShape,
                    containerColor = green100,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = stringResource(R.string.talkback_add_new_activity)
                    )
                }
            }
        }
    }

    /**
     * Fills a LazyColumn with the rows for every activity, built by the all-activities list
     * helper.
     */
    @Composable
    fun AllActivitiesPanel(
        event: (ActivitiesScreenEvent) -> Unit,
        state: ActivitiesScreenState,
        allActivities: LazyPagingItems<ActivityProgress>
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AllActivitiesLazyListContent(
                allActivities = allActivities,
                fragment = this@GuideFragment,
                event = event,
                state = state
            ).invoke(this)
        }
    }

    /**
     * Same layout as AllActivitiesPanel, but backed by the unfinished-activities paging items.
     */
    @Composable
    fun UnfinishedActivitiesPanel(
        event: (ActivitiesScreenEvent) -> Unit,
        state: ActivitiesScreenState,
        unfinishedActivities: LazyPagingItems<ActivityProgress>
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UnfinishedActivitiesListContent(
                unfinishedActivities = unfinishedActivities,
                fragment = this@GuideFragment,
                event = event,
                state = state
            ).invoke(this)
        }
    }

    /**
     * Draws one activity card. It draws nothing when there is no progress or no entity, as happens
     * with paging placeholders, since LazyPagingItems returns null for items not yet loaded.
     */
    @Composable
    fun GuideCardSection(
        modifier: Modifier,
        event: (ActivitiesScreenEvent) -> Unit,
        state: ActivitiesScreenState,
        progress: ActivityProgress?
    ) {
        val activity = progress?.activityAndJson?.entity

        if (  activity == null || progress == null) return

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp).fillMaxWidth())

            // The completed flag picks the icon, the text and the colours, with white and green
            // for done and yellow for unfinished. measurementCount goes to exactly one counter
            // based on the type: a tree_survey with 12 measurements gives numberOfTrees 12 and 0
            // for the land corners and attempts.
            SoldenexGuideCard(
                locale = state.currentLanguage,
                heading = getTranslation(activity.title, state.currentLanguage),
                onCardClicked = OnActivityClickAction(event, progress),
                showDeleteActivityDialog = OnActivityDeleteAction(event, activity),
                image = when (activity.template.activityType) {
                    "one_tree" -> R.drawable.ic_one_tree
                    "tree_survey" -> R.drawable.ic_whole_field
                    else -> R.drawable.ic_soldenex_measurement
                },
                showIndicator = true,
                indicatorIcon = if (activity.isComplete) R.drawable.ic_circle_done_green else R.drawable.ic_outline_access_time,
                statusIndicatorText = if (activity.isComplete) stringResource(R.string.text_completed) else stringResource(R.string.text_unfinished),
                completionDate = activity.endDate,
                indicatorBackgroundColor = if (activity.isComplete) Color.White else yellow50,
                borderColor = if (activity.isComplete) Color.White else yellow50,
                indicatorTextColor = if (activity.isComplete) green100 else yellow100,
                indicatorIconColor = if (activity.isComplete) green100 else yellow50,
                landCorners = if (activity.template.activityType == "land_survey") progress.measurementCount else 0,
                numberOfAttempts = if (activity.template.activityType == "one_tree") progress.measurementCount else 0,
                numberOfTrees = if (activity.template.activityType == "tree_survey") progress.measurementCount else 0,
                plotName = progress.plotName,
                projectName = progress.activityAndJson.json?.projectName
            )
        }
    }

}
