/*
 * Gives the host activity's ViewModelStore, so ViewModels are scoped to the activity rather than
 * the fragment.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ReUploadFragmentActivityStoreProducer(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore =
        thisActivityViewModels.requireActivity().viewModelStore
}
