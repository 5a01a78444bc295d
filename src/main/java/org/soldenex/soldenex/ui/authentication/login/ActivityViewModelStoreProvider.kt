/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live as long as
 * the activity and are shared with its fragments.
 */
package org.soldenex.soldenex.ui.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
