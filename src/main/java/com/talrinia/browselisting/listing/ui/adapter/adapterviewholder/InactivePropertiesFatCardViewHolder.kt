/*
 * Shows a listing card for a property in an inactive list, reusing FatCardViewHolder for all the
 * usual content and then changing it. bindData must run the base bind first, because everything
 * after it overrides what the base set: it removes the card's whole-item and lead-button click
 * handling, recolors the lead buttons only for inactive properties, and paints every badge text
 * and icon in the single color R.color.text_color_33. The remove icon is the one action left, and
 * it reports a favourite click with false for that property. The inactive-properties banner is
 * shown or hidden separately through controlInactivePropertiesTextVisibility.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talrinia.browselisting.R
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

class InactivePropertiesFatCardViewHolder(itemView: View) : FatCardViewHolder(itemView) {
    var ivRemoveProperty : ImageView = itemView.findViewById<ImageView>(R.id.iv_remove_property)
    var tvTruCheckBadge : TextView = itemView.findViewById(R.id.tvTruCheck)
    var tvCheckedBadge : TextView = itemView.findViewById(R.id.tvChecked)
    var tvHistoryBadge : TextView = itemView.findViewById(R.id.tvHistory)
    var ivCheckedBadge: ImageView = itemView.findViewById(R.id.iv_checked_icon)
    var ivTruCheckBadge: ImageView = itemView.findViewById(R.id.iv_trucheck_icon)
    var ivHistoryBadge: ImageView = itemView.findViewById(R.id.iv_history_icon)
    /**
     * Declared nullable, so the visibility toggle below quietly does nothing when the inflated
     * layout has no cl_inactive_properties view.
     */
    var clInactiveProperties: ConstraintLayout? = itemView.findViewById(R.id.cl_inactive_properties)

    /**
     * SRC_ATOP keeps the drawable's shape and alpha but fills it with text_color_33, so every
     * badge icon gets the same color as the badge text; a null drawable leaves the ImageView with
     * no image.
     */
    private fun setColorForBadgeImages(resId:Int,icon:ImageView){
        val iconDrawable = ContextCompat.getDrawable(itemView.context, resId)
        val color: Int = ContextCompat.getColor(itemView.context, R.color.text_color_33)
        iconDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        icon.setImageDrawable(iconDrawable)
    }

    override fun bindData(
        context: Context,
        propertyInfo: PropertyInfo,
        recentlyViewedHelper: RecentlyViewedHelper?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        listingType: PropertySearchQueryModel?,
        imageOptions: RequestOptions,
        listener: ListingAdapter.OnClickListener? /*Recycler View Item listener*/,
        fatCardlistener: MultiViewListingAdapter.OnClickListener?,
        isNativeListing: Boolean,
        mBaseStringResourceFormatter: BaseStringResourceFormatter?,
        leadsButtonListener: LeadsButtonViewMain.LeadButtonClickEventsListener?,
        isSimilarListings: Boolean
    ) {
        // Has to come first, since the lines below replace listeners and colors that the base bind
        // sets.
        super.bindData(
            context,
            propertyInfo,
            recentlyViewedHelper,
            currencyUtils,
            areaUtils,
            listingType,
            imageOptions,
            listener,
            fatCardlistener,
            isNativeListing,
            mBaseStringResourceFormatter,
            leadsButtonListener,
            isSimilarListings
        )

        // Clears any click handlers the base bind attached to the card and its lead-button area,
        // so tapping them starts no action here.
        itemView.setOnClickListener(null)
        leadButtonsView?.setLeadsViewListener(null)
        llLeadsButtons?.setOnClickListener(null)

         // change the colors of leads if property is not active.
        if(!propertyInfo.isActiveProperty){
            // Active properties keep the lead button colors the base bind gave them.
            leadButtonsView?.updateButtonColors()
        }

        // Badge text is recolored whether or not the property is active.
        tvTruCheckBadge.setTextColor(itemView.resources.getColor(R.color.text_color_33))
        tvOffPlan?.setTextColor(itemView.resources.getColor(R.color.text_color_33))
        tvCheckedBadge.setTextColor(itemView.resources.getColor(R.color.text_color_33))
        tvHistoryBadge.setTextColor(itemView.resources.getColor(R.color.text_color_33))
        tvOffPlanNewResale?.setTextColor(itemView.resources.getColor(R.color.text_color_33))
        setColorForBadgeImages(R.drawable.ic_checked_icon,ivCheckedBadge)
        setColorForBadgeImages(R.drawable.ic_history,ivHistoryBadge)
        setColorForBadgeImages(R.drawable.ic_trucheck_icon,ivTruCheckBadge)
        // adapterPosition is read when the tap happens, not at bind time, so it reflects the row's
        // position at that moment and can be RecyclerView.NO_POSITION if the row has since been
        // removed.
        ivRemoveProperty?.setOnClickListener {
            fatCardlistener?.onFavoriteClick(propertyInfo, false, adapterPosition)
        }
    }

    fun controlInactivePropertiesTextVisibility(isVisible:Boolean){
        if (isVisible) clInactiveProperties?.visibility = View.VISIBLE else clInactiveProperties?.visibility = View.GONE
    }

}
