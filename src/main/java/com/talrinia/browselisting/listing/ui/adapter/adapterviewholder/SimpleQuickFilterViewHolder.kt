/*
 * Renders one quick-filter chip. Its background, font, trailing chevron and text color all switch
 * on the item's selected flag.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem

class SimpleQuickFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvQuickFilter: TextView = view.findViewById(R.id.tv_quick_filter)

    /**
     * Each attribute is set in both the selected and unselected branch, so a recycled holder shows
     * no styling left over from its previous item.
     */
    fun bind(quickFilter: SimpleQuickFilterItem) {
        tvQuickFilter.text = quickFilter.displayValue
        tvQuickFilter.background = ContextCompat.getDrawable(
            itemView.context, if (quickFilter.isSelected) {
                R.drawable.quick_filter_selected_background
            } else {
                R.drawable.quick_filter_unselected_background
            }
        )

        tvQuickFilter.typeface =
            ResourcesCompat.getFont(
                itemView.context, if (quickFilter.isSelected) {
                    R.font.empg_bold
                } else {
                    R.font.empg_regular
                }
            )

        // The drawable goes in the relative end slot, so the chevron sits after the text in both
        // left-to-right and right-to-left layouts. Green marks a selected chip and grey an
        // unselected one.
        if (quickFilter.isSelected) {
            tvQuickFilter.let {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_green, 0)
            }
        } else {
            tvQuickFilter.let {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_grey_filter, 0)
            }
        }

        tvQuickFilter.setTextColor(ContextCompat.getColor(
            itemView.context, if (quickFilter.isSelected) {
            R.color.selected_item_text_color
        } else {
            R.color.unselected_item_text_color

        }))
    }


}
