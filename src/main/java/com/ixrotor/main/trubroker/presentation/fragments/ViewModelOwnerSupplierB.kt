/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner on each call. A non-owner value
 * fails with ClassCastException.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplierB(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
