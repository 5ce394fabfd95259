/*
 * Specializes the shared multi-view listing adapter for this app. The constructor forwards every
 * argument unchanged to MultiViewListingAdapter. The overrides choose each row's view type and
 * supply the app's horizontal and vertical view holder classes. An inactive property is shown as
 * the inactive fat card when shouldShowInactiveListings is set. Every other row uses the adapter's
 * configured viewType, or the vertical layout if none is set.
 */
package com.ixrotor.main.adapters

import android.content.Context
import android.view.View
import com.ixrotor.main.adapter.adapterViewHolder.AppHorizontalItemViewHolder
import com.ixrotor.main.adapter.adapterViewHolder.AppVerticalItemViewHolder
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

open class PropertyListingAdapter : MultiViewListingAdapter {
    /**
     * Java callers also get a constructor without recentlyViewedHelper, which is then null; Kotlin
     * callers can leave it out only by naming the arguments after it.
     */
    @JvmOverloads
    constructor(context: Context, propertyInfos: List<PropertyInfo>,
                mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
                currencyUtils: CurrencyRepository, areaUtils: AreaRepository,
                queryModel: PropertySearchQueryModel?,
                baseFilterConstraints: BaseFilterConstraints?,
                onClickListener: OnClickListener,
                viewType: ListingAdapterViewTypeEnum,
                getBannerAdDataSource: Boolean,
                stringResourceFormatter: BaseStringResourceFormatter,
                setPremiumListingEnabled: Boolean,
                recentlyViewedHelper: RecentlyViewedHelper? = null,
                isStaticLocMapListing: Boolean) : super(
            context,
            propertyInfos,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            queryModel,
            baseFilterConstraints,
            onClickListener,
            viewType,
            getBannerAdDataSource,
            stringResourceFormatter,
            setPremiumListingEnabled,
            recentlyViewedHelper,
            isStaticLocMapListing)

    override fun getItemViewType(position: Int): Int {
        // The inactive check runs first, so it overrides any configured viewType; both conditions
        // must hold, and position must be inside propertyInfoList.
        if(!propertyInfoList[position].isActiveProperty && shouldShowInactiveListings)
            return ListingAdapterViewTypeEnum.VIEW_TYPE_INACTIVE_LISTINGS_FAT_CARD.value
        // Example: with viewType null, an active property returns VIEW_TYPE_VERTICAL's value; with
        // a horizontal viewType set, it returns that value instead.
        return viewType?.value
                ?: ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL.value
    }

    /**
     * The base adapter calls these factories to create holders, which gives it the app's holder
     * classes for horizontal and vertical rows.
     */
    override fun getHorizontalItemViewHolder(itemView: View): AppHorizontalItemViewHolder {
        return AppHorizontalItemViewHolder(itemView)
    }

    override fun getVerticalItemVeiwHolder(listingView: View): AppVerticalItemViewHolder {
        return AppVerticalItemViewHolder(listingView)
    }
}
