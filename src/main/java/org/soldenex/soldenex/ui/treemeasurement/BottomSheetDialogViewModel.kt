/*
 * Loads a forest inventory through TMRepository, then looks up its activity in dbMainRepository to
 * read the template's measurement type. The results go into plain fields, not observable state.
 * activityId sits in the companion object, so every instance shares it and it outlives any one
 * ViewModel. Both public loaders launch coroutines and return at once, so the fields are set only
 * after the coroutine finishes.
 */
package org.soldenex.soldenex.ui.treemeasurement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.soldenex.soldenex.models.Activity
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.tm_repository.TMRepository
import org.soldenex.soldenex.util.IDispatcherProvider

@HiltViewModel
class BottomSheetDialogViewModel @Inject constructor (
    private val dispatcher: IDispatcherProvider,
    private val dbMainRepository : IDBMainRepository,
    private val TMRepository: TMRepository

    ) : ViewModel() {

        private val _adhocOneTreeActivity = MutableLiveData<Activity>()
        val adhocOneTreeActivity: LiveData<Activity> = _adhocOneTreeActivity

        var adhocScreenUiState: MutableStateFlow<StartAdhocScreenUiState> =
            MutableStateFlow(
                StartAdhocScreenUiState()
            )
            private set

        /**
         * Assigns a copy with adhocActivityId set to zero and treeType unchanged, so collectors
         * receive a new state object.
         */
        fun resetAdhocActivityIdFlow() {
            adhocScreenUiState.value = adhocScreenUiState.value.copy(
                adhocActivityId = 0L,
            )
        }

        fun initForestInventory(inventoryId: Long) {
            viewModelScope.launch {
               initForestInventoryVariables( inventoryId)
            }
        }

        /**
         * Order matters: activityId must be stored before the activity lookup, which reads it back
         * with !!. If it is null, that line throws.
         */
        private suspend fun initForestInventoryVariables(inventoryId: Long) {
            val forestInventoryEntity = TMRepository.getForestInventory(inventoryId)
            BottomSheetDialogViewModel.activityId = forestInventoryEntity.activityId
            this.forestInventoryId = forestInventoryEntity.forestInventoryId

            val activityEntity = dbMainRepository.getActivityEntity(BottomSheetDialogViewModel.activityId!!)
            // This stays null when the template has no configuration.
            treeType =
                activityEntity.template.templateConfiguration?.measurementType

        }

        fun clearForestInventoryAndStartNewOne(inventoryId: Long, activityId: Long) {
            // Runs on the io dispatcher, while initForestInventory uses viewModelScope's default
            // main dispatcher. The repository returns the new inventory's id, which is then loaded
            // in the same way.
            viewModelScope.launch (dispatcher.io) {
                val forestInventoryId= this@BottomSheetDialogViewModel.TMRepository.deleteForestInventoryAndStartNewOne(inventoryId,activityId)
                initForestInventoryVariables(forestInventoryId)
            }
        }


    companion object{
        var activityId: Long? = null
    }

    /**
     * These stay null until the first inventory load completes.
     */
    var forestInventoryId: Long? = null
    var treeType: String? = null

}
