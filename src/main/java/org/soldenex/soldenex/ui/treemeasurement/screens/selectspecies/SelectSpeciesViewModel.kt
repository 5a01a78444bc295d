/*
 * Drives a tree-species selection screen: it loads the species allowed by a measurement activity,
 * keeps a selection with extra tree data, and checks required fields before the user moves on. The
 * UI sends every action through handleEvent, and each handler updates the immutable
 * TreeSpeciesState held in a StateFlow. One-shot outcomes such as a selected species, a missing
 * field or a finish signal go out through a Channel instead. The in-memory treeSpeciesList stores
 * a pick timestamp per species; it feeds ordering, search and the recently-used list, and it
 * survives reloads until clearSpeciesList empties it. Sorting and search use the translated name
 * for currentLanguage, so OnSetCurrentLanguage should run before OnLoadSpecies.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository
import org.soldenex.soldenex.util.getTranslation

/**
 * Hilt supplies both repositories and the datastore preferences; the repositories are only read in
 * getTreeSpecies, and the preferences persist the ordered list and the current language.
 */
@HiltViewModel
class SelectSpeciesViewModel @Inject constructor(
    private val dbMainRepository: IDBMainRepository,
    private val tmRepository: ITMRepository,
    private val protoPreferences: DatastorePreferences
) :
    ViewModel() {
    /**
     * Holds the single source of UI state; every handler changes it with update and copy, so
     * collectors always receive a new snapshot and never a partly modified one.
     */
    private val _chooseTreeSpeciesState = MutableStateFlow(TreeSpeciesState())
    val chooseTreeSpeciesState: StateFlow<TreeSpeciesState>
        get() = _chooseTreeSpeciesState

    /**
     * Channel() uses rendezvous capacity, so send suspends the handler's coroutine until the UI
     * collects; receiveAsFlow hands each effect to only one collector and never replays it.
     */
    private val _chooseTreeSpeciesEffect = Channel<TreeSpeciesEffect>()
    val chooseTreeSpeciesEffect: Flow<TreeSpeciesEffect> = _chooseTreeSpeciesEffect.receiveAsFlow()

    /**
     * A timestamp of -1 means the species has never been picked, and a positive value is the
     * millisecond time of the last pick; click and manual-add change this list in place, and
     * getTreeSpecies replaces it.
     */
    private var treeSpeciesList = mutableListOf<TreeSpeciesWrapper>()

    /**
     * Maps the six extra-data keys to their configured mode, using "optional" when the mode is
     * null; while configuration is null (before loading or after clearSpeciesState) the map is
     * empty, so no field counts as required.
     */
    private fun getAdditionalDataConfig(): HashMap<String, String> {
        val additionalDataConfig = HashMap<String, String>()
        chooseTreeSpeciesState.value.configuration?.let {
            additionalDataConfig["manualDBH"] = it.manualDBH ?: "optional"
            additionalDataConfig["manualHeight"] = it.manualHeight ?: "optional"
            additionalDataConfig["treeHealth"] = it.treeHealth ?: "optional"
            // The state field is treeComment, but the key is "comment", which is the name
            // isAllRequiredDataProvided checks.
            additionalDataConfig["comment"] = it.treeComment ?: "optional"
            additionalDataConfig["isTreeReplanted"] = it.isTreeReplanted ?: "optional"
            additionalDataConfig["isTreeSpotWeeded"] = it.isTreeSpotWeeded ?: "optional"
        }
        return additionalDataConfig
    }

    /**
     * Each event goes to one private handler, and most handlers launch their own coroutine on
     * viewModelScope; a handler can send an effect only from inside that coroutine.
     */
    fun handleEvent(event: TreeSpeciesEvent) {
        when (event) {
            is TreeSpeciesEvent.OnQueryChanged -> onSearchStringChanged(event.query)
            is TreeSpeciesEvent.OnTreeSpeciesClicked -> onTreeSpeciesClicked(event.species)
            is TreeSpeciesEvent.OnStartSearch -> onSearch()
            is TreeSpeciesEvent.OnManualSpeciesChanged -> onUserAddedSpeciesChanged(event.manualSpecies)
            is TreeSpeciesEvent.OnShowSearchSpeciesBottomSheet -> showSearchSpeciesBottomSheet()
            is TreeSpeciesEvent.OnHideSearchSpeciesBottomSheet -> hideSearchSpeciesBottomSheet()
            is TreeSpeciesEvent.OnShowAddSpeciesBottomSheet -> showAddSpeciesBottomSheet()
            is TreeSpeciesEvent.OnHideAddSpeciesBottomSheet -> hideAddSpeciesBottomSheet()
            is TreeSpeciesEvent.OnAddUserProvidedSpecies -> onAddManualSpecies(event.manualSpecies)
            is TreeSpeciesEvent.OnClearQueryClicked -> onClearQuery()
            is TreeSpeciesEvent.OnPopulateRecentlyUsedList -> populateRecentlyUsed()
            is TreeSpeciesEvent.OnTreeHealthClicked -> onHealthSelected(event.health)
            is TreeSpeciesEvent.OnCommentChanged -> onCommentChanged(event.comment)
            is TreeSpeciesEvent.OnManualDiameterChanged -> onManualDiameterChanged(event.manualDiameter)
            is TreeSpeciesEvent.OnManualHeightChanged -> onManualHeightChanged(event.manualHeight)
            is TreeSpeciesEvent.OnClearSpeciesState -> clearSpeciesState()
            is TreeSpeciesEvent.OnLoadSpecies -> getTreeSpecies(event.activityId)
            is TreeSpeciesEvent.OnFinishOneTree -> onFinishOneTree()
            is TreeSpeciesEvent.OnFinishWholeField -> onFinishWholeField()
            is TreeSpeciesEvent.OnNextTreeClicked -> onNextTreeClicked()
            is TreeSpeciesEvent.OnShowPauseOrSaveDialog -> onShowPauseOrSaveDialog()
            is TreeSpeciesEvent.OnHidePauseOrSaveDialog -> onHidePauseOrSaveDialog()
            is TreeSpeciesEvent.OnClearSpeciesList -> clearSpeciesList()
            is TreeSpeciesEvent.OnSetCurrentLanguage -> setCurrentLanguage()
            is TreeSpeciesEvent.OnisTreeReplantedChanged -> onisTreeReplantedChanged(event.isTreeReplanted)
            is TreeSpeciesEvent.OnisTreeSpotWeededChanged -> onisTreeSpotWeededChanged(event.isTreeSpotWeeded)
        }
    }

    private fun onShowPauseOrSaveDialog() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(showPauseOrSaveDialog = true)
            }
        }
    }

    private fun onHidePauseOrSaveDialog() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(showPauseOrSaveDialog = false)
            }
        }
    }

    /**
     * Read failures only print a stack trace, so the screen keeps its previous state; it also
     * returns without changes when the activity or its JSON DTO is missing.
     */
    private fun getTreeSpecies(currentActivityId: Long) {
        val treeSpeciesExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        viewModelScope.launch(treeSpeciesExceptionHandler) {
            val treeSpecies = tmRepository.getTreeSpecies()
            val activityEntityAndJson =
                dbMainRepository.getActivityEntityAndJson(currentActivityId) ?: return@launch
            val activityDTO =
                activityEntityAndJson.json?.dto ?: return@launch
            val activitySpecies =
                activityDTO.configuration.specieCodes
                    ?: emptyList()
            // Removes species the activity does not list; a null specieCodes becomes an empty
            // list, so no species remain. distinctBy keeps the first entry for each duplicated
            // code.
            val filteredSpecies = treeSpecies
                .filter {
                    activitySpecies.contains(it.code)
                }
                .distinctBy { it.code }
            // The list is seeded only when it is empty, so pick timestamps and manual species
            // survive a reload, for example when a cleared search query calls this again;
            // switching to another activity needs OnClearSpeciesList first.
            if (treeSpeciesList.isEmpty()) {
                treeSpeciesList = filteredSpecies.map {
                    TreeSpeciesWrapper(
                        timestamp = -1L,
                        entity = it
                    )
                }.toMutableList()
            }
            // Reorders the list recent-first and persists it; the result replaces the working
            // list, so later index-based writes refer to this order.
            treeSpeciesList = getOrganisedList(treeSpeciesList).toMutableList()

            _chooseTreeSpeciesState.update {
                it.copy(currentActivityId = currentActivityId,
                    speciesList = treeSpeciesList,
                    canAddManualSpecies = activityDTO.configuration.addTreeSpecies,
                    activityType = activityDTO.activityTemplate.activityType,
                    configuration = activityDTO.configuration,
                    someSpeciesHaveNoFormula = filteredSpecies.any { species ->
                        species.agbBiomassFormula.isNullOrBlank()
                    }
                )
            }
        }
    }

    /**
     * Splits the list by timestamp sign: picked entries go newest first, then unpicked ones in
     * alphabetical order of translated name. For example, Oak(-1), Ash(-1), C(500) and D(900) give
     * D, C, Ash, Oak. An entry with a timestamp of exactly 0 is in neither part and is dropped.
     */
    private suspend fun getOrganisedList(databaseList: List<TreeSpeciesWrapper>): List<TreeSpeciesWrapper> {
        val currentLanguage = _chooseTreeSpeciesState.value.currentLanguage
        val organisedByNameList = databaseList
            .filter { it.timestamp < 0L }
            .sortedBy { treeSpecie ->
                getTranslation(
                    treeSpecie.entity.trivialName,
                    currentLanguage
                )
            }
        val organisedByRecentList = databaseList
            .filter { it.timestamp > 0L }
            .sortedByDescending { it.timestamp }
        // Both branches save and then read back, so the caller gets whatever the preferences store
        // returns rather than the list built here; with no recent entries, only the name-sorted
        // part is saved.
        return if (organisedByRecentList.isNotEmpty()) {
            protoPreferences.saveTreeSpeciesList(organisedByRecentList + organisedByNameList)
            protoPreferences.loadTreeSpeciesList()
        } else {
            protoPreferences.saveTreeSpeciesList(organisedByNameList)
            protoPreferences.loadTreeSpeciesList()
        }
    }

    /**
     * Keeps the raw text without parsing; the only check is that required text is not blank, in
     * isAllRequiredDataProvided.
     */
    private fun onManualDiameterChanged(diameter: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(manualDBH = diameter)
            }
        }
    }

    private fun onManualHeightChanged(height: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(manualHeight = height)
            }
        }
    }

    private fun onCommentChanged(comment: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(treeComment = comment)
            }
        }
    }

    /**
     * Stored as a string like the other extra fields, and it counts as missing only when blank.
     */
    private fun onisTreeReplantedChanged(isTreeReplanted: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(isTreeReplanted = isTreeReplanted)
            }
        }
    }

    private fun onisTreeSpotWeededChanged(isTreeSpotWeeded: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(isTreeSpotWeeded = isTreeSpotWeeded)
            }
        }
    }

    /**
     * "N/A" is the unselected value set by clearSpeciesState, and validation treats only that
     * value as a missing health entry.
     */
    private fun onHealthSelected(health: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(treeHealth = health)
            }
        }
    }

    /**
     * Uses the same recent filter and order as getOrganisedList, but works from the in-memory list
     * and persists nothing.
     */
    private fun populateRecentlyUsed() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(
                    recentlyUsedList = treeSpeciesList.filter { service -> service.timestamp > 0L }
                        .sortedByDescending { service -> service.timestamp }
                )
            }
        }
    }

    /**
     * Clears the query and its results without reloading the species, unlike typing a blank query
     * in onSearchStringChanged.
     */
    private fun onClearQuery() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(query = "", searchResultsList = emptyList())
            }
        }
    }

    /**
     * The state holds the new query before onSearch runs, so the filter sees it. A blank query
     * also reloads the species, which moves newly picked entries to the top of the list.
     */
    private fun onSearchStringChanged(query: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(query = query)
            }
            onSearch()
            val queryString = chooseTreeSpeciesState.value.query
            if (queryString.isBlank() || queryString.isEmpty()) {
                getTreeSpecies(chooseTreeSpeciesState.value.currentActivityId)
            }
        }
    }

    /**
     * Looks up the entry by code, not by instance, because the list holds timestamped copies. If
     * the code is not found, the let block is skipped and nothing changes.
     */
    private fun onTreeSpeciesClicked(species: TreeSpeciesWrapper) {
        viewModelScope.launch {
            val timeStamp = System.currentTimeMillis()
            val listItem = treeSpeciesList.find { service ->
                service.entity.code == species.entity.code
            }
            val itemIndex = treeSpeciesList.indexOf(listItem)
            listItem?.let {
                // The new timestamp makes this species recent for the next getOrganisedList or
                // populateRecentlyUsed call.
                val updatedItem = it.copy(timestamp = timeStamp)
                treeSpeciesList[itemIndex] = updatedItem
                // A manual species also fills manualSpecies, and its effect carries the translated
                // name instead of a code, since a manual code is made locally and the UI is told
                // the name instead.
                if (updatedItem.isManual) {
                    _chooseTreeSpeciesState.update { state ->
                        state.copy(
                            selectedSpeciesCode = species.entity.code,
                            selectedSpecieName = getTranslation(
                                species.entity.trivialName,
                                _chooseTreeSpeciesState.value.currentLanguage
                            ),
                            manualSpecies = getTranslation(
                                species.entity.trivialName,
                                _chooseTreeSpeciesState.value.currentLanguage
                            ),
                            selectedBiomassFormula = species.entity.agbBiomassFormula ?: "",
                            showSearchSpeciesBottomSheet = false,
                        )
                    }
                    _chooseTreeSpeciesEffect.send(TreeSpeciesEffect.OnSetManualSpeciesEffect(
                        getTranslation(
                            species.entity.trivialName,
                            _chooseTreeSpeciesState.value.currentLanguage
                        )
                    ))
                } else {
                    _chooseTreeSpeciesState.update { state ->
                        state.copy(
                            selectedSpeciesCode = species.entity.code,
                            selectedSpecieName = getTranslation(
                                species.entity.trivialName,
                                _chooseTreeSpeciesState.value.currentLanguage
                            ),
                            selectedBiomassFormula = species.entity.agbBiomassFormula ?: "",
                            showSearchSpeciesBottomSheet = false
                        )
                    }
                    _chooseTreeSpeciesEffect.send(
                        TreeSpeciesEffect.OnSetSpeciesEffect(
                            species.entity.code
                        )
                    )
                }
            }
        }
    }

    /**
     * Also clears the typed manual name, so reopening the sheet starts empty.
     */
    private fun hideAddSpeciesBottomSheet() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(
                    manualSpecies = "",
                    showAddSpeciesBottomSheet = false
                )
            }
        }
    }

    /**
     * Case-insensitive substring match on the translated name; an empty query contains-matches
     * every entry and returns the whole list.
     */
    private suspend fun filterSpeciesList(query: String) = treeSpeciesList.filter {
        getTranslation(it.entity.trivialName, _chooseTreeSpeciesState.value.currentLanguage)
            .lowercase()
            .contains(query.lowercase())
    }

    private fun onSearch() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                // The filter runs inside the update lambda, which update may run again if another
                // write happens at the same time.
                val filteredList = filterSpeciesList(chooseTreeSpeciesState.value.query)
                it.copy(searchResultsList = filteredList)
            }
        }
    }

    private fun onUserAddedSpeciesChanged(manualSpecies: String) {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(manualSpecies = manualSpecies)
            }
        }
    }

    private fun showSearchSpeciesBottomSheet() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(showSearchSpeciesBottomSheet = true)
            }
        }
    }

    private fun hideSearchSpeciesBottomSheet() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(showSearchSpeciesBottomSheet = false)
            }
        }
    }

    /**
     * Closes the search sheet first so that only one bottom sheet is shown at a time.
     */
    private fun showAddSpeciesBottomSheet() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(
                    showSearchSpeciesBottomSheet = false,
                    showAddSpeciesBottomSheet = true,
                )
            }
        }
    }

    /**
     * hideAddSpeciesBottomSheet launches its own coroutine, which clears manualSpecies. A new
     * manual species is recognised by selectedSpeciesCode, which is set below.
     */
    private fun onAddManualSpecies(manualSpecies: String) {
        viewModelScope.launch {
            hideAddSpeciesBottomSheet()
            // Compares against translated names, ignoring case, so typing "oak" matches an
            // existing "Oak"; in that case nothing is selected and only the sheet is closed.
            val existingSpecies = treeSpeciesList.firstOrNull {
                getTranslation(
                    it.entity.trivialName,
                    _chooseTreeSpeciesState.value.currentLanguage
                ).lowercase() == manualSpecies.lowercase()
            }

            if (existingSpecies == null) {
                val timeStamp = System.currentTimeMillis()
                // The code comes from the typed name, so "Silver Birch" becomes "silver_birch";
                // the name is stored only under "en-GB", and the current timestamp puts the entry
                // first.
                val speciesWrapper = TreeSpeciesWrapper(
                    timestamp = timeStamp,
                    entity = TreeSpecieEntity(
                        -1,
                        manualSpecies.replace(" ", "_").lowercase(),
                        false,
                        0.0,
                        "n/a",
                        mapOf(
                            "en-GB" to manualSpecies
                        ),
                        "n/a",
                        null
                    ),
                    isManual = true
                )
                treeSpeciesList.add(
                    speciesWrapper
                )

                _chooseTreeSpeciesState.update {
                    it.copy(
                        selectedSpeciesCode = speciesWrapper.entity.code,
                        selectedSpecieName = manualSpecies,
                        showAddSpeciesBottomSheet = false,
                        speciesList = treeSpeciesList.sortedByDescending { wrapper -> wrapper.timestamp }
                    )
                }
                _chooseTreeSpeciesEffect.send(
                    TreeSpeciesEffect.OnSetManualSpeciesEffect(manualSpecies)
                )
            }
            _chooseTreeSpeciesState.update {
                it.copy(
                    showAddSpeciesBottomSheet = false,
                )
            }
        }
    }

    /**
     * Runs the same validation as the other finish handlers; a missing field sends the field's key
     * instead of the finish effect.
     */
    private fun onFinishOneTree() {
        viewModelScope.launch {
            val missingRequiredFields = isAllRequiredDataProvided()
            missingRequiredFields?.let {
                _chooseTreeSpeciesEffect.send(
                    TreeSpeciesEffect.OnAllRequiredFieldsNotProvidedEffect(
                        message = it
                    )
                )
            } ?: run {
                _chooseTreeSpeciesEffect.send(TreeSpeciesEffect.OnFinishOneTreeEffect)
            }
        }
    }

    private fun onFinishWholeField() {
        viewModelScope.launch {
            val missingRequiredFields = isAllRequiredDataProvided()
            missingRequiredFields?.let {
                _chooseTreeSpeciesEffect.send(
                    TreeSpeciesEffect.OnAllRequiredFieldsNotProvidedEffect(
                        message = it
                    )
                )
            } ?: run {
                _chooseTreeSpeciesEffect.send(TreeSpeciesEffect.OnFinishWholeFieldEffect)
            }
        }
    }

    private fun onNextTreeClicked() {
        viewModelScope.launch {
            val missingRequiredFields = isAllRequiredDataProvided()
            missingRequiredFields?.let {
                _chooseTreeSpeciesEffect.send(
                    TreeSpeciesEffect.OnAllRequiredFieldsNotProvidedEffect(
                        message = it
                    )
                )
            } ?: run {
                _chooseTreeSpeciesEffect.send(TreeSpeciesEffect.OnNextTreeEffect)
            }
        }
    }

    /**
     * Returns the key of the first missing field, checked in a fixed order from species through
     * isTreeSpotWeeded, or null when nothing is missing. For example, with treeHealth and
     * manualDBH both required, health still "N/A" and DBH blank, the result is "treeHealth".
     */
    private fun isAllRequiredDataProvided(): String? {
        // Get additional data configuration
        val additionalDataConfig: Map<String, String> = getAdditionalDataConfig()
        val requiredAdditionalData =
            additionalDataConfig.filter { (_, value) -> value == "required" }
        // Check for missing species
        val isMissingSpecies =
            chooseTreeSpeciesState.value.selectedSpeciesCode.trim()
                .isEmpty() && chooseTreeSpeciesState.value.manualSpecies.trim()
                .isEmpty()
        if (isMissingSpecies) return "species"

        // Check for missing treeHealth if it's required
        val isMissingTreeHealth =
            chooseTreeSpeciesState.value.treeHealth.trim() == "N/A" &&
                    requiredAdditionalData.containsKey("treeHealth")
        if (isMissingTreeHealth) return "treeHealth"

        // Check for missing manualDBH if it's required
        val isMissingManualDBH =
            chooseTreeSpeciesState.value.manualDBH.trim().isEmpty() &&
                    requiredAdditionalData.containsKey("manualDBH")
        if (isMissingManualDBH) return "manualDBH"

        // Check for missing manualHeight if it's required
        val isMissingManualHeight =
            chooseTreeSpeciesState.value.manualHeight.trim().isEmpty() &&
                    requiredAdditionalData.containsKey("manualHeight")
        if (isMissingManualHeight) return "manualHeight"

        // Check for missing comment if it's required
        val isMissingComment =
            chooseTreeSpeciesState.value.treeComment.trim().isEmpty() &&
                    requiredAdditionalData.containsKey("comment")
        if (isMissingComment) return "comment"

        // Check for missing isTreeReplanted if it's required
        val isMissingTreeReplanted =
            chooseTreeSpeciesState.value.isTreeReplanted.trim().isEmpty() &&
                    requiredAdditionalData.containsKey("isTreeReplanted")
        if (isMissingTreeReplanted) return "isTreeReplanted"

        // Check for missing isTreeSpotWeeded if it's required
        val isMissingTreeSpotWeeded =
            chooseTreeSpeciesState.value.isTreeSpotWeeded.trim().isEmpty() &&
                    requiredAdditionalData.containsKey("isTreeSpotWeeded")
        if (isMissingTreeSpotWeeded) return "isTreeSpotWeeded"

        // All required data is provided
        return null
    }

    /**
     * Empties the list in place, so the next getTreeSpecies reseeds it with every timestamp at -1;
     * the list already saved in preferences is not touched here.
     */
    private fun clearSpeciesList() {
        viewModelScope.launch {
            if (treeSpeciesList.isNotEmpty()) {
                treeSpeciesList.clear()
            }
        }
    }

    /**
     * Reads the language from preferences; sorting, search and selected names all pass it to
     * getTranslation.
     */
    private fun setCurrentLanguage() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(currentLanguage = protoPreferences.getCurrentLanguage())
            }
        }
    }

    /**
     * Resets every field to its default, including treeHealth back to the "N/A" value.
     * treeSpeciesList is not touched, so OnClearSpeciesList is needed too, and currentLanguage
     * must be set again before the next load sorts correctly.
     */
    private fun clearSpeciesState() {
        viewModelScope.launch {
            _chooseTreeSpeciesState.update {
                it.copy(
                    currentLanguage = "",
                    query = "",
                    currentActivityId = 0L,
                    selectedSpeciesCode = "",
                    selectedSpecieName = "",
                    manualSpecies = "",
                    selectedBiomassFormula = "",
                    showSearchSpeciesBottomSheet = false,
                    showAddSpeciesBottomSheet = false,
                    showPauseOrSaveDialog = false,
                    speciesList = emptyList(),
                    treeHealth = "N/A",
                    manualDBH = "",
                    manualHeight = "",
                    treeComment = "",
                    isTreeReplanted = "",
                    isTreeSpotWeeded = "",
                    configuration = null,
                    activityType = "",
                    canAddManualSpecies = false,
                    filterList = emptyList(),
                    searchResultsList = emptyList(),
                    recentlyUsedList = emptyList()
                )
            }

        }
    }
}
