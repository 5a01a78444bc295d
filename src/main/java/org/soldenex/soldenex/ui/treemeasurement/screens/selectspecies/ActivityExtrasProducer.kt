/*
 * Supplies the CreationExtras used when creating a ViewModel, falling back to the host activity's
 * defaults.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A given producer always wins; requireActivity throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
    fragment.requireActivity().defaultViewModelCreationExtras
}
