package com.talrinia.locations.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.R

/**
 * Rows of the neighbourhood list: String entries are section headers, LocationInfo entries are
 * locations the user ticks on or off. A tap flips the row and reports it to the listener, which
 * keeps the selected list; rows already in that list (same location id) show ticked.
 */
class NeighbourhoodListAdapter(
    private val dataList: List<Any>,
    private val selectedList: List<LocationInfo>,
    private val language: String,
    private val listener: OnAreaInfoSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAreaInfoSelectedListener {
        fun onAreaInfoSelected(locationInfo: LocationInfo, isSelected: Boolean)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int =
        if (dataList[position] is LocationInfo) TYPE_ITEM else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.section_item, parent, false))
        } else {
            ItemViewHolder(inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is HeaderViewHolder) {
            holder.title.text = item as String
            // The first section needs no divider above it.
            holder.divider?.visibility = if (position == 0) View.GONE else View.VISIBLE
        } else if (holder is ItemViewHolder) {
            val locationInfo = item as LocationInfo
            holder.title.text = locationInfo.getTitle(language)
            holder.title.isChecked = selectedList.any { it.locationId == locationInfo.locationId }
            holder.itemView.setOnClickListener {
                holder.title.toggle()
                listener.onAreaInfoSelected(locationInfo, holder.title.isChecked)
            }
        }
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.header_text_tv)
        val divider: View? = view.findViewById(R.id.group_divider)
    }

    private class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CheckedTextView = view.findViewById(android.R.id.text1)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
