package org.soldenex.soldenex.ui.adhoc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default view model factory of the activity hosting [thisActivityViewModels].
 */
class ActivityDefaultViewModelFactory(private val thisActivityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked while it is attached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
