/*
 * Home-screen variant of the fat listing card. It reuses all of FatCardViewHolder's binding, then
 * hides the previous/next buttons, the gradient and the indicator. Three optional views are looked
 * up from this layout by id and replace the base properties. bindData is the only method and must
 * run the base binding before the hiding.
 */
package com.talrinia.browselisting.smartshare.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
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

class HomeFatCardViewHolder(view: View) : FatCardViewHolder(view) {

    /**
     * These lookups are nullable. If the inflated layout lacks one of these ids, the property is
     * null and the safe calls in bindData skip it.
     */
    override val ibNext: ImageView? = itemView.findViewById(R.id.ib_next)
    override val ibPrev: ImageView? = itemView.findViewById(R.id.ib_previous)
    override val gradientView: View? = itemView.findViewById<View>(R.id.indicator_gradient)

    /**
     * Set to 1 for this card in place of the base class value.
     */
    override var MORE_PHOTOS_LIMIT: Int=1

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
        // The base binding runs first, with isMKSearch forced to false whatever the caller passed.
        // The hiding below must come after it, so GONE overrides any visibility the base binding
        // sets on these views.
        super.bindData(context, propertyInfo, recentlyViewedHelper, currencyUtils, areaUtils, propertySearchQueryModel, imageOptions, onClickListener, multiOnClickListener, isSelected, baseStringResourceFormatter, leadButtonClickEventsListener, false)
        ibPrev?.visibility = View.GONE
        ibNext?.visibility = View.GONE
        gradientView?.visibility = View.GONE
        indicator?.visibility = View.GONE
        indicator?.visibility = View.GONE
    }
}
