/*
 * Subclasses HorizontalItemViewHolder with no members of its own, passing the item view straight
 * through.
 */
package com.ixrotor.main.adapter.adapterViewHolder

import android.view.View

import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.HorizontalItemViewHolder

class AppHorizontalItemViewHolder(itemView: View) : HorizontalItemViewHolder(itemView) {

}
