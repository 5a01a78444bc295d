/*
 * Yields the host activity's ViewModelStore so stored ViewModels are activity-scoped;
 * Function0<ViewModelStore> equals () -> ViewModelStore.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerSecondary(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
