package com.ixrotor.main.browselisting.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner produced for a `by viewModels()` delegate.
 */
class OwnerProducerProviderB(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException if the producer gives something that is not a
        // ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
