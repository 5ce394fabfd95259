/*
 * Fat listing card variant that delegates all binding to FatCardViewHolder, then hides the
 * favourite icon and the property-history text. It also exposes a selection checkbox found by id
 * through cbSelection. bindData never touches the checkbox, so its checked state and listener are
 * handled outside this class.
 */
package com.talrinia.browselisting.smartshare.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.bumptech.glide.request.RequestOptions
import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.FatCardViewHolder
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter

class PropertySelectionViewHolder(view: View) : FatCardViewHolder(view) {

    /**
     * This is null when the layout has no cb_selection view. It is public and mutable, so code
     * outside the holder can read or replace it.
     */
    var cbSelection: CheckBox?=itemView.findViewById(R.id.cb_selection)

    override fun bindData(context: Context,
                          propertyInfo: PropertyInfo,
                          recentlyViewedHelper: RecentlyViewedHelper?,
                          currencyUtils: CurrencyRepository,
                          areaUtils: AreaRepository,
                          propertySearchQueryModel: PropertySearchQueryModel?,
                          imageOptions: RequestOptions,
                          onClickListener: ListingAdapter.OnClickListener?,
                          multiOnClickListener: MultiViewListingAdapter.OnClickListener?,
                          isSelected: Boolean,
                          baseStringResourceFormatter: BaseStringResourceFormatter?,
                          leadButtonClickEventsListener: LeadsButtonViewMain.LeadButtonClickEventsListener?,
                          isMKSearch: Boolean) {
        // The base binding runs first, with isMKSearch always false. Hiding afterwards keeps these
        // two views GONE even if the base binding made them visible.
        super.bindData(context, propertyInfo, recentlyViewedHelper, currencyUtils, areaUtils, propertySearchQueryModel, imageOptions, onClickListener, multiOnClickListener, isSelected, baseStringResourceFormatter, leadButtonClickEventsListener, false)

        ivFavourite?.visibility = View.GONE
        tvPropertyHistory?.visibility = View.GONE
    }
}
