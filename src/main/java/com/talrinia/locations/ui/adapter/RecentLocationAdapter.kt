/*
 * Shows at most ten recent locations as tappable chips, each titled in the adapter's language.
 * Tapping a chip passes its location to the callback; when the callback returns true, the row is
 * announced as removed and, if the recent list is empty by then, the supplied header and divider
 * views are hidden. updateList replaces the whole list and redraws every row.
 */
package com.talrinia.locations.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.ui.viewholder.LocationChipViewHolder

class RecentLocationAdapter(
    var recentLocations: List<LocationInfo>,
    val callback: CallbackAddLocationChip,
    val languageEnum: LanguageEnum,
    var header: AppCompatTextView,
    var divider: View
) :
    RecyclerView.Adapter<LocationChipViewHolder>() {

    override fun getItemCount(): Int {
        // Caps the rows at ten: with 14 recent locations only the first 10 appear, and with 3 all
        // 3 appear.
        return Math.min(10, recentLocations.size)
    }

    fun updateList(locations: List<LocationInfo>) {
        recentLocations = locations
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationChipViewHolder, position: Int) {
        val title = recentLocations?.get(holder.adapterPosition)?.getTitle(languageEnum.value)
        // A location with no title binds as an empty string.
        holder.bind(title ?: "")
        holder.tvLocationName.setOnClickListener {
            // Ignores taps that arrive after the row has already left the adapter.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val item = recentLocations[holder.adapterPosition]
                if (callback.addSelectedLocation(item)) {
                    if (recentLocations.isEmpty()) {
                        header.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                    notifyItemRemoved(holder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationChipViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_location_chip, parent, false)
        return LocationChipViewHolder(view)
    }
}
