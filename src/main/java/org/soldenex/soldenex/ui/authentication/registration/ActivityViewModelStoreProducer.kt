/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it outlive any one fragment
 * and are shared with that activity.
 */
package org.soldenex.soldenex.ui.authentication.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
