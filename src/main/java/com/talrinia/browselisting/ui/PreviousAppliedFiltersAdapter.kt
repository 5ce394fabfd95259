/*
 * Shows a list of previously applied filters as toggleable chips and tracks which are selected by
 * flipping the isChecked flag on the items of the list it was given. A tap on a row toggles that
 * item's flag and asks the RecyclerView to redraw the row, which calls onBindViewHolder again so
 * bind repaints the chip from the new flag. getActiveFilters reads the same items, so it returns
 * whatever the user has toggled on at the moment it is called.
 */
package com.talrinia.browselisting.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.model.PreviousAppliedFilter

/**
 *Recycler view adapter for displaying previously applied filters.
 * */
class PreviousAppliedFiltersAdapter(private val filters: List<PreviousAppliedFilter>) :
    RecyclerView.Adapter<PreviousAppliedFiltersAdapter.PreviousAppliedFilterViewHolder>() {

    /*Returns the filters that are currently checked.*/
    fun getActiveFilters() = filters.filter { it.isChecked }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: PreviousAppliedFilterViewHolder, position: Int) {

        // The listener is set on every bind, replacing any listener left from the row's previous
        // item when the holder is recycled.
        holder.itemView.setOnClickListener {
            filters[position].isChecked = !filters[position].isChecked
            // Triggers a rebind of this position so the background, icon and text color follow the
            // new state.
            notifyItemChanged(position)
        }

        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreviousAppliedFilterViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_previous_applied_filter, parent, false)
        return PreviousAppliedFilterViewHolder(v)
    }

    inner class PreviousAppliedFilterViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val llFilterContainer = v.findViewById<LinearLayout>(R.id.ll_chip_container)
        private val tvFilter = v.findViewById<TextView>(R.id.tv_filter)
        private val ivCheck = v.findViewById<ImageView>(R.id.iv_check)

        /**
         * Checked items get the active background, icon and text color, and unchecked ones get the
         * inactive set; the safe calls skip any view missing from the layout.
         */
        fun bind(previousAppliedFilter: PreviousAppliedFilter) {
            llFilterContainer?.background =
                if (previousAppliedFilter.isChecked)
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.applied_filter_active_chip_background
                    )
                else
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.applied_filter_inactive_chip_background
                    )

            ivCheck?.setImageResource(
                if (previousAppliedFilter.isChecked) R.drawable.ic_applied_filter_active_icon else
                    R.drawable.ic_applied_filter_inactive_icon
            )

            tvFilter?.apply {
                text = previousAppliedFilter.filter
                setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (previousAppliedFilter.isChecked) R.color.applied_filter_active_chip_text_color else
                            R.color.applied_filter_inactive_chip_text_color
                    )
                )
            }
        }
    }
}
