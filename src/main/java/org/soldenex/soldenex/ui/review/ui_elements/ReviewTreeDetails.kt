/*
 * Shows the review card for one tree: a fixed-size photo on the left and, beside it, a numbered
 * heading over three label and value rows for diameter, species and tCO2. All data comes from a
 * nullable MeasurementAndPhotoWrapper and is read through safe calls. A missing tree, photo or
 * measurement therefore shows a placeholder image or the not-applicable string instead of failing.
 */
package org.soldenex.soldenex.ui.review.ui_elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import org.soldenex.soldenex.R
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper
import org.soldenex.soldenex.ui.common.SoldenexInformationRow
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * treeIndex is zero-based and only feeds the heading number. The opt-in is needed because
 * GlideImage is an experimental Glide Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReviewTreeDetails(modifier: Modifier, tree: MeasurementAndPhotoWrapper?, treeIndex: Int) {
    // The caller's modifier is applied only to this outer column, so outside sizing and padding
    // never reach the inner row.
    Column(modifier) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Tree image
            Surface(shape = RoundedCornerShape(8.dp)) {
                // The model is null whenever the tree or its photo is null. Loading and failure
                // use the same landscape drawable, so a slow load and a failed load look alike.
                // Crop fills the whole 150 by 200 dp box and trims the overflow, and the black
                // background shows behind any transparent part.
                GlideImage(
                    model = tree?.photo?.imagePath,
                    contentDescription = "Tree image",
                    modifier = Modifier
                        .width(150.dp)
                        .height(200.dp)
                        .background(Color.Black),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.baseline_landscape_24),
                    failure = placeholder(R.drawable.baseline_landscape_24),
                    transition = CrossFade,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Tree information
            Column {
                // The index is shifted to count from one, so treeIndex 0 gives the tree string
                // followed by " 1".
                Text(
                    text = stringResource(id = R.string.tree) + " ${treeIndex + 1}",
                    modifier = Modifier.fillMaxWidth(),
                    color = green100,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A null tree, measurement or diameter becomes 0.0, so null, zero and negative
                // values all show not-applicable. A diameter of 25.5 shows "25.5 cm". The second
                // read inside the string repeats the same safe-call chain that just passed the
                // positive check.
                SoldenexInformationRow(
                    keyText = "${stringResource(id = R.string.diameter)}:",
                    keyTextColor = Color.Black,
                    keyTextFontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 32.dp),
                    valueText = if ((tree?.measurement?.treeDiameter ?: 0.0) > 0.0) {
                        "${tree?.measurement?.treeDiameter} cm"
                    } else {
                        stringResource(id = R.string.text_not_applicable)
                    },
                    color = gray90,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only a null species falls back to not-applicable. Unlike the diameter row, no
                // range or content check is applied.
                SoldenexInformationRow(
                    keyText = "${stringResource(id = R.string.species)}:",
                    keyTextColor = Color.Black,
                    keyTextFontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 32.dp),
                    valueText = tree?.measurement?.specie
                        ?: stringResource(id = R.string.text_not_applicable),
                    color = Color.White,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Any non-null carbonDioxide value, zero included, is printed with the unit, so
                // 1.2 shows "1.2 tonnes". Only null falls back to not-applicable.
                SoldenexInformationRow(
                    keyText = "${stringResource(id = R.string.tCO2)}:",
                    keyTextColor = Color.Black,
                    keyTextFontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 32.dp),
                    valueText =
                        tree?.measurement?.carbonDioxide?.let { "$it tonnes" }
                            ?: stringResource(id = R.string.text_not_applicable),
                    color = gray90,
                )
            }
        }
    }
}
