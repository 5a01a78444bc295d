/*
 * Casts a producer's untyped result to a ViewModelStoreOwner and throws when that result is null
 * or not an owner.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
