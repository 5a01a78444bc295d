/*
 * Fills a lazy list with one SpeciesChip for each entry of the state's species list. Each chip
 * marks whether its species is selected or lacks a biomass formula, and a tap sends
 * OnTreeSpeciesClicked with that wrapper.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.lazy.LazyListScope
import org.soldenex.soldenex.ui.common.SpeciesChip

class SpeciesSearchListContent(
    private val state: TreeSpeciesState,
    private val event: (TreeSpeciesEvent) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once, so the count and every per-item lookup use this same list.
        val speciesList = state.speciesList
        // A null key makes the lazy list key items by position, and a null or empty
        // agbBiomassFormula sets the chip's empty-formula flag.
        lazyListScope.items(
            count = speciesList.size,
            key = null,
            // Items get no content type
            contentType = { index ->
                speciesList[index]
                null
            },
            itemContent = { index ->
                val wrapper = speciesList[index]
                val isSelected = state.selectedSpeciesCode == wrapper.entity.code
                val isBiomassFormulaEmpty = wrapper.entity.agbBiomassFormula.isNullOrEmpty()
                val currentLanguage = state.currentLanguage
                SpeciesChip(
                    isSelected,
                    isBiomassFormulaEmpty,
                    wrapper.entity,
                    currentLanguage,
                    onClick = {
                        event(TreeSpeciesEvent.OnTreeSpeciesClicked(wrapper))
                    }
                )

            }
        )
    }

}
