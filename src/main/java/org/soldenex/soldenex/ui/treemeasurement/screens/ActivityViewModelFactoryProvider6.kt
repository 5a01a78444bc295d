/*
 * Lazily yields the host activity's default view-model factory when invoked.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider6(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved on each call, so the fragment must be attached then; requireActivity throws
     * otherwise.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
