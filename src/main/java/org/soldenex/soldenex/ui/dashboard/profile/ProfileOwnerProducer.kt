/*
 * Forwards to another ViewModelStoreOwner producer, calling it again on each invoke without
 * caching the result.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.lifecycle.ViewModelStoreOwner

private class ProfileOwnerProducer(
    private val ownerProducer: kotlin.Function0<ViewModelStoreOwner>,
) : kotlin.Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
