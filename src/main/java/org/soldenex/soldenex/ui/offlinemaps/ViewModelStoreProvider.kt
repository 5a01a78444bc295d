/*
 * Returns the view model store of a lazily resolved owner; the owner is first resolved on the
 * first call, not at construction.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
