/*
 * Draws one row of a location list inside a lazy list. It takes the country at the given index and
 * shows its name and flag, marked as selected when it equals selectedLocation. It then adds a
 * spacer whose height depends on the row's position in the current result list.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.models.Country

internal class LocationItemContent(
    private val items: List<Country>,
    private val selectedLocation: Country,
    private val onLocationSelected: (Country) -> Unit,
    private val countryResult: MutableState<List<Country>>
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val country = items[index]
        val locationName = country.name
        val flag = country.flag
        val isSelected = country == selectedLocation
        val screen = BottomSheetScreen.LOCATION
        // Keyed on the callback and the country, so the same action object survives recompositions
        // and is rebuilt only when either of them changes.
        val it = remember(onLocationSelected, country) {
            LocationSelectionAction(onLocationSelected, country)
        }
        SelectionItem(locationName, flag, screen, isSelected, it)
        // Reading countryResult.value here makes the row recompose when the result list is
        // replaced. With four results, index 3 gets 100 dp and other rows get 16 dp; an empty list
        // has lastIndex -1, so no row matches.
        if (index == countryResult.value.lastIndex) {
            Spacer(modifier = Modifier.height(100.dp))
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
