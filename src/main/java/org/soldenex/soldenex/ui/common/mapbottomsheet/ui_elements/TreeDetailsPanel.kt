/*
 * Renders the details of one measured tree: a photo on the left, diameter, species and carbon rows
 * on the right, and previous/next buttons underneath. The caller owns the navigation state and
 * passes in the index to display, whether each direction is available, and the callbacks to run.
 * The panel keeps no state of its own and only forwards clicks. An optional close icon can sit
 * above everything.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.ui_elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import org.soldenex.soldenex.R
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.ui.common.SoldenexTextButton
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * treeIndex is shown exactly as passed, after the tree label. hasPrevious and hasNext each do two
 * things: they enable their button and pick its text colour.
 */
@Composable
fun TreeDetailsPanel(
    modifier: Modifier,
    tree: MeasurementAndPhotoWrapper?,
    treeIndex: Int,
    onShowNext: () -> Unit,
    onShowPrevious: () -> Unit,
    hasPrevious: Boolean,
    hasNext: Boolean,
    showCloseButton: Boolean = true,
    onClose: () -> Unit = {}
) {
    Column(modifier = modifier) {
        // The Box fills the full width so that aligning the icon to TopEnd pushes it into the
        // right corner. The default onClose does nothing, so a caller that shows the icon without
        // passing a handler gets an icon that ignores taps.
        if (showCloseButton) {
            Box(Modifier.fillMaxWidth()) {
                Icon(
                    painterResource(id = R.drawable.ic_baseline_close_24),
                    "Close",
                    Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .clickable { onClose() },
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // The photo is cropped to fill a fixed 150 by 200 dp frame, with black behind it. The
            // same landscape drawable is used while the image loads and if loading fails.
            GlideImage(
                model = tree?.photo?.imagePath,
                contentDescription = "Tree image",
                modifier = Modifier
                    .width(150.dp)
                    .height(200.dp)
                    .background(Color.Black),
                contentScale = ContentScale.Crop,
                transition = CrossFade,
                loading =
                    placeholder(R.drawable.baseline_landscape_24),
                failure = placeholder(R.drawable.baseline_landscape_24)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                // For example, a treeIndex of 3 gives the tree string resource followed by " 3".
                Text(
                    text = stringResource(R.string.tree) + " $treeIndex",
                    modifier = Modifier.fillMaxWidth(),
                    color = green100,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only a diameter greater than zero is printed, in cm. A value of 0.0 or below
                // shows the not-applicable text instead, so an unmeasured zero never appears as
                // "0.0 cm".
                val diameterText = if ((tree?.measurement?.treeDiameter!! > 0.0)) {
                    stringResource(R.string.diameter) + ": ${tree.measurement.treeDiameter} cm"
                } else {
                    stringResource(R.string.diameter) + ": ${stringResource(R.string.text_not_applicable)}"
                }
                // The rows alternate between a gray90 background and a transparent one, which
                // gives a striped look: diameter and carbon are shaded, species is not.
                TreeDetailRow(
                    text = diameterText,
                    backgroundColor = gray90
                )
                TreeDetailRow(
                    text = stringResource(R.string.species) + ": ${tree.measurement.specie}",
                    backgroundColor = Color.Transparent
                )
                // Carbon falls back to the not-applicable text only when the value is null. Unlike
                // diameter, a value of zero is still printed, for example "0.0 tonnes".
                val carbonText = if (tree.measurement.carbonDioxide == null) {
                    stringResource(R.string.tCO2) + ": ${stringResource(R.string.text_not_applicable)}"
                } else {
                    stringResource(R.string.tCO2) + ": ${tree.measurement.carbonDioxide} tonnes"
                }
                TreeDetailRow(
                    text = carbonText,
                    backgroundColor = gray90
                )
            }
        }
        // Both buttons have weight 1, so they split the width left over after the 16 dp spacer
        // equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The text colour is set explicitly on the label, so it has to switch to gray90 by
            // hand when the button is disabled. Otherwise it would stay green even though clicks
            // are blocked.
            SoldenexTextButton(
                modifier = Modifier.weight(1F),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = green100
                ),
                enabled = hasPrevious,
                content = {
                    Text(
                        text = stringResource(R.string.previous),
                        color = if (hasPrevious) green100 else gray90,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = quicksand
                    )
                },
                onClick = { onShowPrevious() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            SoldenexTextButton(
                modifier = Modifier.weight(1F),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent
                ),
                enabled = hasNext,
                content = {
                    Text(
                        text = stringResource(R.string.next),
                        color = if (hasNext) green100 else gray90,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = quicksand
                    )
                },
                onClick = { onShowNext() }
            )
        }
        // This adds fixed empty space below the buttons at the bottom of the panel.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(32.dp))
    }
}
