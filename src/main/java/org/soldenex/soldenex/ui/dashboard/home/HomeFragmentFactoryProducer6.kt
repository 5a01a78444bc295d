/*
 * Returns a lambda that reads the host activity's default view-model factory when invoked, so it
 * fails if the fragment is detached then.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal inline fun Fragment.HomeFragmentFactoryProducer6(): () -> ViewModelProvider.Factory =
    { requireActivity().defaultViewModelProviderFactory }
