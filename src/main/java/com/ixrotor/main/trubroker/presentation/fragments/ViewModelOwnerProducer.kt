/*
 * Adapts an untyped owner producer so that it yields a ViewModelStoreOwner.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any) : (() -> ViewModelStoreOwner) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner {
        // A produced object that is not a ViewModelStoreOwner makes this cast throw
        // ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }
}
