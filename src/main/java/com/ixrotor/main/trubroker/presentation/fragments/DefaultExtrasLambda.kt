/*
 * Supplies the CreationExtras used to create a view model. The caller's producer comes first; if
 * there is none, the owner's default extras are used, and if the owner has no default factory, an
 * empty set.
 */
package com.ixrotor.main.trubroker.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer falls through here; otherwise its extras are returned at once and
        // the lazy owner is never resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners that don't implement HasDefaultViewModelProviderFactory contribute no extras, so
        // creation proceeds with CreationExtras.Empty.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
