/*
 * Returns the hosting activity's view model store, so resulting view models live as long as that
 * activity.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
