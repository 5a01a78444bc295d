/*
 * Shows the map in a modal bottom sheet that reads what it draws from MapBottomSheetState and
 * sends user actions back as MapBottomSheetEvent values. On entering composition, and again
 * whenever plannedActivity changes, it sends load events in a fixed order that ends with the
 * camera position. A lifecycle observer ties location updates to the host's start and stop.
 * Project chips, a plot search field, plot chips and the map are stacked in a column, with buttons
 * and a tree details panel drawn over the map.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.soldenex.soldenex.db.models.relations.ActivityEntityAndJson
import org.soldenex.soldenex.ui.common.SoldenexSearchTextField
import org.soldenex.soldenex.ui.common.mapbottomsheet.ui_elements.TreeDetailsPanel

/**
 * Map sheet of the home and camera screens. Opening it loads the zones of the activity's project
 * (all zones without an activity), the activity's plot and trees, and starts location updates
 * while the screen is started. Projects and the user's plots are offered as chips above the map,
 * and a tapped tree opens its details over the map.
 */
@Composable
fun MapBottomSheet(
    sheetState: SheetState,
    state: MapBottomSheetState,
    event: (MapBottomSheetEvent) -> Unit,
    plannedActivity: ActivityEntityAndJson?,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is registered once per owner rather than on
    // every recomposition, and a new owner gets a fresh observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            when (lifecycleEvent) {
                Lifecycle.Event.ON_START -> event(MapBottomSheetEvent.OnStartLocationUpdates)
                Lifecycle.Event.ON_STOP -> event(MapBottomSheetEvent.OnStopLocationUpdates)
                else -> Unit
            }
        }
        // A newly added observer is brought up to the current state, so if the host is already
        // started it receives ON_START at once and location updates begin immediately.
        lifecycleOwner.lifecycle.addObserver(observer)
        HandleLifecycleEventsDisposable(lifecycleOwner, observer)
    }
    // The effect restarts only when plannedActivity changes, not on recomposition, so these loads
    // are not repeated on each state update.
    LaunchedEffect(plannedActivity) {
        event(MapBottomSheetEvent.OnGetCurrentLanguage)
        // Without a planned activity, the plot and the project id are sent as null instead of
        // being skipped.
        event(MapBottomSheetEvent.OnSetPlotData(plannedActivity?.json?.dto?.plot))
        // Trees need an activity id, so this is the only request left out when plannedActivity is
        // null.
        plannedActivity?.let { event(MapBottomSheetEvent.OnLoadTrees(it.entity.activityId)) }
        event(MapBottomSheetEvent.OnLoadZones(plannedActivity?.json?.dto?.activityTemplate?.projectId))
        event(MapBottomSheetEvent.OnInitialiseCameraPosition)
    }

    // Dismissal first tells the state holder the sheet closed, then calls the host's onDismiss.
    ModalBottomSheet(
        onDismissRequest = {
            event(MapBottomSheetEvent.OnSheetClosed)
            onDismiss()
        },
        sheetState = sheetState,
        dragHandle = ComposableSingletonsMapBottomSheetKt.bottomSheetDragHandle,
    ) {
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f)) {
            if (state.projects.isNotEmpty()) {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // Chips are keyed by projectId, so a chip keeps its identity when the list
                    // changes; two projects with the same id make the lazy row throw.
                    items(
                        count = state.projects.size,
                        key = ProjectChipsKey({ _, project -> project.projectId }, state.projects),
                        contentType = ProjectChipsContentType(state.projects)
                    ) { index ->
                        ProjectChipItem(index, state.projects, state.selectedProject, event, projectSelected = {})
                    }
                }
            }
            // Typing goes through PlotsSearchChangedHandler, while the clear action sends
            // OnSearchPlotChanged with an empty query directly.
            SoldenexSearchTextField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                value = state.searchQuery,
                onValueChanged = PlotsSearchChangedHandler(event),
                onClearText = { event(MapBottomSheetEvent.OnSearchPlotChanged("")) }
            )
            if (state.userPlots.isNotEmpty()) {
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
                    items(
                        count = state.userPlots.size,
                        key = PlotChipsKey({ _, plot -> plot.id }, state.userPlots),
                        contentType = PlotChipsContentType(state.userPlots),
                        itemContent = { index -> PlotChipItemContent(state.userPlots, state.selectedPlot, event, plotSelected = {}).invoke(this, index) }
                    )
                }
            }
            // The buttons and the details panel are later children of this Box, so they draw over
            // the map, which takes the rest of the column through weight(1f).
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                MapBottomSheetZonesMapContent(plannedActivity, state, event, context).invoke()
                Column(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With a planned activity this button acts on that activity; without one it
                    // falls back to the go-to-plot action.
                    IconButton(
                        onClick = if (plannedActivity != null) {
                            MapBottomSheetContentPlannedActivityClick(plannedActivity, event)
                        } else {
                            MapBottomSheetGoToPlotClick(event)
                        },
                        content = ComposableSingletonsMapBottomSheetKt.goToPlotIcon
                    )
                    IconButton(
                        onClick = MapBottomSheetCurrentLocationClick(event),
                        content = ComposableSingletonsMapBottomSheetKt.currentLocationIcon
                    )
                }
                if (state.showTreeDetails) {
                    // Navigation bounds come from currentTreeIndex and trees.lastIndex: with three
                    // trees, index 0 has no previous and index 2 has no next, and an empty list
                    // has lastIndex -1, so hasNext is false.
                    TreeDetailsPanel(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                        tree = state.selectedTree,
                        treeIndex = state.currentTreeIndex,
                        onShowNext = NextTreeAction(state, event),
                        onShowPrevious = PreviousTreeAction(state, event),
                        hasPrevious = state.currentTreeIndex > 0,
                        hasNext = state.currentTreeIndex < state.trees.lastIndex,
                        onClose = HideTreeDetailsAction(event)
                    )
                }
            }
        }
    }
}
