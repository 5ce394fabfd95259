/*
 * Extends the shared listing adapter by overriding three view-holder factory hooks, so the base
 * class builds this app's holders for inline price and inline beds rows and a configured holder
 * for ordinary listing rows. Every constructor argument is forwarded unchanged and in the same
 * order to ListingAdapter. It also exposes four nullable listener slots that callers assign after
 * construction; nothing in this class reads them itself.
 */
package com.ixrotor.main.adapters

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixrotor.main.adapter.adapterViewHolder.AppInlineBedsViewHolder
import com.ixrotor.main.adapter.adapterViewHolder.InlinePriceAdapterViewHolder
import com.ixrotor.main.interfaces.GptListener
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.InlinePriceViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ItemListingViewHolder
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ProjectListingViewHolder
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import trubroker.InlineTransactionCallback

/**
 * Left open so subclasses such as the property-types adapter can replace further hooks while
 * keeping these overrides.
 */
open class ExtendedListingAdapter(
    context: Activity,
    mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
    currencyUtils: CurrencyRepository,
    areaUtils: AreaRepository,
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
) : ListingAdapter(
    context, mapBoxStaticImageGenerator, currencyUtils, areaUtils, listingItems, onClickListener,
    model, recentlyViewedHelper, areaUnitConstraints, isNewExperienceEnable, floorPlanStateEnable,
    flowTypeListings, rangeGeneratorBase, stringResourceFormatter, flowType
) {

    /**
     * Each listener starts as null and stays null until a caller sets it, so any code that reads
     * these slots has to allow for the missing case.
     */
    var inlineGptCallback: GptListener? = null
    var truEstimateClickListener : View.OnClickListener? = null
    var truBrokerListener : InlineTransactionCallback? = null
    var newProjectsListener: ProjectListingViewHolder.ProjectsListener? = null

    override fun createPriceInlineViewHolder(listingView: View): InlinePriceViewHolder {
        return InlinePriceAdapterViewHolder(listingView)
    }

    override fun getItemListingViewHolder(listingView: View): ItemListingViewHolder {
        // Unlike the other two hooks, this keeps the base library's own holder type, passing true
        // and this adapter itself as its second and third arguments.
        return ItemListingViewHolder(listingView, true, this)
    }

    /**
     * The language value the base class supplies is handed straight to the app's holder.
     */
    override fun createInLineBedsViewHolder(listingView: View, languageEnum: LanguageEnum): RecyclerView.ViewHolder {
        return AppInlineBedsViewHolder(listingView, languageEnum)
    }
}
