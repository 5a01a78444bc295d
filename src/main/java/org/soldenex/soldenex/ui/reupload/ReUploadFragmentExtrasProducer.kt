/*
 * Supplies ViewModel creation extras from the caller's producer, falling back to the host
 * activity's defaults.
 */
package org.soldenex.soldenex.ui.reupload

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ReUploadFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * The activity defaults are used when the producer is null or returns null.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
