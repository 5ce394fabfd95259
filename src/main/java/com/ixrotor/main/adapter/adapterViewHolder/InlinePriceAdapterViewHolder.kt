package com.ixrotor.main.adapter.adapterViewHolder

import android.view.View

import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlinePriceViewHolder

/**
 * This app's holder for the inline price filter row of the listings; it binds the row as the
 * browse listing holder does.
 */
class InlinePriceAdapterViewHolder(view: View) : InlinePriceViewHolder(view) {
}
