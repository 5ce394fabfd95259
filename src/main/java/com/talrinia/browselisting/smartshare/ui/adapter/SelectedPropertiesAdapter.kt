/*
 * Lists the selected properties, removes one when asked, and forwards row clicks to a listing
 * click listener. The list passed to the constructor is changed in place. removeItem takes a row
 * out and notifies only that removal, so later rows are not rebound. For that reason the click
 * handler looks up its property at click time.
 */
package com.talrinia.browselisting.smartshare.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ListingAdapterClickListener
import com.talrinia.browselisting.smartshare.ui.viewholder.SelectedPropertiesViewHolder
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository

class SelectedPropertiesAdapter(
    val selectedProperties: ArrayList<PropertyInfo>,
    val currencyRepository: CurrencyRepository,
    val preferenceHandler: PreferenceHandler,
    val onDelete: (property: PropertyInfo) -> Unit,
    val listener: ListingAdapterClickListener
) : RecyclerView.Adapter<SelectedPropertiesViewHolder>() {

    override fun getItemCount(): Int = selectedProperties.size

    /**
     * Matches on externalID, not object identity, so a different instance of the same property
     * still removes the row. Only the first match is removed, and nothing happens if there is no
     * match.
     */
    fun removeItem(propertyInfo: PropertyInfo) {
        val index =
            selectedProperties.indexOfFirst { it.externalID == propertyInfo.externalID }
        if (index != -1) {
            // The list is removed from before notifying, so the count RecyclerView reads
            // afterwards is already one lower.
            selectedProperties.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(holder: SelectedPropertiesViewHolder, position: Int) {
        // The deletion callback is handed to the view holder unchanged. This adapter does not call
        // removeItem itself.
        holder.bind(selectedProperties[position], currencyRepository, preferenceHandler, onDelete)
        // The property is read at click time from bindingAdapterPosition, because earlier removals
        // can shift rows without rebinding; the position passed alongside is read at the same time.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.bindingAdapterPosition
            listener.onItemClick(
                clickedPosition,
                selectedProperties[clickedPosition],
                holder.itemView, null, 0
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedPropertiesViewHolder {
        // Every row uses the same layout because there is only one view type.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.received_lead_card, parent, false)
        return SelectedPropertiesViewHolder(view)
    }
}
