/*
 * Reuses the fat-card badge holder's binding, then hides the previous and next image buttons, the
 * indicator gradient and the indicator. The three view overrides look up IDs in this holder's own
 * item view and are nullable, so each hide uses a safe call and does nothing if the layout lacks
 * that view. MORE_PHOTOS_LIMIT replaces the inherited value with 5.
 */
package com.ixrotor.main.adapters.adapterviewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.viewholders.FatCardBadgeViewHolder
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.bumptech.glide.request.RequestOptions

open class HiddenIndicatorViewHolder(view: View) : FatCardBadgeViewHolder(view) {

    override val ibNext :ImageView ? = itemView.findViewById(R.id.ib_next)
    override val ibPrev : ImageView ? = itemView.findViewById(R.id.ib_previous)
    override val gradientView : View ? = itemView.findViewById(R.id.indicator_gradient)
    override var MORE_PHOTOS_LIMIT: Int =5

    override fun bindData(
        context: Context,
        propertyInfo: PropertyInfo,
        helper: RecentlyViewedHelper?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        model: PropertySearchQueryModel?,
        imageOptions: RequestOptions,
        listener: ListingAdapter.OnClickListener?,
        listener1: MultiViewListingAdapter.OnClickListener?,
        booleanFlag: Boolean,
        formatter: BaseStringResourceFormatter?,
        listener2: LeadsButtonViewMain.LeadButtonClickEventsListener?,
        booleanFlag1: Boolean
    ) {
        // Runs first, so the GONE settings below are applied last and are not overwritten by
        // whatever visibility the parent binding sets.
        super.bindData(context, propertyInfo, helper, currencyUtils, areaUtils, model, imageOptions, listener, listener1, booleanFlag, formatter, listener2, booleanFlag1)
        ibPrev ?.visibility = View.GONE
        ibNext ?.visibility = View.GONE
        gradientView ?.visibility = View.GONE
        // indicator is not overridden here, so this hides whatever view the parent holder supplies
        // for it.
        indicator ?.visibility = View.GONE
    }



}
