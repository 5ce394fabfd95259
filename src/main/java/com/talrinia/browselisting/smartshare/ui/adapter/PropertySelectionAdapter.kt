/*
 * Shows a list of property cards with a checkbox on each, plus an optional blank row at the end,
 * and keeps track of which properties are ticked. Ticked properties are stored by externalID in a
 * set that lives in the adapter, not in the views. Each bind sets the checkbox and its tint from
 * that set. Each toggle then updates the set, updates the tint and calls the caller's callback.
 */
package com.talrinia.browselisting.smartshare.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.smartshare.ui.viewholder.PropertySelectionSpaceViewHolder
import com.talrinia.browselisting.smartshare.ui.viewholder.PropertySelectionViewHolder
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository

class PropertySelectionAdapter(
    val properties: ArrayList<PropertyInfo>,
    val currencyUtils: CurrencyRepository,
    val areaUtils: AreaRepository,
    val onClickListener: ListingAdapter.OnClickListener,
    val onPropertyCheckChangeListener: (property: PropertyInfo, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, one extra row is counted after the last property. The setter does not notify the
     * adapter, so the caller must refresh the list after changing it.
     */
    var shouldShowSpace: Boolean = false

    /**
     * Holds externalIDs rather than positions, so a ticked state stays with the property when rows
     * are recycled. Ticking the same ID twice leaves a single entry.
     */
    val checkedProperties = hashSetOf<String>()

    /**
     * One options object is built once and reused for every card image load.
     */
    val imageOptions = RequestOptions()
        .placeholder(R.drawable.ic_placholder_no_image)
        .error(R.drawable.ic_placholder_no_image)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)

    /**
     * For example, 4 properties with shouldShowSpace true gives 5 rows, and row 4 is the blank
     * space row.
     */
    override fun getItemCount(): Int = properties.size + if (shouldShowSpace) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // A position equal to properties.size only exists when the space row is counted, so every
        // other position is a card.
        return if (position == properties.size)
            ITEM_TYPE_SPACE
        else
            ITEM_TYPE_CARD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Space rows fall through here and get no binding.
        if (holder is PropertySelectionViewHolder) {
            (holder as FatCardViewHolder).bindData(
                holder.itemView.context,
                properties[position].apply { agentAdStoriesCount = 0 },
                null,
                currencyUtils,
                areaUtils,
                null,
                imageOptions,
                onClickListener,
                null,
                false,
                null,
                null
            )

            // The listener is cleared first because setting isChecked on a recycled view would
            // otherwise fire the previous row's listener. That would change checkedProperties and
            // call back for the wrong property.
            holder.cbSelection?.setOnCheckedChangeListener(null)
            // The checked state and the tint both come from checkedProperties, never from the
            // recycled view's leftover state.
            holder.cbSelection?.isChecked = checkedProperties.contains(properties[position].externalID)
            holder.cbSelection?.buttonTintList = ContextCompat.getColorStateList(holder.itemView.context,
                if (checkedProperties.contains(properties[position].externalID)) R.color.colorPrimary else R.color.bg_color_13)
            // The tint is set here from the bound state and changes again when the user toggles
            // the box.
            holder.cbSelection?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    holder.cbSelection?.buttonTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.colorPrimary)
                    // The set is updated before the callback runs, so the callback already sees
                    // the new selection.
                    checkedProperties.add(properties[position].externalID)
                } else {
                    holder.cbSelection?.buttonTintList = ContextCompat.getColorStateList(holder.itemView.context, R.color.bg_color_13)
                    checkedProperties.remove(properties[position].externalID)
                }
                // This uses the position captured at bind time, so it refers to the row as it was
                // last bound.
                onPropertyCheckChangeListener.invoke(properties[position], isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE_CARD gets the space holder.
        return if (viewType == ITEM_TYPE_CARD) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_property_selection, parent, false)
            PropertySelectionViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_property_selection_space, parent, false)
            PropertySelectionSpaceViewHolder(view)
        }
    }

    companion object {
        private const val ITEM_TYPE_CARD = 1
        private const val ITEM_TYPE_SPACE = 2
    }
}
