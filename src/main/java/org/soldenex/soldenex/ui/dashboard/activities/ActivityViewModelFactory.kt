package org.soldenex.soldenex.ui.dashboard.activities

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Returns the default [ViewModelProvider.Factory] of the activity
     * hosting the fragment, for activity-scoped view models.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
