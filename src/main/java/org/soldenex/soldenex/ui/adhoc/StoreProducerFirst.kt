/*
 * Returns the host activity's ViewModelStore, scoping resulting ViewModels to the activity rather
 * than the fragment.
 */
package org.soldenex.soldenex.ui.adhoc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class StoreProducerFirst(private val fragment: Fragment) : () -> ViewModelStore {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
