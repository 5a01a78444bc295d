/*
 * Shows survey coordinates on a Google Map inside a rounded surface, or an empty gray100
 * placeholder when the list is empty. When there are points, it moves the caller's camera state to
 * the first coordinate at zoom 24. It then draws one dashed orange polygon from every "land_photo"
 * point, one marker for the first "soil_photo" point and one numbered marker for each "tree_photo"
 * point. The camera state is shared with the caller, and this composable overwrites its position.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberMarkerState

import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.usecases.land_survey.LandCoordinates
import org.soldenex.soldenex.ui.theme.gray100
import org.soldenex.soldenex.ui.theme.orange5
import org.soldenex.soldenex.ui.theme.orange50

@Composable
fun SoldenexMap(
    modifier: Modifier,
    coordinates: List<LandCoordinates>,
    cameraPositionState: CameraPositionState,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = if (coordinates.isNotEmpty()) Color.Transparent else gray100
    ) {
        if (coordinates.isNotEmpty()) {
            // The camera centres on the first entry in the list, whatever its type, so the order
            // the caller passes in decides the starting view.
            val firstPosition = coordinates.map { it.latLng }
            val cameraUpdate = CameraPosition.fromLatLngZoom(firstPosition.first(), 24.0f)

            // The position is reassigned every time this block recomposes, which replaces any pan
            // or zoom the user made since the last recomposition.
            cameraPositionState.apply {
                position = cameraUpdate
            }

            GoogleMap(
                cameraPositionState = cameraPositionState
            ) {

                // The "land_photo" points become polygon vertices in list order, and the map
                // closes the shape from the last point back to the first. The emptiness check
                // means no polygon is drawn when there are no such points.
                coordinates
                    .filter { it.type == "land_photo" }
                    .map { centroid ->
                        centroid.latLng
                    }.let {
                        if (it.isNotEmpty()) {
                            Polygon(
                                points = it,
                                fillColor = orange5,
                                strokeColor = orange50,
                                strokePattern = listOf(Dash(4F), Gap(2F)),
                                strokeWidth = 4F
                            )
                        }
                    }

                // Only the first "soil_photo" point gets a marker, and any later ones are ignored.
                coordinates
                    .filter { it.type == "soil_photo" }
                    .map { centroid ->
                        centroid.latLng
                    }.firstOrNull().let { soil ->
                        if (soil != null) {
                            Marker(
                                state = rememberMarkerState(
                                    position = LatLng(soil.latitude, soil.longitude),
                                ),
                                title = stringResource(id = R.string.text_soil_photo)
                            )
                        }
                    }

                val trees = coordinates
                    .filter { it.type == "tree_photo" }
                    .map { it.latLng }
                // Tree titles are numbered from 1 in filtered order, so the third "tree_photo"
                // point is titled with the tree string followed by " 3".
                trees.forEachIndexed { index, tree ->
                    Marker(
                        state = rememberMarkerState(
                            position = LatLng(tree.latitude, tree.longitude),
                        ),
                        title = stringResource(id = R.string.text_tree) + " ${index + 1}"
                    )
                }

            }
        }
    }
}
