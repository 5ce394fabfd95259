/*
 * Reads viewModelStore from the owner behind the Lazy. The owner is resolved on the first
 * invocation, not when this supplier is built.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplierB(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
