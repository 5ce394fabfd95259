/*
 * Shows recently searched locations as a horizontal list inside a row, with a header and divider
 * that hide when there are none. The adapter is created on the first bind with the header and
 * divider views and is reused afterwards through updateList, so later binds change only its data.
 */
package com.talrinia.locations.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.ui.adapter.RecentLocationAdapter

class RecentSearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rvRecentLocations: RecyclerView = itemView.findViewById(R.id.rv_recent_locations)
    private var recentLocationAdapter: RecentLocationAdapter? = null
    private val header: AppCompatTextView = itemView.findViewById(R.id.textView)
    private val divider: View = itemView.findViewById(R.id.divider_recents)

    fun bind(
        locations: List<LocationInfo>,
        callback: CallbackAddLocationChip,
        languageEnum: LanguageEnum
    ) {
        if (recentLocationAdapter == null)
            recentLocationAdapter =
                RecentLocationAdapter(locations, callback, languageEnum, header, divider)
        else
            recentLocationAdapter?.updateList(locations)

        if (locations.isEmpty()) {
            header.visibility = View.GONE
            divider.visibility = View.GONE
        }
            else {
            header.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }

        // Zero or one location uses the singular title; two or more use the plural.
        if (locations.size > 1)
            header.text = rvRecentLocations.context.getString(R.string.recently_searched_locations)
        else
            header.text = rvRecentLocations.context.getString(R.string.recently_searched_location)
        // A new horizontal layout manager and the same adapter instance are attached on every
        // bind.
        rvRecentLocations.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rvRecentLocations.adapter = recentLocationAdapter
    }
}
