/*
 * Supplies ad unit IDs to the detail-screen native-ad holder: a purpose equal to the for-sale slug
 * picks the sale unit, and any other purpose, including a null info, picks the rent unit.
 */
package com.ixrotor.main.adapters.adapterviewholder

import android.view.View
import com.ixrotor.main.utils.constant.AdManagerConstants
import com.talrinia.browselisting.detail.ui.viewholders.PropertyDetailNativeAdsViewHolder
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo

class PropertyDetailAdsViewHolder(view: View) : PropertyDetailNativeAdsViewHolder(view) {
    override fun getPurposeBasedAdUnit(info: PropertyInfo?): String {
        return if(info?.purpose == PurposeEnum.for_sale.slug)
            AdManagerConstants.AD_UNIT_FOR_SALE_DPV
        else
            AdManagerConstants.AD_UNIT_FOR_RENT_DPV
    }

    override fun getCustomUnitId(): String {
        return AdManagerConstants.CUSTOM_AD_UNIT_ID_DPV
    }
}
