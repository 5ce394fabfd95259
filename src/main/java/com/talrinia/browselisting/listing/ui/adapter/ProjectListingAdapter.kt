/*
 * Feeds a RecyclerView with a mixed list of project cards, ad views and header strings, or with
 * three shimmer placeholder rows while loading. getItemViewType picks a type from each item's
 * runtime class, onCreateViewHolder inflates the matching layout and wires project clicks, and
 * onBindViewHolder casts the item back to the class that type implies. The public items list is
 * edited in place by addDataAfterProjects with a per-row change notice, while setIsLoading
 * refreshes every row.
 */
package com.talrinia.browselisting.listing.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemNativeAdsRevision1Holder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ProjectHeaderViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ProjectListingViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.StaticViewHolder
import com.talrinia.common.util.setSafeClickListener
import com.google.android.gms.ads.admanager.AdManagerAdView

class ProjectListingAdapter(
    val items: ArrayList<Any>,
    private val newProjectsListener: ProjectListingViewHolder.ProjectsListener?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While true, items is ignored: the count is three and every row is a shimmer.
     */
    private var isLoading = false

    override fun getItemCount(): Int {
        return if (isLoading) {
            3
        } else {
            items.size
        }
    }

    /**
     * Anything that is neither a ProjectUiModel nor an AdManagerAdView becomes a header, which
     * onBindViewHolder casts to String, so other item kinds must be Strings.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoading) ITEM_TYPE_SHIMMER else when(items[position]){
            is ProjectUiModel -> ITEM_TYPE_NORMAL
            is AdManagerAdView -> ITEM_TYPE_ADS
            else -> ITEM_TYPE_HEADER
        }
    }

    /**
     * Shimmer holders match no branch and stay unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProjectListingViewHolder) {
            holder.bind(items[position] as ProjectUiModel)
        }else if (holder is ItemNativeAdsRevision1Holder) {
            if (items[position] is AdManagerAdView) {
                val data = items[position] as AdManagerAdView

                holder.bindData(data)
            }
        }else if (holder is ProjectHeaderViewHolder) {
            holder.bind(items[position] as String)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ITEM_TYPE_SHIMMER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_project_shimmer, parent, false)
                viewHolder = StaticViewHolder(view)
            }

            ITEM_TYPE_NORMAL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_project_listing, parent, false)
                val projectListingHolder = ProjectListingViewHolder(view, newProjectsListener)
                // The position is read at tap time because holders are recycled; taps on a row
                // being removed, or past the end of items, are ignored.
                projectListingHolder.itemView.setSafeClickListener {
                    val position = projectListingHolder.absoluteAdapterPosition
                    if (position != RecyclerView.NO_POSITION && position < items.size) {
                        newProjectsListener?.onProjectClick(items[position] as ProjectUiModel)
                    }
                }
                viewHolder = projectListingHolder
            }
            ITEM_TYPE_ADS->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_native_ad, parent, false)
                viewHolder = ItemNativeAdsRevision1Holder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_project_header, parent, false)
                viewHolder =
                    ProjectHeaderViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * set whether the shimmer placeholders are shown
     */
    fun setIsLoading(isLoading: Boolean) {
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading
        }
        // Sent even when the flag is unchanged; on a real switch every row's count and type change
        // at once.
        notifyDataSetChanged()
    }

    /**
     * Places [dataItem] right after the [position]-th project, replacing an ad already there.
     */
    fun addDataAfterProjects(position: Int, dataItem: Any) {
        // A non-ad dataItem, a negative position or one above items.size leaves the list
        // untouched.
        if (dataItem is AdManagerAdView && position <= items.size && position >= 0) {
            var tempPro = 0
            var finalPos = -1
            var i = 0
            // Stops at the first index where the running project count equals position, so
            // finalPos is the slot after the position-th project; for [header, P1, P2, ad, P3] and
            // position 2 it stops at index 2, giving 3.
            while (i < items.size) {
                if (items[i] is ProjectUiModel) tempPro++
                if(tempPro == position){
                    finalPos = i+1
                    break
                }
                i++
            }
            // finalPos stays -1 if there are fewer projects than position. In the example index 3
            // holds an ad, so it is replaced and only that row refreshed; position 3 would give
            // finalPos 5, equal to the size, so the ad is appended instead.
            if (finalPos > 0) {
                if (items.size > finalPos && items[finalPos] is AdManagerAdView)
                {
                    items[finalPos] = dataItem
                    notifyItemChanged(finalPos)
                }else {
                    items.add(finalPos, dataItem)
                    notifyItemInserted(finalPos)
                }
            }
        }
    }

    companion object {
        const val ITEM_TYPE_SHIMMER = 1
        const val ITEM_TYPE_NORMAL = 2
        const val ITEM_TYPE_HEADER = 3
        const val ITEM_TYPE_ADS = 4
    }
}
