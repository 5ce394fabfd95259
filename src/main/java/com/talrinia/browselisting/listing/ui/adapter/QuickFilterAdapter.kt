/*
 * Shows the row of quick filters, mapping each item's filter enum to one of five layouts and
 * reporting user actions back through two callbacks. Completion-status and residence-type filters
 * become tab holders, whose tab changes go to onQuickFilterTabChanged; every other holder reports
 * a tap on the whole row to onQuickFilterClick with that item's enum. Only simple and tab holders
 * are bound with item data; the icon, expanded-icon and reset rows show fixed layouts.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.enums.QuickFilterItemTypeEnum
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.SimpleQuickFilterItem
import com.talrinia.browselisting.listing.model.TabQuickFilterItem
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SimpleQuickFilterViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.StaticQuickFilterViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.TabQuickFilterViewHolder
import com.talrinia.common.util.setSafeClickListener

class QuickFilterAdapter(
    var quickFilters: ArrayList<QuickFilterItem>,
    val onQuickFilterClick: (QuickFilterEnum) -> Unit,
    val onQuickFilterTabChanged: ((Int, QuickFilterEnum) -> Unit),
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return quickFilters.size
    }

    /**
     * Several filter enums can share one view type: both completion status and residence type map
     * to TAB, and any enum not listed here falls to SIMPLE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (quickFilters[position].type) {
            QuickFilterEnum.FILTER_ITEM_DUMMY -> QuickFilterItemTypeEnum.ICON.type
            QuickFilterEnum.FILTER_ALL -> QuickFilterItemTypeEnum.EXPANDED_ICON.type
            QuickFilterEnum.FILTER_RESET_ALL -> QuickFilterItemTypeEnum.RESET.type
            QuickFilterEnum.FILTER_COMPLETION_STATUS -> QuickFilterItemTypeEnum.TAB.type
            QuickFilterEnum.FILTER_RESIDENCE_TYPE -> QuickFilterItemTypeEnum.TAB.type
            else -> QuickFilterItemTypeEnum.SIMPLE.type
        }
    }

    /**
     * The casts assume items whose enum maps to SIMPLE are SimpleQuickFilterItem and those mapping
     * to TAB are TabQuickFilterItem; StaticQuickFilterViewHolder rows get no bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimpleQuickFilterViewHolder) {
            holder.bind(quickFilters[position] as SimpleQuickFilterItem)
        } else if (holder is TabQuickFilterViewHolder) {
            holder.bind(quickFilters[position] as TabQuickFilterItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            QuickFilterItemTypeEnum.ICON.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_quick_filter_icon, parent, false)
                viewHolder = StaticQuickFilterViewHolder(view)
            }

            QuickFilterItemTypeEnum.EXPANDED_ICON.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_quick_filter_expanded_icon, parent, false)
                viewHolder = StaticQuickFilterViewHolder(view)
            }

            QuickFilterItemTypeEnum.RESET.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_quick_filter_reset, parent, false)
                viewHolder = StaticQuickFilterViewHolder(view)
            }

            QuickFilterItemTypeEnum.TAB.type -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_tab_quick_filter, parent, false)
                viewHolder = TabQuickFilterViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_simple_quick_filter, parent, false)
                viewHolder = SimpleQuickFilterViewHolder(view)
            }
        }
        // The holder's callback yields (type, index) and is forwarded with the arguments swapped
        // to match the (index, type) order of onQuickFilterTabChanged.
        if(viewHolder is TabQuickFilterViewHolder){
            viewHolder.onTabChanged = { type, index -> onQuickFilterTabChanged(index, type) }
        }else {
            // Static and simple rows both take this click listener; the position is looked up at
            // tap time since holders are reused, and a tap on a row being removed (NO_POSITION) is
            // dropped.
            viewHolder.itemView.setSafeClickListener {
                val position = viewHolder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onQuickFilterClick(quickFilters[position].type)
                }
            }
        }
        return viewHolder
    }
}
