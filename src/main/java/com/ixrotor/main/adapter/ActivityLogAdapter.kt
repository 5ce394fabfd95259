/*
 * Fits a fat-card badge holder into the activity-log list and otherwise adds nothing: every
 * constructor argument goes unchanged to the parent adapter in com.ixrotor.main.adapters. The only
 * override is getFatCardViewHolder, which hands back FatCardBadgeViewHolder wherever the parent
 * asks for a fat-card holder.
 */
package com.ixrotor.main.adapter

import android.content.Context
import android.view.View

import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.viewmodels.SaleListingViewModel
import com.ixrotor.main.browselisting.ui.viewholders.FatCardBadgeViewHolder
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.ixrotor.main.models.ActivityLogItem

/**
 * propertyTypeDrawableUtils is declared override val, so it fills the parent's member and is also
 * passed to the parent constructor, and both refer to the same object.
 */
class ActivityLogAdapter(
    currencyRepository: CurrencyRepository,
    areaRepository: AreaRepository,
    activityLogViewModel: SaleListingViewModel,
    context: Context,
    stringResourceFormatter: BaseStringResourceFormatter,
    onClickListener: MultiViewListingAdapter.OnClickListener,
    activityLogList: MutableList<ActivityLogItem>,
    languageEnum: LanguageEnum,
    override val propertyTypeDrawableUtils: PropertyTypeDrawableResolver,
    viewType: Int,
    leadsButtonClickEventsListener: LeadsButtonViewMain.LeadButtonClickEventsListener
) : com.ixrotor.main.adapters.ActivityLogAdapter(
    currencyRepository,
    areaRepository,
    activityLogViewModel,
    context,
    stringResourceFormatter,
    onClickListener,
    activityLogList,
    languageEnum,
    propertyTypeDrawableUtils,
    viewType,
    leadsButtonClickEventsListener
) {

    /**
     * Builds a new holder around the given view on every call and keeps no reference to it, so the
     * view passed in must be inflated from a layout that FatCardBadgeViewHolder can bind.
     */
    override fun getFatCardViewHolder(v: View): FatCardBadgeViewHolder {
        return  FatCardBadgeViewHolder(v)
    }
}
