/*
 * Acts as the factory-producer function for view model lookups. It picks a
 * ViewModelProvider.Factory from a lazily resolved store owner, or from the fragment when the
 * owner has no default factory.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Prefer the owner's default factory, otherwise use the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the delegate here means the owner is resolved only when a factory is first
        // requested, not when this provider is built.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
