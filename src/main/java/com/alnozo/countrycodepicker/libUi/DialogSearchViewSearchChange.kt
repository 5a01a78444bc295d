package com.alnozo.countrycodepicker.libUi

import androidx.compose.runtime.MutableState

/**
 * Updates the search value of the dialog's search view.
 */

internal class DialogSearchViewSearchChange (private val searchValue:MutableState<String>) :(String)->Unit{
    override fun invoke(it: String) {
        // Writing the state recomposes its readers, so results update on each keystroke.
        searchValue.value = it
    }
}
