/*
 * Builds the go/no-go zones screen as constraint-layout content. Each invocation marks the content
 * tracker and clears the constraint scope. It then reads the device location and zone state from
 * the fragment's view models and lays out an app bar, a Mapbox map, three action icons and a
 * continue button. Depending on whether a location is known, it also shows either a GPS accuracy
 * label with an optional alert or a getting-location dialog. The camera starts at the last known
 * location, zone loading starts once on entry, and a final side effect may clear the scope again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import kotlinx.coroutines.channels.Channel
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexContinueButton
import org.soldenex.soldenex.ui.gonogozones.uicomponents.GPSAccuracyLabel
import org.soldenex.soldenex.ui.gonogozones.uicomponents.GettingLocationDialog
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesActionIcon
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesAlertMessage
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesAppBar

internal class GoNoGoZonesConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<*>,
    start: MutableState<*>,
    end: MutableState<*>,
    fragment: GoNoGoZonesFragment,
    navController: NavController,
) {
    private val contentTracker: MutableState<Unit> = contentTracker
    private val compositionSource: Ref<CompositionSource> = compositionSource
    private val scope: ConstraintLayoutScope = scope
    private val channel: Channel<*> = channel
    private val start: MutableState<*> = start
    private val end: MutableState<*> = end
    private val fragment: GoNoGoZonesFragment = fragment
    private val navController: NavController = navController

    @Composable
    operator fun invoke() {
        // The tracker is written on every invocation, before any references are created.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content. A value that was already set is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope drops the references and constraints from the previous pass, so
        // createRefs below starts from an empty scope.
        scope.reset()
        with(scope) {
            // Collection follows the lifecycle, and a new location triggers recomposition. The
            // delegate below unwraps the value, which may be null before the first fix.
            val deviceLocationState = fragment.homeViewModel.deviceLocation.collectAsStateWithLifecycle()
            val currentDeviceLocation by deviceLocationState
            val goNoGoZonesState = fragment.viewModel.goNoGoZones.collectAsStateWithLifecycle()
            // Recomputed from the current location on every composition. A null id means no alert
            // is drawn further down.
            val locationAlertMessage =
                fragment.viewModel.getUserLocationAlertMessageId(currentDeviceLocation)
            // A starting zoom of 15.0 that is kept across recompositions. The viewport saved below
            // only reads it when it is first created.
            val mapZoom = remember { mutableDoubleStateOf(15.0) }
            // Seeded once with the location seen at the first composition, which may be null. The
            // same holder is passed to the map content and to the icon actions.
            val lastLocation = remember { mutableStateOf(currentDeviceLocation) }

            // The viewport is restored through MapViewportState.Saver when saved state exists.
            // Otherwise init builds it from lastLocation and mapZoom.
            val mapViewportState = rememberSaveable(
                saver = MapViewportState.Saver,
                init = {
                    MapViewportState().apply {
                        setCameraOptions {
                            // With no last location the point is null, so no center is set.
                            center(
                                lastLocation.value?.let {
                                    Point.fromLngLat(it.longitude, it.latitude)
                                }
                            )
                            zoom(mapZoom.doubleValue)
                            bearing(0.0)
                            pitch(0.0)
                        }
                    }
                }
            )
            // Because the effect is keyed on Unit, zones load once when this content enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                fragment.loadGoNoGoZones()
            }
            // Destructures nine references. Either gettingGPS is constrained, or gpsAccuracy and
            // possibly userLocationAlertMessage are, depending on whether a location exists.
            val (appBar, map, locationIcon, goNoGoIcon, terrainIcon, bottomContainer, gpsAccuracy, gettingGPS, userLocationAlertMessage) = scope.createRefs()
            ZonesAppBar(
                onBack = PopBackStackAction(navController),
                onExit = PopToHomeAction(navController),
                modifier = Modifier.constrainAs(appBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })
            MapboxMap(
                modifier = Modifier.constrainAs(map) {
                    top.linkTo(appBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomContainer.top)
                    // The map stretches between the bottom of the app bar and the top of the
                    // bottom container, so its height depends on both.
                    height = Dimension.fillToConstraints

                    width = Dimension.fillToConstraints
                },
                mapViewportState = mapViewportState,
            ) {
                // Zones, plot and the user marker are drawn by the screen's map content, which
                // also flies the camera to lastLocation whenever it changes.
                MapContent(
                    fragment,
                    lastLocation,
                    mapViewportState,
                    mapZoom,
                    goNoGoZonesState,
                    deviceLocationState
                ).invoke(this)
            }
            // The three icons stack up from the bottom container, all 16dp from the right edge.
            // The location icon sits lowest, the go/no-go icon is above it, and the terrain icon
            // is at the top.
            ZonesActionIcon(
                modifier = Modifier.constrainAs(terrainIcon) {
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(goNoGoIcon.top)
                }, imageResource = R.drawable.baseline_landscape_24, onTap = CenterOnPlotAction(fragment, lastLocation))
            ZonesActionIcon(
                modifier = Modifier.constrainAs(goNoGoIcon) {
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(locationIcon.top)
                }, imageResource = R.drawable.baseline_block_24, onTap = CenterOnRandomZone(fragment, goNoGoZonesState, lastLocation))
            ZonesActionIcon(
                modifier = Modifier.constrainAs(locationIcon) {
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(bottomContainer.top)
                }, imageResource = R.drawable.ic_location_point, onTap = CenterOnUserLocation(deviceLocationState, lastLocation))
            Box(
                modifier = Modifier
                    .constrainAs(bottomContainer) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Continue stays disabled until the first device location arrives.
                SoldenexContinueButton(text = stringResource(R.string.text_continue), onContinue = StartCameraAction(fragment, navController), isEnabled = currentDeviceLocation != null)
            }
            if (currentDeviceLocation != null) {
                // The label's top aligns with the top of the bottom container, so it overlaps the
                // button row at its right edge.
                GPSAccuracyLabel(
                    modifier = Modifier.constrainAs(gpsAccuracy) {
                        top.linkTo(bottomContainer.top)
                        end.linkTo(parent.end, margin = 8.dp)
                    }, gpsAccuracy = currentDeviceLocation?.accuracy ?: -1.0f
                )
                locationAlertMessage?.let {
                    ZonesAlertMessage(
                        description = stringResource(it),
                        modifier = Modifier.constrainAs(userLocationAlertMessage) {
                            // The alert sits vertically between the go/no-go icon and the GPS
                            // label. It relies on gpsAccuracy being constrained in this same
                            // branch.
                            top.linkTo(goNoGoIcon.bottom)
                            end.linkTo(parent.end, margin = 16.dp)
                            bottom.linkTo(gpsAccuracy.top)
                        }
                    )
                }
            } else {
                // Without a location, a box covering the whole parent shows the getting-location
                // dialog at its top-start corner, over the map.
                Box(
                    modifier = Modifier.constrainAs(gettingGPS) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    GettingLocationDialog()
                }
            }
            // Runs after each successful composition. When channel equals start's value and end's
            // value is true, the scope is cleared again, removing the constraints just built.
            SideEffect {
                if (channel.equals(start.value) && end.value == true) {
                    scope.reset()
                }
            }
        }
    }
}
