/*
 * Hands out the host activity's default ViewModel factory, read each time it is invoked.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * Throws if the fragment is not attached to an activity.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

}
