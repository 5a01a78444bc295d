/*
 * Returns the host activity's default ViewModel factory, read again each time it is invoked;
 * requireActivity throws when no activity is attached.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ReUploadFragmentFactoryProducer(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity()
            .defaultViewModelProviderFactory
}
