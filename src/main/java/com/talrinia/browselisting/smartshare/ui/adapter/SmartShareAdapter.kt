/*
 * Shows share recommendations as cards, or, when there are none, a single card for the main
 * property. The list switches between two modes: with recommendations, every row is a
 * recommendation card; with none, at most one main card is shown. The row count, the view type and
 * the binding all check recommendations.isEmpty() to pick the mode, so those checks must stay in
 * step. Before binding, each property's agentAdStoriesCount is zeroed on the object itself.
 */
package com.talrinia.browselisting.smartshare.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.smartshare.ui.viewholder.SmartShareRecommendationViewHolder
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository

class SmartShareAdapter(
    var mainProperty: PropertyInfo?,
    val recommendations: ArrayList<PropertyInfo>,
    val isAgent: Boolean,
    val currencyUtils: CurrencyRepository,
    val areaUtils: AreaRepository,
    val recentlyViewedHelper: RecentlyViewedHelper?,
    val onClickListener: ListingAdapter.OnClickListener,
    private val userPreferenceListener: ((PropertyInfo, position: Int, status: String) -> Unit)?,
    private val onHiddenChangeListener: ((property: PropertyInfo, position: Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val imageOptions = RequestOptions()
        .placeholder(R.drawable.ic_placholder_no_image)
        .error(R.drawable.ic_placholder_no_image)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)

    /**
     * For example, 3 recommendations give 3 rows whatever mainProperty holds. No recommendations
     * with a main property give 1 row, and no recommendations and no main property give 0 rows.
     */
    override fun getItemCount(): Int = if (recommendations.isEmpty()) {
        if (mainProperty == null) 0 else 1
    } else recommendations.size

    /**
     * The type is chosen for the whole list, not per position, so all rows share one type at any
     * moment.
     */
    override fun getItemViewType(position: Int): Int = if (recommendations.isEmpty())
        ITEM_TYPE_MAIN_CARD
    else
        ITEM_TYPE_RECOMMENDATION_CARD

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmartShareRecommendationViewHolder) {
            // Recommendation cards also receive isAgent and the two optional listeners, which main
            // cards do not. agentAdStoriesCount is set to 0 on the object inside recommendations,
            // so the change stays in the list.
            holder.bindData(
                holder.itemView.context,
                recommendations[position].apply { agentAdStoriesCount = 0 },
                null,
                currencyUtils,
                areaUtils,
                null,
                imageOptions,
                onClickListener,
                null,
                false,
                null,
                null,
                isAgent,
                userPreferenceListener,
                onHiddenChangeListener
            )
        } else if (holder is FatCardViewHolder) {
            // The main property is shown only while there are no recommendations
            holder.bindData(
                holder.itemView.context,
                (mainProperty?.takeIf { recommendations.isEmpty() }
                    ?: recommendations[position]).apply { agentAdStoriesCount = 0 },
                recentlyViewedHelper,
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
            // The favourite icon is always hidden on the main card.
            holder.ivFavourite?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than ITEM_TYPE_MAIN_CARD gets a recommendation holder.
        return if (viewType == ITEM_TYPE_MAIN_CARD) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.fat_card_layout, parent, false)
            FatCardViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_smart_share_recommendation, parent, false)
            SmartShareRecommendationViewHolder(view)
        }
    }

    companion object {
        /**
         * These constants are public, unlike the ones in the selection adapter.
         */
        const val ITEM_TYPE_MAIN_CARD = 1
        const val ITEM_TYPE_RECOMMENDATION_CARD = 2
        const val ITEM_TYPE_USER_MAIN_CARD = 3
    }
}
