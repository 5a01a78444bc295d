/*
 * Shows a titled map of one activity's survey data inside a rounded card. The activity type string
 * picks the branch everywhere: "land_survey" draws land and soil photo locations, and
 * "tree_survey" and "one_tree" draw tree measurements with a selected tree. Any other value draws
 * nothing and loads nothing. Loading data is left to the caller through a callback fired when the
 * map has loaded, and each time the map goes idle the caller is handed a center to move the camera
 * to. Only "tree_survey" adds overlay buttons for stepping between trees.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapEvents
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import org.soldenex.soldenex.db.models.PhotoEntity
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.map_helpers.DrawTreeMeasurements
import org.soldenex.soldenex.ui.common.map_helpers.HandleCameraUpdates
import org.soldenex.soldenex.util.toPointOrNull

// Small green arrow pointing back
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = green100
    )
}

// Small green arrow pointing forward
internal val forwardArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_forward),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = green100
    )
}

/**
 * All data comes in as parameters and all actions go out as callbacks. Nothing here changes the
 * lists or the selected wrapper itself.
 */
@Composable
internal fun ReviewMap(
    heading: String,
    activityType: String,
    point: Point?,
    wrapper: MeasurementAndPhotoWrapper?,
    landSurveyMeasurements: List<PhotoEntity>,
    treeMeasurements: List<MeasurementAndPhotoWrapper>,
    onUpdateCamera: (point: Point) -> Unit,
    onTreeClicked: (carbonWithPhoto: MeasurementAndPhotoWrapper) -> Unit,
    onLoadLandSurvey: () -> Unit,
    onLoadTreeSurvey: () -> Unit,
    onScrollBackward: () -> Unit,
    onScrollForward: () -> Unit,
) {
    // This is held in state but never written here, so every read sees 18.0. The same value seeds
    // the initial camera and is passed on to HandleCameraUpdates.
    val initialZoom = remember {
        mutableDoubleStateOf(18.0)
    }

    // The setup block runs only when the viewport state is first created, so only the point at
    // that moment centers the initial camera. Later values of point are passed only to
    // HandleCameraUpdates below.
    val mapViewportState = rememberMapViewportState {
        setCameraOptions {
            center(point)
            zoom(initialZoom.doubleValue)
        }
    }

    SoldenexHeading(
        text = heading,
        modifier = Modifier.padding(
            start = 24.dp,
            end = 24.dp,
            top = 24.dp
        )
    )

    // Add some space between the title and the map
    Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))

    // The Surface's shape rounds and clips the map's corners. The Box inside lets the tree buttons
    // sit over the map.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 12.dp,
                bottom = 12.dp
            ).height(300.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // onMapLoaded asks the caller for the data of the current type once the map has
            // finished loading. onMapIdle runs whenever the map settles, for example after each
            // camera move.
            MapboxMap(
                mapEvents = MapEvents(
                    onMapLoaded = {
                        when (activityType) {
                            "land_survey" -> onLoadLandSurvey()
                            "tree_survey", "one_tree" -> onLoadTreeSurvey()
                        }
                    },
                    onMapIdle = {
                        when (activityType) {
                            "land_survey" -> {
                                // This centers on the first entry of the list, whatever its
                                // imageType. An empty list leaves the camera alone.
                                if (landSurveyMeasurements.isNotEmpty()) {
                                    // A missing coordinate falls back to 0.0, so a photo with no
                                    // GPS data gives the center lng 0.0, lat 0.0.
                                    val lng = landSurveyMeasurements[0].metaData.gpsCoordinates?.lng?.toDouble()
                                        ?: 0.0
                                    val lat = landSurveyMeasurements[0].metaData.gpsCoordinates?.lat?.toDouble()
                                        ?: 0.0
                                    val center = Point.fromLngLat(
                                        lng,
                                        lat
                                    )
                                    // This runs on every idle event, not only the first one, so
                                    // the caller receives this center again each time a camera
                                    // move settles.
                                    onUpdateCamera(center)
                                }
                            }

                            "tree_survey", "one_tree" -> {
                                // This centers on the selected tree's photo. With no selected
                                // tree, no camera update is requested.
                                if (wrapper != null) {
                                    val lng = wrapper.photo.metaData.gpsCoordinates?.lng?.toDouble()
                                        ?: 0.0
                                    val lat = wrapper.photo.metaData.gpsCoordinates?.lat?.toDouble()
                                        ?: 0.0
                                    val center = Point.fromLngLat(
                                        lng,
                                        lat
                                    )
                                    onUpdateCamera(center)
                                }
                            }
                        }
                    }
                ),
                mapViewportState = mapViewportState
            ) {
                when (activityType) {
                    "land_survey" -> {
                        // Unlike the camera code, the drawing code does not fall back to 0.0. Any
                        // land or soil photo without coordinates is skipped rather than drawn.
                        if (landSurveyMeasurements.isNotEmpty()) {
                            // The filtered points are wrapped in an outer one-element list, so
                            // DrawLandSurvey receives a single group. For example, three land
                            // photos, one without coordinates, give listOf([p1, p2]).
                            val landMeasurements = listOf(
                                landSurveyMeasurements.filter {
                                    // Only photos whose imageType is exactly "land_photo" are kept
                                    // here. Soil photos are picked out separately below.
                                    it.imageType == "land_photo"
                                }.mapNotNull {
                                    it.metaData.gpsCoordinates.toPointOrNull()
                                }
                            )

                            // Only the first soil photo with coordinates is drawn. With no such
                            // soil photo, soilPoint is null.
                            val soilPoint = landSurveyMeasurements.filter {
                                it.imageType == "soil_photo"
                            }.mapNotNull {
                                it.metaData.gpsCoordinates.toPointOrNull()
                            }.firstOrNull()

                            DrawLandSurvey(landMeasurements, soilPoint)
                        }
                    }

                    "tree_survey", "one_tree" -> {
                        // The selected tree and all trees are handed to the shared drawer. Taps
                        // are forwarded to onTreeClicked, while the details action is an empty
                        // lambda and does nothing on this screen.
                        DrawTreeMeasurements(
                            selectedTree = wrapper,
                            trees = treeMeasurements,
                            onTreeClicked = { tree ->
                                onTreeClicked(tree)
                            },
                            onShowTreeDetails = {}
                        )
                    }
                }

                // This is called for every activity type, including unknown ones, with no plot,
                // the current point and the fixed zoom of 18.0.
                HandleCameraUpdates(
                    plot = null,
                    cameraLocation = point,
                    mapViewportState = mapViewportState,
                    zoomLevel = initialZoom.doubleValue
                )
            }

            // Only exactly "tree_survey" shows the stepping buttons; "one_tree" draws trees but
            // gets no buttons. The buttons come after the map in the Box, so they are drawn on top
            // of it, at the middle of its left and right edges.
            if(activityType == "tree_survey"){
                // Back button for changing tree
                SmallFloatingActionButton(
                    onClick = {
                        onScrollBackward()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 8.dp),
                    containerColor = Color.White,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.left_rounded),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }

                // Forward button for changing tree
                SmallFloatingActionButton(
                    onClick = {
                        onScrollForward()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    containerColor = Color.White,
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.right_rounded),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
            }
        }
    }

    // Add some space below the map
    Spacer(modifier = Modifier.fillMaxWidth().height(4.dp))
}
