/*
 * Builds the creation extras for activity-scoped ViewModels, using the caller's producer if one is
 * given and otherwise the host activity's defaults.
 */
package org.soldenex.soldenex.ui.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is detached, so call this only while it is attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
