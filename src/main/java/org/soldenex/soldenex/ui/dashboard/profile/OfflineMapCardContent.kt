/*
 * Draws one downloaded map region as a small card, as a class that implements a composable
 * function type. Its instances can be passed anywhere a plain composable content lambda is
 * expected. The layout is a single centred column: a delete-icon row, a fixed circular thumbnail,
 * and the region id. Thin spacers separate these items. The only interaction is the icon button.
 * Its click handler is built from the same event callback and region, so the handler knows which
 * tile region was tapped.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.mapbox.common.TileRegion
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Offline map card content: an end-aligned icon button, the map image and the region id.
 */
internal class OfflineMapCardContent(
    private val region: TileRegion,
    private val event: (ProfileEvent) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The column wraps its content, so SpaceBetween spreads the children only when a parent
        // makes the card taller than its contents.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header row: icon button aligned to the end
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
            // The Row fills the width and uses End arrangement, which pushes the single button to
            // the right edge, inset by 4dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // A new OfflineMapDeleteClick is built on every recomposition. It carries this
                // card's region, so a tap acts on that region only. The background is transparent,
                // so no circle is drawn, and the button is held to 16dp.
                IconButton(
                    onClick = OfflineMapDeleteClick(event = event, region = region),
                    modifier = Modifier
                        .background(Color.Transparent, CircleShape)
                        .size(16.dp),
                    content = { ProfileDeleteIcon() },
                )
            }

            // Map image
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
            // Every region shows the same bundled drawable, cropped into a 50dp circle. Its null
            // contentDescription makes accessibility services skip it.
            AsyncImage(
                model = R.drawable.google_map,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            // Region id
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
            )
            // A long region id is cut to one centred line with an ellipsis, so every card keeps
            // the same height.
            Text(
                text = region.id,
                modifier = Modifier.fillMaxWidth(),
                color = green100,
                fontWeight = FontWeight.SemiBold,
                fontFamily = quicksand,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
            // The bottom gap is 8dp, twice each inner gap, which leaves room above the card's
            // lower edge.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
        }
    }
}
