/*
 * Supplies creation extras for building a view model, trying three sources in order: the given
 * producer, then the owner's default extras, then empty extras.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        val extrasProducerLocal = extrasProducer
        return when {
            extrasProducerLocal != null -> extrasProducerLocal()
            // The lazy owner is resolved here only when no producer was given.
            owner.value is HasDefaultViewModelProviderFactory ->
                (owner.value as HasDefaultViewModelProviderFactory)
                    .defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
