/*
 * Shows the selected locations as removable chips, newest first, followed by a single clear button
 * row unless the adapter is used in onboarding. Every change to the selection goes through
 * listItems, and most of them then ask the callback for popular locations based on the current
 * selection. Removing one chip and clearing all chips are both handed to the callback, which is
 * expected to call back into removeItem or removeAllItems.
 */
package com.talrinia.locations.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.ui.viewholder.ChipViewHolder
import com.talrinia.locations.ui.viewholder.ClearViewHolder

class SelectedLocationAdapter(
    var callback: CallbackAddLocationChip,
    var languageEnum: LanguageEnum,
    var isFromOnBoarding: Boolean,
    var reloadPopularOnLocationSelection: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_CHIP = 0
    private val TYPE_CLEAR = 1
    /**
     * Current selection in display order, with the most recently added location at index 0.
     */
    var listItems: ArrayList<LocationInfo> = arrayListOf()
    var recentsList: ArrayList<LocationInfo> = arrayListOf()

    private fun updatePopularLocations() {
        callback.getPopularLocations(listItems, 0)
    }

    fun addItem(locationInfo: LocationInfo) {
        if (!listItems.contains(locationInfo)) {
            listItems.add(0, locationInfo)
            notifyItemInserted(0)
        }
    }

    fun addItems(locationInfo: List<LocationInfo>) {
        // Keeps only the locations that also appear in the new list, then prepends the missing
        // ones. For [A, B] and the input [B, C, D], A is dropped, leaving [B]; then C and D are
        // each inserted at index 0, giving [D, C, B].
        listItems.removeAll(removeLocations(locationInfo))
        notifyDataSetChanged()
        if (locationInfo.isNotEmpty()) {
            for (i in locationInfo.indices) {
                if (!listItems.contains(locationInfo[i])) {
                    addItem(locationInfo[i])
                }
            }
        }
        if (reloadPopularOnLocationSelection) updatePopularLocations()
    }

    /**
     * The clear row adds one extra position: 3 selected locations outside onboarding give 4 rows,
     * while an empty selection gives 0 rows and no clear button.
     */
    override fun getItemCount() = when {
        listItems.size == 0 -> 0
        else -> {
            if (!isFromOnBoarding) listItems.size + 1 else listItems.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position holds the clear button only outside onboarding; in onboarding every
        // row is a chip.
        return when {
            (position == itemCount - 1 && !isFromOnBoarding) -> TYPE_CLEAR
            else -> TYPE_CHIP
        }
    }

    fun getSelectedCityList(): List<LocationInfo> {

        return listItems
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChipViewHolder) {
            val locationInfo = listItems[holder.bindingAdapterPosition]
            holder.tvTitle.text =
                listItems[holder.bindingAdapterPosition].getTitle(languageEnum.value)
            val imageId = listItems[holder.bindingAdapterPosition].completionStatusStringForLocation

            // The completion label shows only when a status resource exists and the level parses
            // to 3 or more; a blank or non-numeric level counts as -1, so it hides the label.
            if (imageId != -1 && (locationInfo.level?.takeIf { it.isNotBlank() }?.toIntOrNull()
                    ?: -1) >= 3
            ) {
                holder.tvCompletionStatus.visibility = View.VISIBLE
                holder.tvCompletionStatus.text = holder.tvCompletionStatus.context.getString(imageId)
            } else {
                holder.tvCompletionStatus.visibility = View.GONE
            }
            holder.btnCross.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The chip is not removed here; the callback decides what happens and may call
                    // removeItem.
                    callback.removeSelectedLocation(listItems[holder.bindingAdapterPosition])
                }
            }

        } else if (holder is ClearViewHolder) {
            if (listItems.isNotEmpty()) {
                holder.tvTitle.visibility = View.VISIBLE
                // The button reads "clear all" text for two or more chips and "clear" text for a
                // single chip.
                if (listItems.size > 1) holder.tvTitle.text = holder.tvTitle.context.getString(R.string.clear_all_text)
                else holder.tvTitle.text = holder.tvTitle.context.getString(R.string.clear_text)
            } else {
                holder.tvTitle.visibility = View.GONE
            }
            holder.tvTitle.setOnClickListener {
                resetList()
                holder.tvTitle.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CLEAR -> {
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.selected_location_clear_btn, parent, false)
                ClearViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_location_selected_chip_item, parent, false)
                ChipViewHolder(view)
            }
        }
    }

    fun removeAllItems() {
        removeAllItems(listItems)
    }

    fun removeAllItems(locationInfo: ArrayList<LocationInfo>) {
        // Matches entries by locationId rather than by equality, so a different LocationInfo
        // object with the same id is still removed.
        listItems.removeAll { item -> locationInfo.any {
            it.locationId == item.locationId
        } }
        updatePopularLocations()
        notifyDataSetChanged()
    }

    fun removeItem(locationInfo: LocationInfo) {
        // The index is read before removal so the removed row's position can be reported to
        // RecyclerView.
        val location: Int = listItems.indexOf(locationInfo)
        listItems.remove(locationInfo)
        updatePopularLocations()
        if (listItems.size == 0) {
            // Once the list is empty, the clear row vanishes too, so the whole list is refreshed.
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(location)
            // Rebinds the clear row, whose label may change from "clear all" to "clear".
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Returns the current entries that are missing from the given list, keeping their order;
     * addItems uses it to drop them.
     */
    fun removeLocations(locationInfo: List<LocationInfo>): ArrayList<LocationInfo> {
        val arrayList = ArrayList<LocationInfo>()
        for (i in listItems.indices) {
            if (!locationInfo.contains(listItems[i])) {
                arrayList.add(listItems[i])
            }
        }
        return arrayList
    }

    fun resetList() {
        if (listItems.isNotEmpty()) {
            // The list is handed to the callback rather than cleared here.
            callback!!.removeAllSelectedLocations(listItems)
            notifyDataSetChanged()
        }
    }

    fun updateRecentsList(list: ArrayList<LocationInfo>) {
        // Replaces the contents of the existing recentsList instance instead of assigning a new
        // list.
        recentsList.clear()
        recentsList.addAll(list)
    }

}
