/*
 * Fills a RecyclerView with one text chip per string in the given list, in list order, with no
 * click handling or selection state.
 */
package com.talrinia.browselisting.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R

class SaveSearchFilterChipAdapter(val filters: List<String>) :
    RecyclerView.Adapter<SaveSearchFilterChipAdapter.SaveSearchFilterChipViewHolder>() {

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: SaveSearchFilterChipViewHolder, position: Int) {

        holder.tvFilter?.text = filters[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SaveSearchFilterChipViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_save_search_filter_chip, parent, false)
        return SaveSearchFilterChipViewHolder(v)
    }

    /**
     * The holder only looks up the chip's text view; it stays null if the layout lacks that id,
     * and onBindViewHolder then leaves the row untouched.
     */
    inner class SaveSearchFilterChipViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var tvFilter: TextView? = v.findViewById(R.id.tv_filter)
    }
}
