/*
 * Narrows the extended listing adapter further by replacing only the fat-card hook, so fat-card
 * rows are built as FatCardBadgeViewHolder while all other rows, listener slots and constructor
 * handling come from ExtendedListingAdapter. The one extra constructor argument, a property-types
 * repository, is kept as a public property rather than passed to the parent.
 */
package com.ixrotor.main.adapters

import android.app.Activity
import android.view.View

import com.ixrotor.main.browselisting.ui.viewholders.FatCardBadgeViewHolder
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints

/**
 * The repository parameter sits between areaUtils and listingItems, so positional call sites must
 * insert it there; the other fifteen arguments go to the parent in their original order.
 */
class PropertyTypesListingAdapter(
    context: Activity,
    mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
    currencyUtils: CurrencyRepository,
    areaUtils: AreaRepository,
    val propertyTypesRepository: PropertyTypesRepository,
    listingItems: ListingRow,
    onClickListener: ListingAdapter.OnClickListener,
    model: PropertySearchQueryModel?,
    recentlyViewedHelper: RecentlyViewedHelper,
    areaUnitConstraints: BaseFilterConstraints,
    isNewExperienceEnable: Boolean,
    floorPlanStateEnable: Boolean,
    flowTypeListings: Boolean,
    rangeGeneratorBase: RangeGeneratorBase,
    stringResourceFormatter: BaseStringResourceFormatter,
    flowType: String
) : ExtendedListingAdapter(
    context,
    mapBoxStaticImageGenerator,
    currencyUtils,
    areaUtils,
    listingItems,
    onClickListener,
    model,
    recentlyViewedHelper,
    areaUnitConstraints,
    isNewExperienceEnable,
    floorPlanStateEnable,
    flowTypeListings,
    rangeGeneratorBase,
    stringResourceFormatter,
    flowType
) {

    /**
     * Each fat-card holder this adapter is asked to build is the app's subclass rather than the
     * base FatCardViewHolder.
     */
    override fun getFatCardViewHolder(view: View): FatCardViewHolder {
        return FatCardBadgeViewHolder(view)
    }
}
