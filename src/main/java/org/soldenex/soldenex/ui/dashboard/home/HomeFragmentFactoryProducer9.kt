/*
 * Returns a lambda that reads the host activity's default view-model factory only when called, not
 * at creation.
 */
package org.soldenex.soldenex.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal inline fun Fragment.HomeFragmentFactoryProducer9(): () -> ViewModelProvider.Factory =
    { requireActivity().defaultViewModelProviderFactory }
