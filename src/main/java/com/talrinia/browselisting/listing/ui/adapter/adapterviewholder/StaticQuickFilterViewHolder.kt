/*
 * Holds a static quick-filter row view; it has no fields or binding.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StaticQuickFilterViewHolder(view: View) : RecyclerView.ViewHolder(view)
