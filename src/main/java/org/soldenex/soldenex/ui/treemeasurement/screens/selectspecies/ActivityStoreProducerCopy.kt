/*
 * Hands out the activity's ViewModelStore, letting fragments of one activity share ViewModels.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerCopy(private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
