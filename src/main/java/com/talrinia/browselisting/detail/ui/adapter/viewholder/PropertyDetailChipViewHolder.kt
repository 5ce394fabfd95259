/*
 * Binds one property detail chip, showing a title from a string resource, an icon drawable before
 * the text, and a "new" label only when the chip is new.
 */
package com.talrinia.browselisting.detail.ui.adapter.viewholder

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyDetailChip

class PropertyDetailChipViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    private val tvTitle: TextView = view.findViewById(R.id.tv_title)
    private val tvNew: TextView = view.findViewById(R.id.tv_new)

    fun bind(propertyDetailChip: PropertyDetailChip) {
        // GONE rather than INVISIBLE, so a chip that is not new leaves no empty space for the
        // label.
        tvNew.visibility = if (propertyDetailChip.isNew) View.VISIBLE else View.GONE
        tvTitle.text = itemView.context.getString(propertyDetailChip.titleResId)
        // The relative start slot puts the icon on the left in left-to-right layouts and on the
        // right in right-to-left ones, sized to the drawable's own bounds.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(itemView.context, propertyDetailChip.imageResId),
            null,
            null,
            null
        )
    }
}
