/*
 * Wraps an owner producer and calls it again on every invoke, so the owner is looked up each time
 * it is asked for.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
