/*
 * Supplies the host activity's default ViewModel factory as a callable.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProducerFirst(private val fragment: Fragment) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException when the fragment has no attached activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
