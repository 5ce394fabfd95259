/*
 * Horizontal LinearLayoutManager whose layout is not reversed.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FatCardLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Turning auto-measure off makes RecyclerView size itself through the layout manager's default
     * measure from the parent specs, not from measured children.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }
}
