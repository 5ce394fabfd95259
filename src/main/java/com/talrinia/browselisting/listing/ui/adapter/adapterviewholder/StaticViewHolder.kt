/*
 * Holds a static row view with no fields or binding logic.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StaticViewHolder(view: View) : RecyclerView.ViewHolder(view)
