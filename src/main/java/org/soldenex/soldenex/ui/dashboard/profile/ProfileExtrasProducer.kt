/*
 * Supplies the CreationExtras used when a view model is created: extras from the caller's producer
 * win, and otherwise the owner's defaults are used.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ProfileExtrasProducer(
    private val extrasProducer: kotlin.Function0<CreationExtras?>?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : kotlin.Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall through to the owner.
        val suppliedExtras: CreationExtras? = extrasProducer?.invoke()
        if (suppliedExtras != null) {
            return suppliedExtras
        }
        // Reading the lazy value here resolves the owner only when no extras were supplied.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        return when {
            // Owners without a default factory get empty extras instead of an error.
            owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
