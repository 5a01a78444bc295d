/*
 * Supplies view model creation extras, preferring the caller's producer and otherwise the hosting
 * activity's defaults.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is read at call time, so a detached fragment throws here.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
