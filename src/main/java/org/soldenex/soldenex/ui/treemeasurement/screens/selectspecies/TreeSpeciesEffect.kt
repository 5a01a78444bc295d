/*
 * Sealed set of effects, so a when over TreeSpeciesEffect can cover every case; three carry a
 * string and three carry no data.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

sealed class TreeSpeciesEffect {
    data class OnSetSpeciesEffect(val speciesCode: String) : TreeSpeciesEffect()
    data class OnSetManualSpeciesEffect(val manualSpecies: String) : TreeSpeciesEffect()
    /**
     * These effects hold no data, so each is a single shared object instance.
     */
    object OnNextTreeEffect : TreeSpeciesEffect()
    object OnFinishOneTreeEffect : TreeSpeciesEffect()
    object OnFinishWholeFieldEffect : TreeSpeciesEffect()
    data class OnAllRequiredFieldsNotProvidedEffect(val message: String) : TreeSpeciesEffect()
}
