/*
 * Returns a lambda giving the host activity's view-model store, so view models kept there are
 * shared with the activity.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal inline fun Fragment.HomeFragmentStoreProducer7(): () -> ViewModelStore =
    { requireActivity().viewModelStore }
