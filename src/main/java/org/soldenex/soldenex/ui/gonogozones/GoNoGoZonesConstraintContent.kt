/*
 * Builds the go/no-go zones screen as the content of a constraint layout. It observes the device
 * location and the zone list from the fragment's view models, places an app bar, a map, three
 * action icons, a continue button and location status views against shared references, and starts
 * zone loading once. currentMapCenter and zoomLevel are shared by the map content, the icon
 * actions and the viewport initializer. Each recomposition marks the tracker, resets the scope
 * before creating references, and reports changed helpers at the end. The suppression lets the
 * file reach the layout library's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.soldenex.soldenex.ui.gonogozones

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexContinueButton
import org.soldenex.soldenex.ui.gonogozones.uicomponents.GPSAccuracyLabel
import org.soldenex.soldenex.ui.gonogozones.uicomponents.GettingLocationDialog
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesActionIcon
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesAlertMessage
import org.soldenex.soldenex.ui.gonogozones.uicomponents.ZonesAppBar

internal class GoNoGoZonesConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: GoNoGoZonesFragment,
    private val fragmentNavController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tells the enclosing ConstraintLayout that its content was recomposed.
        contentTracker.value = Unit
        // Captured before the reset so that the check after layout can tell whether this pass
        // produced different helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope's state so the references created below start again from the same state
        // on every recomposition.
        scope.reset()
        with(scope) {
            // The State objects are handed on to the map content and actions, while the delegated
            // values drive this composable; collection pauses while the lifecycle is below
            // started.
            val deviceLocationState = fragment.homeViewModel.deviceLocation.collectAsStateWithLifecycle()
            val deviceLocation by deviceLocationState
            val goNoGoZonesState = fragment.viewModel.goNoGoZones.collectAsStateWithLifecycle()
            val goNoGoZones by goNoGoZonesState
            // Recomputed from the current location on every recomposition; a null id means no
            // alert is shown.
            val userLocationAlertMessageId =
                fragment.viewModel.getUserLocationAlertMessageId(deviceLocation)
            // Plain remember, not saveable, so the zoom starts again at 15.0 after the activity is
            // recreated.
            val zoomLevel = remember { mutableDoubleStateOf(15.0) }
            // Seeded with the location seen at first composition; with no key, later location
            // updates do not overwrite it, so the center only moves through the actions that write
            // it.
            val currentMapCenter = remember { mutableStateOf(deviceLocation) }
            // The saver restores the camera after recreation; the initializer only runs when there
            // is no saved state.
            val mapViewportState =
                rememberSaveable(
                    saver = MapViewportState.Saver,
                    init = GoNoGoZonesMapViewportInitializer(currentMapCenter, zoomLevel),
                )
            // Keyed on Unit, so zones load once when the screen enters composition and not on
            // every recomposition.
            LaunchedEffect(Unit) {
                fragment.loadGoNoGoZones()
            }
            val (appBarRef, mapRef, locationRef, blockRef, landscapeRef, continueRef, accuracyRef, gettingRef, alertRef) = scope.createRefs()
            ZonesAppBar(
                modifier =
                    Modifier.constrainAs(
                        appBarRef,
                        constrainBlock = TopStartEndConstraints,
                    ),
                onBack = PopBackStackAction(fragmentNavController),
                onExit = PopToHomeAction(fragmentNavController),
            )
            MapboxMap(
                Modifier.constrainAs(
                    mapRef,
                    constrainBlock =
                        remember(appBarRef, continueRef) {
                            AppBarConstraints(appBarRef, continueRef)
                        },
                ),
                mapViewportState = mapViewportState,
                content = {
                    MapContent(
                        fragment,
                        currentMapCenter,
                        mapViewportState,
                        zoomLevel,
                        goNoGoZonesState,
                        deviceLocationState
                    ).invoke(this)
                },
            )
            // The icons form a chain: the location icon is placed against the continue box, the
            // block icon against the location icon, and this icon against the block icon.
            ZonesActionIcon(
                modifier =
                    Modifier.constrainAs(
                        landscapeRef,
                        constrainBlock = remember(blockRef) { RandomZoneIconConstraints(blockRef) },
                    ),
                imageResource = R.drawable.baseline_landscape_24,
                onTap = CenterOnPlotAction(fragment, currentMapCenter),
            )
            ZonesActionIcon(
                modifier =
                    Modifier.constrainAs(
                        blockRef,
                        constrainBlock = remember(locationRef) { LocationIconConstraints(locationRef) },
                    ),
                imageResource = R.drawable.baseline_block_24,
                onTap = CenterOnRandomZone(fragment, goNoGoZonesState, currentMapCenter),
            )
            ZonesActionIcon(
                modifier =
                    Modifier.constrainAs(
                        ref = locationRef,
                        constrainBlock = remember(continueRef) { EndAboveButtons(continueRef) },
                    ),
                imageResource = R.drawable.ic_location_point,
                onTap =
                    remember(deviceLocationState) {
                        CenterOnUserLocation(deviceLocationState, currentMapCenter)
                    },
            )
            Box(
                modifier =
                    Modifier.constrainAs(
                        continueRef,
                        constrainBlock = FillParentSides,
                    ).padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                SoldenexContinueButton(
                    text = stringResource(R.string.text_continue),
                    onContinue = StartCameraAction(fragment, fragmentNavController),
                    isEnabled = deviceLocation != null,
                )
            }
            if (deviceLocation != null) {
                GPSAccuracyLabel(
                    Modifier.constrainAs(
                        ref = accuracyRef,
                        constrainBlock = remember(continueRef) { WrapAboveButtons(continueRef) },
                    ),
                    deviceLocation?.accuracy ?: -1f,
                )
                // The alert is placed against accuracyRef, which only receives constraints inside
                // this same branch.
                userLocationAlertMessageId?.let {
                    ZonesAlertMessage(
                        modifier =
                            Modifier.constrainAs(
                                alertRef,
                                constrainBlock =
                                    remember(blockRef, accuracyRef) {
                                        ZoneLabelConstraints(blockRef, accuracyRef)
                                    },
                            ),
                        description = stringResource(it),
                    )
                }
            }
            // While no location is known, this view is placed in place of the accuracy label and
            // alert.
            if (deviceLocation == null) {
                Box(
                    modifier =
                        Modifier.constrainAs(
                            ref = gettingRef,
                            constrainBlock = FillParentConstraints,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    GettingLocationDialog()
                }
            }
        }
        if (scope.helpersHashCode != helpersHashCode) {
            // Runs the callback only after the composition is applied, so the layout refreshes its
            // helpers just when they differ.
            SideEffect(onHelpersChanged)
        }
    }
}
