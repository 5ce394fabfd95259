/*
 * Stands for an empty or loading row in the agency staff list. When it is built with showShimmer
 * true, it starts the shimmer animation once at construction. bind does nothing.
 */
package com.talrinia.pm.agency.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.pm.R
import com.facebook.shimmer.ShimmerFrameLayout

class EmptyAgencyStaffViewHolder(val itemView: View, val showShimmer: Boolean = false) :
    RecyclerView.ViewHolder(itemView) {
    init {
        if (showShimmer)
            (itemView.findViewById<View>(R.id.shimmer_view) as ShimmerFrameLayout).startShimmer()
    }

    fun bind() {

    }
}
