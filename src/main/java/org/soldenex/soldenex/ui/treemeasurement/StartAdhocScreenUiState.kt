/*
 * State held in the ViewModel's StateFlow. It defaults to an id of 0L and an empty treeType.
 */
package org.soldenex.soldenex.ui.treemeasurement

data class StartAdhocScreenUiState(
    var adhocActivityId: Long =0L,
    var treeType :String = ""
)
