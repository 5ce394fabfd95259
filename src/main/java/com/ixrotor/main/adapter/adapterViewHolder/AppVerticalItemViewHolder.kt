/*
 * An open, empty subclass of VerticalItemViewHolder that passes the item view on and can itself be
 * extended.
 */
package com.ixrotor.main.adapter.adapterViewHolder

import android.view.View

import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.VerticalItemViewHolder

open class AppVerticalItemViewHolder (itemView: View) : VerticalItemViewHolder(itemView) {

}
