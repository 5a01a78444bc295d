/*
 * Draws the top part of the offline map screen as one vertical column: a navigation bar, a region
 * name field and, only when offline maps are available, a horizontal chip row. User actions leave
 * through the event callback by way of small action objects, while the values shown come from the
 * state passed in. The fragment goes to the chip list, and the title and placeholder come from
 * companion values on the fragment class.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.green40

internal class OfflineMapScreenContent(
    private val event: (event: OfflineMapEvent) -> Unit,
    private val state: OfflineMapState,
    private val fragment: OfflineMapFragment
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(green40),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The navigate-up and text-change callbacks are remembered with event as the key, so
            // recomposition reuses the same action object until the event sink changes.
            SoldenexNavBar(
                showNavIcon = true,
                showActionIcon = false,
                title = OfflineMapFragment.navBarTitle,
                backgroundColor = Color.Transparent,
                navigateUp = remember(event) { OfflineMapNavigateUpAction(event) }
            ) {}

            // The field shows state.regionName and sends each edit to
            // OfflineMapRegionNameChangedAction, which is built on the event sink. The text on
            // screen changes only when a new state carries a new regionName.
            OutlinedTextField(
                value = state.regionName,
                onValueChange = remember(event) { OfflineMapRegionNameChangedAction(event) },
                placeholder = OfflineMapFragment.regionNamePlaceholder,
                shape = RoundedCornerShape(16.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    unfocusedBorderColor = green100,
                    focusedBorderColor = green100,
                    backgroundColor = green40,
                ),
            )
            // When the list is empty, both the chip row and the spacer above it are skipped, so
            // only the bottom spacer follows the text field.
            if (state.availableOfflineMaps.isNotEmpty()) {
                Spacer(Modifier.fillMaxWidth().height(8.dp))

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    content = OfflineMapChipList(
                        state,
                        fragment
                    ),
                )
            }

            Spacer(Modifier.fillMaxWidth().height(8.dp))
        }
    }
}
