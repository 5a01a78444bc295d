/*
 * Gives the host activity's ViewModelStore, making ViewModels stored through it shared at activity
 * scope.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerTertiary(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
