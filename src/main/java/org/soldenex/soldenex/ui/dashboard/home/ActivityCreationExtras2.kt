/*
 * Produces creation extras lazily, using the optional producer first and otherwise the host
 * activity's default extras.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras2(private val extrasProducer: (() -> CreationExtras?)?, private val fragment : Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Any null result falls back; requireActivity throws if detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
