/*
 * Shows a single heading line, taken either from a StringItemModel or from a plain string.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.StringItemModel

class SimpleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvHeading: TextView = itemView.findViewById(R.id.tv_heading)

    fun bindData(itemModel: StringItemModel) {
        tvHeading.text = itemModel.stringItem
    }

    /**
     * This overload lets callers bind a title without wrapping it in a StringItemModel first.
     */
    fun bindData(title: String) {
        tvHeading.text = title
    }
}
