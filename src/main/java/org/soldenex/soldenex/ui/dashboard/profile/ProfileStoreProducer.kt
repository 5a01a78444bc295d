/*
 * Provides the ViewModelStore of a lazily resolved owner, which is created on the first invoke and
 * reused after that.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ProfileStoreProducer(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : kotlin.Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
