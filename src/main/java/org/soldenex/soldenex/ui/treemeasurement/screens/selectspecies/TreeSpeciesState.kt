/*
 * Holds one immutable snapshot of a species-selection screen: the chosen species and biomass
 * formula, the search text, show flags for two bottom sheets and a dialog, tree measurements kept
 * as text, and the species lists on display.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import org.soldenex.soldenex.network.models.ActivityConfigurationDTO

/**
 * Every field has a default, so a no-argument instance is a usable starting state, and data-class
 * copy() gives updated states. Only treeHealth starts non-empty ("N/A"), and
 * someSpeciesHaveNoFormula can be null as well as true or false.
 */
data class TreeSpeciesState(
    val currentLanguage: String = "",
    val currentActivityId: Long = 0L,
    val selectedSpeciesCode: String = "",
    val selectedSpecieName: String = "",
    val query: String = "",
    val manualSpecies: String = "",
    val selectedBiomassFormula: String = "",
    val canAddManualSpecies: Boolean = false,
    val showSearchSpeciesBottomSheet: Boolean = false,
    val showAddSpeciesBottomSheet: Boolean = false,
    val showPauseOrSaveDialog: Boolean = false,
    val treeHealth: String = "N/A",
    val manualDBH: String = "",
    val manualHeight: String = "",
    val treeComment: String = "",
    val isTreeReplanted: String = "",
    val isTreeSpotWeeded: String = "",
    val configuration: ActivityConfigurationDTO? = null,
    val activityType: String = "",
    val filterList: List<TreeSpeciesWrapper> = emptyList(),
    val speciesList: List<TreeSpeciesWrapper> = emptyList(),
    val searchResultsList: List<TreeSpeciesWrapper> = emptyList(),
    val recentlyUsedList: List<TreeSpeciesWrapper> = emptyList(),
    val someSpeciesHaveNoFormula: Boolean? = null
)
