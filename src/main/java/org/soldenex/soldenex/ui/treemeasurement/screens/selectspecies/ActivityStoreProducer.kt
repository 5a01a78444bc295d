/*
 * Returns the host activity's ViewModelStore, so ViewModels stored there outlive this fragment.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
