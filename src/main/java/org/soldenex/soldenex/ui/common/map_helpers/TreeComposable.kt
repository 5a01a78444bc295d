/*
 * Draws a clickable map pin for each tree measurement whose photo has GPS coordinates.
 * DrawTreeMeasurements loops over the list and keys each pin by its measurement id. Tree builds
 * the point and shows an orange pin for the selected tree and a green pin for the others. A click
 * reports the tree first and then asks for its details.
 */
package org.soldenex.soldenex.ui.common.map_helpers

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.annotation.generated.PointAnnotation
import org.soldenex.soldenex.R
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

@Composable
fun Tree(
    selectedTree: MeasurementAndPhotoWrapper?,
    tree: MeasurementAndPhotoWrapper,
    onTreeClicked: () -> Unit
) {
    // A photo without GPS coordinates draws nothing. When coordinates exist, lat and lng must be
    // non-null, because the !! operator throws otherwise.
    val nullableWrapper = tree.photo.metaData.gpsCoordinates
    val point: Point?
    if (nullableWrapper != null) {
        // fromLngLat takes longitude first, then latitude.
        point = Point.fromLngLat(
            nullableWrapper.lng!!.toDouble(), nullableWrapper.lat!!.toDouble()
        )
    } else {
        return
    }


    val context = LocalContext.current

    // Selection is tested with ==, so it relies on the wrapper's equals.
    val pin = AppCompatResources.getDrawable(
        context,
        if (selectedTree == tree) R.drawable.measurement_marker_orange else R.drawable.measurement_marker_green
    )!!

    // Returning true from onClick marks the click as handled.
    PointAnnotation(
        point = point!!,
        iconImageBitmap = pin.toBitmap(),
        iconSize = 1.5,
        onClick = {
            onTreeClicked()
            true
        },
    )
}

@Composable
fun DrawTreeMeasurements(
    selectedTree: MeasurementAndPhotoWrapper?,
    trees: List<MeasurementAndPhotoWrapper>,
    onTreeClicked: (MeasurementAndPhotoWrapper) -> Unit,
    onShowTreeDetails: () -> Unit
) {

    // Recomputed only when a different trees list instance is passed in.
    val treesLocal by remember(trees) {
        derivedStateOf {
            trees
        }
    }

    // The key lets Compose match each pin to its tree when the list is reordered or changed.
    treesLocal.forEach { treeCatchingError ->
        key(treeCatchingError.measurement.treeMeasurementId) {
            Tree(
                selectedTree,
                treeCatchingError
            ) {
                // The clicked tree is reported before onShowTreeDetails runs.
                onTreeClicked(treeCatchingError)
                onShowTreeDetails()
            }
        }
    }
}
