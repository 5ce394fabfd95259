/*
 * Supplies CreationExtras: the given producer's result when non-null, otherwise the lazily
 * resolved owner's default extras if it has a default factory, else CreationExtras.Empty. The
 * owner is resolved only on that fallback.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Default [CreationExtras] for a [Fragment].
 */
class ExtrasOrDefaultProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value
        .let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
