/*
 * Hosts a Compose screen in a fragment. onCreateView builds a ComposeView that collects the
 * activity-scoped AdHocActivityViewModel's state flows and passes them into
 * StartAdHocActivityScreen, along with its effect SharedFlows and one event callback built from
 * that view model. The screen wraps a nav bar and a three-tab pager in a pull-to-refresh box,
 * registers a lifecycle observer and collects screen-level effects. TabScreenComposable drives
 * both the TabRow and the HorizontalPager from one PagerState, so the selected tab and the visible
 * page stay in step. User events go back through the single event lambda, while a pull-to-refresh
 * goes to HomeViewModel.
 */
package org.soldenex.soldenex.ui.adhoc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.dashboard.home.HomeViewModel
import org.soldenex.soldenex.ui.theme.green40
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.showToast

@AndroidEntryPoint
class StartAdHocActivityFragment : Hilt_StartAdHocActivityFragment() {
    /**
     * activityViewModels scopes these to the hosting activity, so other fragments of that activity
     * share the same instances and they outlive this fragment's view.
     */
    val viewModel: AdHocActivityViewModel by activityViewModels()
    val tmViewModel: TMViewModel by activityViewModels()
    /**
     * Used here only by the pull-to-refresh handler.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every onCreateView. collectAsStateWithLifecycle pauses
        // collection while the lifecycle is below STARTED.
        return ComposeView(requireContext()).apply {
            setContent {
                // Each state is read as .value during composition, so a new emission recomposes
                // this call with fresh snapshots. Effects are passed as flows so that their
                // consumers collect them.
                StartAdHocActivityScreen(
                    event = HandleEventReference(viewModel),
                    adhocScreenEffect = viewModel.adhocScreenEffect,
                    oneTreeEffect = viewModel.oneTreeEffect,
                    treeSurveyEffect = viewModel.treeSurveyEffect,
                    landSurveyEffect = viewModel.landSurveyEffect,
                    oneTreeState = viewModel.oneTreeState.collectAsStateWithLifecycle().value,
                    treeSurveyState = viewModel.treeSurveyState.collectAsStateWithLifecycle().value,
                    landSurveyState = viewModel.landSurveyState.collectAsStateWithLifecycle().value,
                    adHocScreenState = viewModel.adhocScreenState.collectAsStateWithLifecycle().value
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun StartAdHocActivityScreen(
        event: (Any) -> Unit,
        adhocScreenEffect: SharedFlow<AdHocScreenEffect>,
        oneTreeEffect: SharedFlow<AdHocOneTreeEffect>,
        treeSurveyEffect: SharedFlow<AdHocTreeSurveyEffect>,
        landSurveyEffect: SharedFlow<AdHocLandSurveyEffect>,
        oneTreeState: AdHocOneTreeState,
        treeSurveyState: AdHocTreeSurveyState,
        landSurveyState: AdHocLandSurveyState,
        adHocScreenState: AdHocScreenState
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The spinner follows adHocScreenState.isRefreshing. onRefresh calls fetchActivityData and
        // then shows the success toast right after that call returns.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = adHocScreenState.isRefreshing,
            onRefresh = {
                homeViewModel.fetchActivityData()
                requireContext().showToast(
                    message = getString(R.string.message_success_configuration_refresh)
                )
            }
        )
        // Keyed on lifecycleOwner, so a new owner disposes the old effect and runs it again.
        // Passing this hands over the DisposableEffectScope, so the returned result is what the
        // effect disposes with.
        DisposableEffect(key1 = lifecycleOwner) {
            LifecycleObserverEffect(lifecycleOwner, event).invoke(this)
        }
        // Collection runs in this effect's coroutine. It is cancelled when the screen leaves
        // composition and restarts if a different flow instance is passed.
        LaunchedEffect(key1 = adhocScreenEffect) {
            collectAdHocEffects(
                adhocScreenEffect = adhocScreenEffect,
                fragment = this@StartAdHocActivityFragment
            )
        }
        // A Box lets the refresh indicator overlay the Column instead of taking layout space.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // List order fixes the page indices: 0 whole field, 1 land survey, 2 one tree. The
                // pager's count comes from tabs.size, so adding or reordering entries changes
                // which page each index shows.
                val tabs = listOf(
                    AdHocWholeFieldScreen,
                    AdHocLandSurveyScreen,
                    AdHocOneTreeScreen
                )
                // Created here and shared by the tab row and the pager below, so both read the
                // same current page.
                val pagerState = rememberPagerState()
                // remember(event) keeps the same action objects while event is unchanged. A new
                // event lambda rebuilds them.
                SoldenexNavBar(
                    title = {},
                    navigateUp = remember(event) { NavigateUpFirstAction(event) },
                    doAction = remember(event) {
                        NavigateUpSecondAction(
                            event
                        )
                    },
                )
                TabScreenComposable(
                    event = event,
                    tabs = tabs,
                    pagerState = pagerState,
                    oneTreeEffect = oneTreeEffect,
                    treeSurveyEffect = treeSurveyEffect,
                    landSurveyEffect = landSurveyEffect,
                    oneTreeState = oneTreeState,
                    treeSurveyState = treeSurveyState,
                    landSurveyState = landSurveyState
                )
            }
            // Declared after the Column, so it is drawn on top, centred at the top edge.
            PullRefreshIndicator(
                refreshing = adHocScreenState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun TabScreenComposable(
        event: (Any) -> Unit,
        tabs: List<AdHocScreenTab>,
        pagerState: PagerState,
        oneTreeEffect: SharedFlow<AdHocOneTreeEffect>,
        treeSurveyEffect: SharedFlow<AdHocTreeSurveyEffect>,
        landSurveyEffect: SharedFlow<AdHocLandSurveyEffect>,
        oneTreeState: AdHocOneTreeState,
        treeSurveyState: AdHocTreeSurveyState,
        landSurveyState: AdHocLandSurveyState,
    ) {
        // This scope lives only while this composable is in composition. Work launched on it
        // through TabsContent is cancelled when the composable leaves.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedTabIndex reads currentPage, so swiping the pager also moves the highlighted
            // tab. The indicator offset is derived from the same pagerState and the measured
            // tabPositions.
            TabRow(selectedTabIndex = pagerState.currentPage,
                backgroundColor = green40,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(TabIndicatorOffset(pagerState)(tabPositions))
                },
                tabs = {
                    TabsContent(
                        tabs = tabs, pagerState = pagerState, scope = coroutineScope
                    )
                })
            // count must equal the tab list length, or tabs and pages fall out of step. For each
            // page a PagerPageContent is built with every state and effect and invoked with that
            // page index.
            HorizontalPager(
                state = pagerState,
                count = tabs.size,
                content = { page ->
                    with(
                        PagerPageContent(
                            fragment = this@StartAdHocActivityFragment,
                            event = event,
                            treeSurveyEffect = treeSurveyEffect,
                            treeSurveyState = treeSurveyState,
                            landSurveyEffect = landSurveyEffect,
                            landSurveyState = landSurveyState,
                            oneTreeEffect = oneTreeEffect,
                            oneTreeState = oneTreeState
                        )
                    ) { invoke(page) }
                },
            )
        }
    }
}
