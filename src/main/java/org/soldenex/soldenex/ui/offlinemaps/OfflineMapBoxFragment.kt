/*
 * Hosts the offline map list in a ComposeView. The screen reads OfflineMapState from the view
 * model, sends each user action back as an OfflineMapEvent through handleEvent, and collects
 * one-off OfflineMapEffect values from a SharedFlow. On entering composition it sets up a
 * lifecycle-bound effect with the location permissions and loads the maps. Which controls and
 * sheets appear is decided from the state alone, such as the selection and the deleted-map list,
 * and the floating button navigates to offlineMapFragment.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.mapbox.common.TileRegion
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.OfflineMapEntity
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * The downloaded offline map regions (opened from the profile): select regions to refresh or delete
 * them together, refresh or delete one, view a region's plot on the map, and restore deleted ones.
 */
@AndroidEntryPoint
class OfflineMapBoxFragment : Hilt_OfflineMapBoxFragment() {

    /**
     * Created lazily on first access and scoped to this fragment; with no factory given,
     * viewModels() uses the default factory, which the Hilt base class routes through Hilt.
     */
    private val viewModel: OfflineMapBoxViewModel by viewModels()

    companion object {
        // Builds the fragment with no arguments.
        @JvmStatic
        fun newInstance() = OfflineMapBoxFragment()
    }

    /**
     * The view is a ComposeView made from the fragment's context, so the inflater and container go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner, here the fragment's view
        // lifecycle, is destroyed, so a recreated view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collected only while the lifecycle is at least STARTED; each new state recomposes
            // the screen.
            val state by viewModel.offlineMapState.collectAsStateWithLifecycle()

            OfflineMapBoxScreen(
                state = state,
                effect = viewModel.offlineMapEffect,
                event = viewModel::handleEvent,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OfflineMapBoxScreen(
        state: OfflineMapState,
        effect: SharedFlow<OfflineMapEffect>,
        event: (OfflineMapEvent) -> Unit
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Both the coarse and the fine location permission go to the screen effect together.
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Keyed on lifecycleOwner: if it changes, the previous effect's disposal runs and the
        // effect block starts again.
        DisposableEffect(
            lifecycleOwner,
            effect = OfflineMapScreenEffect(lifecycleOwner, context, locationPermissions, event)
        )
        // The Unit key means the load runs once each time the screen enters composition, not on
        // recomposition; with the view-lifecycle disposal, a recreated view loads again.
        LaunchedEffect(Unit) {
            loadOfflineMaps(event)
        }
        // Collection runs in this effect's coroutine and is cancelled when the screen leaves
        // composition; a different flow instance restarts it.
        LaunchedEffect(effect) {
            collectOfflineMapEffects(effect, this@OfflineMapBoxFragment, context, event)
        }

        // Starts at zoom 15.0 and is shared with the viewport factory and the region map; remember
        // keeps it only across recompositions, so a recreated view starts over at 15.0.
        val zoomLevel = remember { mutableDoubleStateOf(15.0) }

        // A Box lets the floating button sit over the column's bottom-end corner.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
            ) {
                // The action icon is hidden and its callback does nothing; only the title and the
                // up arrow are live.
                SoldenexNavBar(
                    showActionIcon = false,
                    title = offlineMapsTitle as @Composable () -> Unit,
                    navigateUp = remember(event) { NavigateUpClick(event) },
                    doAction = OfflineMapNoOpAction,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Select-all shows only while nothing is selected and maps exist: with three
                    // maps and none selected it appears, and once one is selected it gives way to
                    // the refresh and delete icons.
                    if (state.selectedOfflineRegionIds.isEmpty() && state.availableOfflineMaps.isNotEmpty()) {
                        TextButton(
                            onClick = remember(event) { SelectAllAction(event) },
                            content = selectAllLabel
                        )
                    }
                    SelectionActions(state, event)
                    // The weighted spacer pushes the icons after it to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    if (state.selectedOfflineRegionIds.isNotEmpty()) {
                        IconButton(
                            onClick = remember(event) { RefreshSelectedClick(event) },
                            content = refreshSelectedIcon as @Composable () -> Unit
                        )
                        IconButton(
                            onClick = remember(event) { DeleteSelectedClick(event) },
                            content = deleteSelectedIcon as @Composable () -> Unit
                        )
                    }
                    // The deleted-maps button appears once any deleted map is held, whether or not
                    // maps are selected.
                    if (state.allDeletedOfflineMaps.isNotEmpty()) {
                        IconButton(
                            onClick = remember(event) { ShowDeletedMapsClick(event) },
                            content = showDeletedMapsIcon as @Composable () -> Unit
                        )
                    }
                }

                // With no maps the hint is shown above the list, which is still composed and stays
                // empty.
                if (state.availableOfflineMaps.isEmpty()) {
                    Text(
                        text = stringResource(R.string.download_offline_maps_info),
                        modifier = Modifier.padding(16.dp),
                        color = green100,
                        fontFamily = quicksand,
                        style = MaterialTheme.typography.body1
                    )
                }

                // weight(1f) gives the list the column's leftover height, so it scrolls inside
                // that space while the nav bar and action row stay put.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Items are emitted by OfflineRegionList, which is given the fragment and the
                    // event handler.
                    OfflineRegionList(state, this@OfflineMapBoxFragment, event)
                }
            }

            // A new region is drawn and downloaded on the offline map screen.
            FloatingActionButton(
                onClick = { findNavController().navigate(R.id.offlineMapFragment) },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 18.dp, bottom = 24.dp),
                backgroundColor = colorResource(R.color.app_green),
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }

        // The region map sheet exists only while showSelectedMap is true; dismissing it sends
        // HideSelectedMapAction instead of hiding it directly, so it closes only once the state
        // changes.
        if (state.showSelectedMap) {
            ModalBottomSheet(
                onDismissRequest = remember(event) { HideSelectedMapAction(event) },
                dragHandle = bottomSheetDragHandle as @Composable () -> Unit,
            ) {
                // Saved with MapViewportState.Saver, so the camera survives configuration changes;
                // the factory, built from the state and zoomLevel, is used only when nothing was
                // saved. Because it lives inside the sheet, closing the sheet drops it.
                val mapViewportState = rememberSaveable(
                    saver = MapViewportState.Saver,
                    init = OfflineMapViewportStateFactory(state, zoomLevel)
                )
                MapRegionViewContent(mapViewportState, zoomLevel, state, this@OfflineMapBoxFragment, context)
            }
        }

        // Like the region sheet, the deleted-maps sheet is driven by state and reports its
        // dismissal through HideDeletedMapsAction.
        if (state.showDeletedMapsBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = remember(event) { HideDeletedMapsAction(event) },
                dragHandle = bottomSheetDragHandle as @Composable () -> Unit,
            ) {
                DeletedMapsSheetContent(state, this@OfflineMapBoxFragment, event)
            }
        }
    }

    /**
     * One downloaded region: tapping the card selects or deselects it, tapping the map image shows
     * the region's plot, and the icons refresh or delete this region alone.
     */
    @Composable
    fun OfflineRegionItem(
        region: TileRegion,
        isSelected: Boolean,
        onDeleteRegionClicked: () -> Unit,
        onRefreshRegionClicked: () -> Unit,
        onSelectedChanged: () -> Unit,
        onClick: () -> Unit
    ) {
        // The card's clickable calls onClick through a wrapper remembered per onClick. The colors
        // swap on isSelected: white with a green40 border when unselected, and green40 with a
        // green100 border when selected.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable(onClick = remember(onClick) { OfflineRegionItemOnClick(onClick) }),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = if (isSelected) green40 else Color.White,
            border = BorderStroke(1.dp, if (isSelected) green100 else green40),
            elevation = 2.dp,
        ) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, so the checkbox only mirrors isSelected, and a tap on
                // it reaches the card's clickable.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(checkedColor = green100),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Coil loads the drawable resource, cropped into a 40dp circle; this image has its
                // own clickable, so a tap on it calls onSelectedChanged instead of the card's
                // onClick.
                AsyncImage(
                    model = R.drawable.google_map,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(onClick = remember(onSelectedChanged) { OfflineDownloadedMapOnClick(onSelectedChanged) }),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The region id is the label, cut with an ellipsis to one line.
                Text(
                    text = region.id,
                    modifier = Modifier.weight(1f),
                    color = green100,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = quicksand,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
                // These two callbacks are passed straight through, unwrapped and not remembered.
                IconButton(
                    onClick = onRefreshRegionClicked,
                    content = refreshIcon as @Composable () -> Unit
                )
                IconButton(
                    onClick = onDeleteRegionClicked,
                    content = deleteIcon as @Composable () -> Unit
                )
            }
        }
    }

    /**
     * The deleted (archived) regions, each with a button that restores it.
     */
    @Composable
    fun DeletedMapsBottomSheetContent(
        deletedMaps: List<OfflineMapEntity>,
        event: (OfflineMapEvent) -> Unit,
        modifier: Modifier
    ) {
        // One restore handler per event instance, called with the OfflineMapEntity to bring back.
        val restoreMap = remember(event) { UnArchiveDeletedMapAction(event) }
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        ) {
            // Rows are addressed by index with no key, so each row's state follows its position in
            // the list.
            items(deletedMaps.size) { index ->
                val deletedMap = deletedMaps[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = deletedMap.name,
                        modifier = Modifier.weight(1f),
                        color = green100,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = quicksand,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                    // Each restore button passes its own row's map to the shared handler.
                    TextButton(
                        onClick = { restoreMap(deletedMap) },
                        content = restoreLabel
                    )
                }
            }
        }
    }
}
