/*
 * Defines the set of events the tree species selection screen can raise, as subtypes of one sealed
 * class. Object subtypes carry no data and are singletons. Data class subtypes carry the values
 * the event needs and compare by value.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

/**
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch,
 * so adding a subtype makes each such when fail to compile until it handles the new case.
 */
sealed class TreeSpeciesEvent {
    data class OnLoadSpecies(val activityId: Long) : TreeSpeciesEvent()
    object OnClearSpeciesList : TreeSpeciesEvent()
    object OnStartSearch : TreeSpeciesEvent()
    object OnClearQueryClicked : TreeSpeciesEvent()
    object OnSetCurrentLanguage : TreeSpeciesEvent()
    object OnShowPauseOrSaveDialog : TreeSpeciesEvent()
    object OnHidePauseOrSaveDialog : TreeSpeciesEvent()
    object OnPopulateRecentlyUsedList : TreeSpeciesEvent()
    object OnFinishOneTree : TreeSpeciesEvent()
    object OnClearSpeciesState : TreeSpeciesEvent()
    object OnShowAddSpeciesBottomSheet : TreeSpeciesEvent()
    object OnHideAddSpeciesBottomSheet : TreeSpeciesEvent()
    object OnShowSearchSpeciesBottomSheet : TreeSpeciesEvent()
    object OnHideSearchSpeciesBottomSheet : TreeSpeciesEvent()
    /**
     * Manual species, height and diameter arrive as raw strings, so parsing and validation happen
     * wherever the event is handled.
     */
    data class OnManualSpeciesChanged(val manualSpecies: String) : TreeSpeciesEvent()
    data class OnManualHeightChanged(val manualHeight: String) : TreeSpeciesEvent()
    data class OnManualDiameterChanged(val manualDiameter: String) : TreeSpeciesEvent()
    /**
     * Replanted and spot-weeded flags are passed as strings, not Booleans.
     */
    data class OnisTreeReplantedChanged(val isTreeReplanted: String) : TreeSpeciesEvent()
    data class OnisTreeSpotWeededChanged(val isTreeSpotWeeded: String) : TreeSpeciesEvent()
    data class OnTreeHealthClicked(val health: String) : TreeSpeciesEvent()
    data class OnCommentChanged(val comment: String) : TreeSpeciesEvent()

    object OnNextTreeClicked : TreeSpeciesEvent()

    object OnFinishWholeField : TreeSpeciesEvent()

    data class OnAddUserProvidedSpecies(
        val manualSpecies: String,
    ) : TreeSpeciesEvent()

    data class OnQueryChanged(
        val query: String,
    ) : TreeSpeciesEvent()
    /**
     * Carries the chosen entry as a TreeSpeciesWrapper rather than a bare name or id.
     */
    data class OnTreeSpeciesClicked(
        val species: TreeSpeciesWrapper,
    ) : TreeSpeciesEvent()
}
