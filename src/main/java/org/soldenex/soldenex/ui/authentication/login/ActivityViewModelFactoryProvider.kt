/*
 * Supplies the host activity's default ViewModel factory, so a fragment can create ViewModels
 * through its activity rather than itself.
 */
package org.soldenex.soldenex.ui.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
