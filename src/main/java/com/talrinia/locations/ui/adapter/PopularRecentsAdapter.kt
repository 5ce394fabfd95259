package com.talrinia.locations.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PopularLocations
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.model.LocationDataModel
import com.talrinia.locations.model.LocationTypeEnum
import com.talrinia.locations.ui.viewholder.PopularSearchItemViewHolder
import com.talrinia.locations.ui.viewholder.RecentSearchItemViewHolder
import com.talrinia.locations.ui.viewholder.ViewMoreViewHolder

/**
 * Sections of the location picker below the search field: recently searched locations as a
 * horizontal row, popular (or nearby) locations as chips, and optionally a trailing "view more"
 * row. Chip taps go to the callback; selectedPopularLocations are the popular locations already
 * picked.
 */
class PopularRecentsAdapter(
    private val callback: CallbackAddLocationChip,
    private val languageEnum: LanguageEnum,
    private var selectedPopularLocations: ArrayList<PopularLocations>,
    private val isPopularSelectionEnabled: Boolean,
    private val isAdsPopulateEnabled: Boolean,
    private val isShowMoreEnabled: Boolean,
    private val viewMoreCallBack: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<LocationDataModel>()
    private var isShowFlexBoxLayout = true

    /**
     * Replaces the sections; popular sections are left out when popular locations are not
     * populated.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePopularAndRecents(list: List<LocationDataModel>) {
        items.clear()
        items.addAll(list.filter { isAdsPopulateEnabled || it.itemType != LocationTypeEnum.POPULAR })
        notifyDataSetChanged()
    }

    /**
     * The title names the section that changed; every section is bound again.
     */
    fun updateList(list: List<LocationDataModel>, title: String?) {
        updatePopularAndRecents(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedLocations(list: ArrayList<PopularLocations>?) {
        // No list (nothing picked yet to narrow the popular ones by) counts as none picked.
        selectedPopularLocations = list ?: ArrayList()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFlexBoxLayout(isShow: Boolean) {
        isShowFlexBoxLayout = isShow
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isShowMoreEnabled && items.isNotEmpty()) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= items.size) return TYPE_VIEW_MORE
        return if (items[position].itemType == LocationTypeEnum.RECENT) TYPE_RECENT else TYPE_POPULAR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_RECENT -> RecentSearchItemViewHolder(inflater.inflate(R.layout.row_recent_searches_section, parent, false))
            TYPE_VIEW_MORE -> ViewMoreViewHolder(inflater.inflate(R.layout.view_holder_view_more_button, parent, false))
            else -> PopularSearchItemViewHolder(inflater.inflate(R.layout.row_popular_locations, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentSearchItemViewHolder -> holder.bind(items[position].data, callback, languageEnum)
            is PopularSearchItemViewHolder -> holder.bind(
                items[position].data, callback, languageEnum, selectedPopularLocations,
                isPopularSelectionEnabled, viewMoreCallBack, isShowFlexBoxLayout,
                items[position].itemType == LocationTypeEnum.NEAR_BY
            )
            is ViewMoreViewHolder -> {
                holder.bind(holder.itemView.context.getString(R.string.view_more))
                holder.itemView.setOnClickListener { viewMoreCallBack?.invoke() }
            }
        }
    }

    companion object {
        private const val TYPE_RECENT = 0
        private const val TYPE_POPULAR = 1
        private const val TYPE_VIEW_MORE = 2
    }
}
