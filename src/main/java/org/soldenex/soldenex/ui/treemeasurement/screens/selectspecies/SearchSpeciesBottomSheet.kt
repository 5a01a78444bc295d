/*
 * Shows a modal bottom sheet where the user searches for and picks a tree species. The composable
 * holds no state of its own: it draws whatever TreeSpeciesState holds and reports every user
 * action through the event callback. The caller must answer those events by updating the state,
 * for example by setting the query or filling the result lists. Species chips come from the search
 * results when there are any, and from the full species list otherwise. A chip is highlighted when
 * its name, translated into activeLanguage, matches the selected name without regard to case.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexSearchTextField
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.common.SpeciesChip
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.util.getTranslation

/**
 * activeLanguage has two jobs here: it translates each trivial name for the selection match, and
 * it is passed to each chip as its locale.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SpeciesSearchBottomSheet(
    event: (TreeSpeciesEvent) -> Unit,
    state: TreeSpeciesState,
    activeLanguage: String,
) {

    // The sheet state is remembered, so the sheet keeps its expansion while typing recomposes the
    // content.
    val bottomSheetState = rememberModalBottomSheetState()

    // Populate the recently used list whenever the bottom sheet shows up to refresh the data
    LaunchedEffect(key1 = state.recentlyUsedList.size) {
        // The effect is keyed on the list's size, so it runs on first composition and again
        // whenever the length changes. A refresh that returns the same number of items will not
        // trigger it again.
        event(TreeSpeciesEvent.OnPopulateRecentlyUsedList)
    }

    // Dismissing only sends an event. The caller controls whether the sheet is shown, and must
    // stop composing it to actually hide it.
    ModalBottomSheet(onDismissRequest = {
        event(TreeSpeciesEvent.OnHideSearchSpeciesBottomSheet)
    }, sheetState = bottomSheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            SoldenexHeading(
                text = stringResource(R.string.search_tree_species),
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )

            // The field is controlled by state.query, so typed text appears only after the caller
            // handles OnQueryChanged and updates the query.
            SoldenexSearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                value = state.query,
                onValueChanged = { event(TreeSpeciesEvent.OnQueryChanged(it)) },
                onClearText = { event(TreeSpeciesEvent.OnClearQueryClicked) })

            // The hint appears only for one or two characters. For example, "ab" shows it, while
            // an empty query or "abc" does not.
            if (state.query.length in 1..2)
                SoldenexSubHeading(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.number_of_characters_hint)
                )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
            )

            // When there are no recently used species, both the row and its heading are left out.
            if (state.recentlyUsedList.isNotEmpty()) {
                SoldenexSubHeading(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.recently_used))

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                )

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                ) {
                    // The index is ignored. Selection is a case-insensitive text match, so "Oak"
                    // selected matches a translated name of "oak". Any chips whose translated
                    // names collide would all be highlighted.
                    itemsIndexed(state.recentlyUsedList) { _, item ->
                        val sColor = state.selectedSpecieName.lowercase() ==
                                getTranslation(item.entity.trivialName, activeLanguage).lowercase()

                        // The chip is flagged when agbBiomassFormula is null or empty.
                        SpeciesChip(
                            selected = sColor,
                            hasNoFormula = item.entity.agbBiomassFormula.isNullOrEmpty(),
                            treeSpecies = item.entity,
                            locale = activeLanguage,
                            onClick = {
                                event(
                                    TreeSpeciesEvent.OnTreeSpeciesClicked(
                                        species = item
                                    )
                                )
                            })
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no results this reads as the available species label. With four results it
                // reads "4 " followed by the results_found string.
                SoldenexSubHeading(
                    modifier = Modifier,
                    text = if (state.searchResultsList.isEmpty())
                        stringResource(R.string.available_tree_species)
                    else
                        "${state.searchResultsList.size} ${stringResource(R.string.results_found)}"
                )

                // The link is shown only when manual additions are allowed. Clicking it sends
                // OnShowAddSpeciesBottomSheet but does not close this sheet.
                if (state.canAddManualSpecies) {
                    SoldenexSubHeading(
                        text = stringResource(R.string.missing_a_species),
                        modifier = Modifier.clickable {
                            event(TreeSpeciesEvent.OnShowAddSpeciesBottomSheet)
                        },
                        fontWeight = FontWeight.Bold,
                        color = green100
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
            )

            // FlowRow wraps chips onto new lines and is not lazy, so every chip in the chosen list
            // is composed at once.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {

                // An empty result list covers both "no query yet" and "query matched nothing". In
                // both cases the full species list is shown, and the heading above reads as
                // available species instead of a count.
                if (state.searchResultsList.isNotEmpty()) {
                    state.searchResultsList.forEach { treeSpeciesWrapper ->
                        val sColor = state.selectedSpecieName.lowercase() ==
                                getTranslation(treeSpeciesWrapper.entity.trivialName, activeLanguage).lowercase()

                        SpeciesChip(
                            selected = sColor,
                            hasNoFormula = treeSpeciesWrapper.entity.agbBiomassFormula.isNullOrEmpty(),
                            treeSpecies = treeSpeciesWrapper.entity,
                            locale = activeLanguage,
                            onClick = { event(TreeSpeciesEvent.OnTreeSpeciesClicked(species = treeSpeciesWrapper)) }
                        )
                    }
                } else {
                    // These chips use the same selection and formula checks as the search results,
                    // so a chip looks the same in either list.
                    state.speciesList.forEach { treeSpeciesWrapper ->
                        val sColor = state.selectedSpecieName.lowercase() ==
                                getTranslation(treeSpeciesWrapper.entity.trivialName, activeLanguage).lowercase()

                        SpeciesChip(
                            selected = sColor,
                            hasNoFormula = treeSpeciesWrapper.entity.agbBiomassFormula.isNullOrEmpty(),
                            treeSpecies = treeSpeciesWrapper.entity,
                            locale = activeLanguage,
                            onClick = {
                                event(
                                    TreeSpeciesEvent.OnTreeSpeciesClicked(
                                        species = treeSpeciesWrapper
                                    )
                                )
                            })
                    }
                }
            }

            // This keeps space below the last row of chips.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
    }

}

/**
 * The preview uses a default state and a no-op event sink, so the launched refresh event goes
 * nowhere.
 */
@Preview
@Composable
fun SpeciesSearchBottomSheetPreview() {
    SpeciesSearchBottomSheet(
        event = {},
        state = TreeSpeciesState(),
        activeLanguage = "en-GB"
    )
}
