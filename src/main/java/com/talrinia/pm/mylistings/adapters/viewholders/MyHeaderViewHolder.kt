/*
 * Holds a header row of the sticky-header grid and exposes its label TextView for the caller to
 * fill.
 */
package com.talrinia.pm.mylistings.adapters.viewholders

import android.view.View
import android.widget.TextView
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.talrinia.pm.R

class MyHeaderViewHolder(itemView: View) :
    StickyHeaderGridAdapter.HeaderViewHolder(itemView) {
    val header: TextView = itemView.findViewById(R.id.label)

}
