/*
 * Shows property listings with a different badge-style holder for the fat-card rows and otherwise
 * behaves exactly like PropertyListingAdapter. Every constructor argument is passed through
 * unchanged to the base class, so data, click handling and filtering all live there. The only
 * behaviour added here is the factory below that builds the fat-card view holder.
 */
package com.ixrotor.main.adapter

import android.content.Context
import android.view.View
import com.ixrotor.main.adapters.PropertyListingAdapter
import com.ixrotor.main.browselisting.ui.viewholders.FatCardBadgeViewHolder
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints

/**
 * recentlyViewedHelper defaults to null but comes before the required searchNearbyProperties, so a
 * caller that leaves it out must pass searchNearbyProperties by name.
 */
class FatCardListingAdapter(
    context: Context, propertyInfos: List<PropertyInfo>,
    mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
    currencyUtils: CurrencyRepository,
    areaUtils: AreaRepository,
    model: PropertySearchQueryModel?,
    constraints: BaseFilterConstraints?,
    onClickListener: MultiViewListingAdapter.OnClickListener,
    viewType: ListingAdapterViewTypeEnum,
    browseListTilNow: Boolean,
    stringResourceFormatter: BaseStringResourceFormatter,
    markComplexExclusive: Boolean,
    recentlyViewedHelper: RecentlyViewedHelper? = null,
    searchNearbyProperties: Boolean,
) : PropertyListingAdapter(
    context, propertyInfos, mapBoxStaticImageGenerator, currencyUtils, areaUtils, model,
    constraints, onClickListener, viewType, browseListTilNow, stringResourceFormatter,
    markComplexExclusive, recentlyViewedHelper, searchNearbyProperties
) {
    /**
     * Each call wraps the given item view in a new FatCardBadgeViewHolder with nothing cached, so
     * the holder lives as long as that view.
     */
    override fun getFatCardViewHolder(itemView: View): FatCardBadgeViewHolder {
        return FatCardBadgeViewHolder(itemView)
    }
}
