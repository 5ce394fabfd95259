package com.talrinia.browselisting.listing.ui.fragment

/**
 * Told when an adapter adds or removes an item.
 */
interface AdapterCallback<T> {
    fun onItemAdded(item: T, requiresCutoffCalculation: Boolean, isItemAdded: Boolean)

    fun onItemRemoved(item: T, isItemRemoved: Boolean)
}
