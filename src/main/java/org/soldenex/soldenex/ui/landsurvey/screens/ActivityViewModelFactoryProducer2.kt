/*
 * Hands a view model lookup the hosting activity's default factory, read at each call rather than
 * at construction.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityViewModelFactoryProducer2(
    private val fragment: Fragment
) : () -> Factory {
    override fun invoke(): Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
