/*
 * Shows a list of nearby places as data-bound rows and reports which row the user taps. Every row
 * binding receives the same ObservableInt for the selected position, so a tap changes one shared
 * value rather than per-row state. A row tap first marks that position as selected, then forwards
 * the position and its NearbyData to the optional listener. The icon for each row is picked from
 * the place's first matched category.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.RowPlacesListItemBinding
import com.talrinia.common.enums.PlaceType
import com.talrinia.common.model.api7.NearbyData

class NearbyAdapter(
    private val nearbyDataList: List<NearbyData>,
    val onClickListener: OnClickListener?
) : RecyclerView.Adapter<NearbyAdapter.NearbyViewHolder>() {

    /**
     * Shared by all bound rows, so a set() reaches them through data binding rather than through
     * adapter notify calls; DEFAULT_POSITION (-1) means no row is selected.
     */
    private val selectedPosition = ObservableInt(DEFAULT_POSITION)

    companion object {
        const val DEFAULT_POSITION = -1
    }

    /**
     * Only the first entry of matchedCategories is compared; a value outside these four cases
     * leaves nearbyImage as it was set before on this binding.
     */
    private fun setNearbyImage(holder: NearbyViewHolder, position: Int) {
        when (nearbyDataList[position].matchedCategories[0]) {
            PlaceType.SCHOOL.value -> {
                holder.binding.nearbyImage = R.drawable.v_schools_large
            }
            PlaceType.HOSPITAL.value -> {
                holder.binding.nearbyImage = R.drawable.v_hospitals_large
            }
            PlaceType.PARKS.value -> {
                holder.binding.nearbyImage = R.drawable.v_parks_large
            }
            PlaceType.RESTAURANT.value -> {
                holder.binding.nearbyImage = R.drawable.v_restaurants_large
            }
        }
    }

    override fun getItemCount(): Int {
        return nearbyDataList.size
    }

    /**
     * Unchecking always clears the selection, whichever position is passed in.
     */
    fun setItemChecked(position: Int, checked: Boolean):Unit {
        if(checked) {
            selectedPosition.set(position)
        }else{
            selectedPosition.set(DEFAULT_POSITION)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<RowPlacesListItemBinding>(
                inflater,
                R.layout.row_places_list_item,
                parent,
                false
            )
        return NearbyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        holder.binding.nearbyInfo = nearbyDataList[position]
        holder.binding.currentPosition = position
        // The same instance goes to every row, so the layout can compare it with currentPosition.
        holder.binding.selectedPosition = selectedPosition
        setNearbyImage(holder, position)
        // The position captured here is the one from this bind; selection is updated before the
        // listener runs.
        holder.binding.nearbyRow.setOnClickListener {
            setItemChecked(position, true)
            onClickListener?.onItemClick(position, nearbyDataList[position])
        }
    }

    inner class NearbyViewHolder constructor(val binding: RowPlacesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnClickListener {
        fun onItemClick(position: Int, value: NearbyData)
    }
}
