/*
 * Hosts the offline maps screen as a Compose view inside a Hilt-injected fragment, drawing a
 * Mapbox map with the user's location, tapped points and zoom, locate and download buttons. State
 * flows down from the view model's offlineMapState, collected with lifecycle awareness, and user
 * actions flow back up as OfflineMapEvent values through OfflineMapEventHandler. One-off effects
 * from the view model's shared flow go to OfflineMapEffectCollector, together with the remembered
 * marker list and annotation manager holders. Those holders start null and are filled in by
 * OfflineMapAnnotationsInitializer from a MapEffect once the map view exists.
 */
package org.soldenex.soldenex.ui.offlinemaps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.Style
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40

/**
 * Hilt injects the fields below when the fragment attaches, so the lateinit properties throw if
 * they are read before that.
 */
@AndroidEntryPoint
class OfflineMapFragment : Hilt_OfflineMapFragment() {

    @Inject
    lateinit var offlineManager: OfflineManager

    @Inject
    lateinit var tileStore: TileStore

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes and is cleared with the fragment.
     */
    private val viewModel: OfflineMapViewModel by viewModels()

    companion object {

        @JvmStatic
        fun newInstance() = OfflineMapFragment()

        /** Title of the screen's nav bar. */
        internal val navBarTitle: @Composable () -> Unit = offlineMapsTitle as @Composable () -> Unit

        /** Placeholder of the region name field. */
        internal val regionNamePlaceholder: @Composable () -> Unit = {
            Text(stringResource(R.string.region_name))
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so the inflater and container go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view being detached, so the composition lives exactly as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses while the lifecycle is below STARTED, and each new state value
            // recomposes the screen.
            val state by viewModel.offlineMapState.collectAsStateWithLifecycle()

            // A new OfflineMapEventHandler is built whenever this content recomposes, and the map
            // click listener below is remembered with this handler as its key.
            OfflineMapScreen(
                state = state,
                effect = viewModel.offlineMapEffect,
                event = OfflineMapEventHandler(viewModel),
            )
        }
    }

    /**
     * The lint check is silenced here; location updates start only once OfflineMapScreenEffect has
     * found the listed location permissions granted.
     */
    @SuppressLint("MissingPermission")
    @Composable
    fun OfflineMapScreen(
        state: OfflineMapState,
        effect: SharedFlow<OfflineMapEffect>,
        event: (OfflineMapEvent) -> Unit
    ) {
        val context = LocalContext.current
        val lifeCycleState = LocalLifecycleOwner.current
        val locationPermissionState = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Location updates run while the screen is resumed and the location permissions are granted.
        DisposableEffect(
            lifeCycleState,
            effect = OfflineMapScreenEffect(lifeCycleState, context, locationPermissionState, event)
        )

        // Built once per context. The non-null assertion throws if the drawable cannot be loaded.
        val markerBitmap = remember(context) {
            AppCompatResources.getDrawable(context, R.drawable.measurement_marker_orange)!!.toBitmap()
        }
        // These holders are shared by reference: the map initializer fills them in, and the effect
        // collector receives the same holders to work with.
        val pointAnnotationManager = remember { mutableStateOf<PointAnnotationManager?>(null) }
        val polygonAnnotationManager = remember { mutableStateOf<PolygonAnnotationManager?>(null) }
        // The markers drawn for the clicked points; clicked points reach the view model as
        // OnAddPoint events, which answers with the effects that draw them.
        val pointAnnotationOptions = remember { mutableListOf<PointAnnotationOptions>() }

        // The constant key makes the offline maps load once when the screen enters composition.
        // They load again only if the composition is disposed and rebuilt, for example when the
        // view is recreated.
        LaunchedEffect(null) {
            loadOfflineMaps(event)
        }

        // Starting zoom of 15.0, shared by the initial camera and by both eases in
        // HandleCameraUpdates. Only the zoom-in button raises it afterwards.
        val zoomLevel = remember { mutableDoubleStateOf(15.0) }
        // The initializer runs only when the viewport state is first created, so it uses whatever
        // userLocation the first state held. Later location changes reach the camera only through
        // HandleCameraUpdates.
        val mapViewportState = rememberMapViewportState {
            setCameraOptions {
                center(state.userLocation)
                zoom(zoomLevel.doubleValue)
            }
        }

        // Restarts only if the effect flow instance changes. The collector runs in this effect's
        // coroutine scope, which is cancelled when the screen leaves composition.
        LaunchedEffect(effect) {
            OfflineMapEffectCollector(
                effect, this@OfflineMapFragment, context, markerBitmap, pointAnnotationOptions, event,
                pointAnnotationManager, polygonAnnotationManager
            )(this)
        }

        // With enabled = false this handler never intercepts back, so OnNavigateUp is never sent
        // from here. The system default back handling applies.
        BackHandler(enabled = false) { event(OfflineMapEvent.OnNavigateUp) }

        Box(modifier = Modifier.fillMaxSize()) {
            // Remembered per event handler so the map does not get a new listener on every
            // recomposition. Returning true marks the click as handled.
            val onMapClickListener = remember(event) {
                OnMapClickListener { point ->
                    event(OfflineMapEvent.OnAddPoint(point))
                    true
                }
            }

            // Each time the map comes to rest after a gesture or animation, the current camera
            // center is reported as OnMapIdle.
            MapboxMap(
                Modifier.fillMaxSize(),
                mapViewportState = mapViewportState,
                mapEvents = MapEvents(onMapIdle = { event(OfflineMapEvent.OnMapIdle(mapViewportState.cameraState.center)) }),
                onMapClickListener = onMapClickListener,
                style = { MapStyle(style = Style.STANDARD) }
            ) {
                // Redraws from state on each recomposition. No marker is shown while the user
                // location is null.
                UserLocationIndicator(context, state.userLocation)

                // Gets the zoom as a plain value read at recomposition, so both eases use the zoom
                // current at that time. For example, after two zoom-in taps it is 17.0.
                HandleCameraUpdates(state, mapViewportState, zoomLevel.doubleValue)

                // Creates the annotation managers once the map view is available
                MapEffect(Unit) { mapView ->
                    OfflineMapAnnotationsInitializer(pointAnnotationManager, polygonAnnotationManager)(this, mapView)
                }
            }

            // Overlays the top of the map, and the content lambda built by OfflineMapScreenContent
            // is invoked at once inside it.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .background(green40),
                elevation = 4.dp,
            ) {
                OfflineMapScreenContent(event, state, this@OfflineMapFragment)()
            }

            // Bottom-end button stack. Zoom in adds 1.0 to the shared zoomLevel before applying
            // it, so 15.0 becomes 16.0, and later eases in HandleCameraUpdates keep the raised
            // value.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 18.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Zoom In FAB
                FloatingActionButton(
                    onClick = {
                        zoomLevel.doubleValue += 1.0
                        mapViewportState.setCameraOptions { zoom(zoomLevel.doubleValue) }
                    },
                    modifier = Modifier.size(40.dp),
                    backgroundColor = colorResource(R.color.app_green),
                ) {
                    Icon(Icons.Default.Add, contentDescription = "Zoom In")
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Locating the user is delegated to UserLocationClick, built from the same event
                // callback as every other action.
                FloatingActionButton(
                    onClick = UserLocationClick(event),
                    modifier = Modifier.size(40.dp),
                    backgroundColor = colorResource(R.color.app_green),
                ) {
                    Icon(Icons.Default.LocationOn, contentDescription = "Locate")
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Downloading is delegated to DownloadRegionClick, which gets the same event
                // callback.
                FloatingActionButton(
                    onClick = DownloadRegionClick(event),
                    modifier = Modifier.size(40.dp),
                    backgroundColor = colorResource(R.color.app_green)
                ) {
                    Icon(Icons.Default.Download, contentDescription = "Download")
                }

                Spacer(modifier = Modifier.height(8.dp))
            }

            // The dialog is shown only while the state flag is set. Dismissing only sends
            // OnCancelDownloadMapDialogClicked, so hiding the dialog depends on the next state
            // clearing the flag.
            if (state.showDownloadMapDialog) {
                DownloadMapDialog(
                    onDismiss = { event(OfflineMapEvent.OnCancelDownloadMapDialogClicked) }
                )
            }
        }
    }

    /**
     * Draws an informational chip with an info icon and white text on green100. Its click handler
     * is empty, so the chip acts as a label.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun OfflineMapChip(text: String) {
        Chip(
            onClick = { },
            modifier = Modifier.padding(4.dp),
            border = BorderStroke(2.dp, green100),
            colors = ChipDefaults.chipColors(
                backgroundColor = green100,
                contentColor = Color.White
            ),
            leadingIcon = {
                Icon(Icons.Default.Info, contentDescription = null)
            }
        ) {
            Text(text)
        }
    }

    @Composable
    private fun UserLocationIndicator(
        context: Context,
        point: Point?
    ) {
        // Draws only for a non-null point. The drawable is loaded and turned into a bitmap on
        // every recomposition, and the non-null assertion throws if the resource is missing.
        point?.let {
            val userLocationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_location_marker)!!
            // The icon is tinted with a fully opaque orange ARGB color.
            PointAnnotation(
                point = it,
                iconImageBitmap = userLocationIcon.toBitmap(),
                iconColorInt = android.graphics.Color.argb(255, 255, 165, 0)
            )
        }
    }

    /**
     * Each MapEffect relaunches whenever one of its keys changes, easing the camera from its
     * current position instead of jumping.
     */
    @Composable
    private fun HandleCameraUpdates(
        state: OfflineMapState,
        mapViewportState: MapViewportState,
        zoomLevel: Double
    ) {
        // Camera to user location
        MapEffect(state.userLocation, state.focusCameraOnUser) {
            // Eases to the user only while focusCameraOnUser is true. Turning the flag off
            // relaunches this effect, but the effect then does nothing.
            if (state.focusCameraOnUser) {
                mapViewportState.easeTo(
                    cameraOptions = cameraOptions {
                        center(state.userLocation)
                        zoom(zoomLevel)
                    }
                )
            }
        }

        // Camera to cameraLocation
        MapEffect(state.cameraLocation, state.focusCameraOnUser) {
            // Runs whatever the value of focusCameraOnUser, which is only a key here. Toggling the
            // flag therefore eases to cameraLocation again even when that point is unchanged.
            mapViewportState.easeTo(
                cameraOptions = cameraOptions {
                    center(state.cameraLocation)
                    zoom(zoomLevel)
                }
            )
        }
    }
}
