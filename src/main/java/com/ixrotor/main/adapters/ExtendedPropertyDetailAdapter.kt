/*
 * Specializes the inherited property detail adapter by swapping in two view holders. Native ad
 * rows inflate the property_detail_native_ads layout. The header view type gets
 * PropertyDetailHeaderViewHolder2, which also receives the click listener. Every other view type
 * falls through to the parent's onCreateViewHolder, so the model, view model, row order and
 * listener handling stay with the superclass.
 */
package com.ixrotor.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.adapterviewholder.PropertyDetailAdsViewHolder
import com.ixrotor.main.viewmodels.PropertyActionViewModel
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import property.detail.header.PropertyDetailHeaderViewHolder2

/**
 * Marked open so subclasses can override more holders; every constructor argument is passed
 * unchanged to PropertyDetailAdapter.
 */
open class ExtendedPropertyDetailAdapter(
    model: PropertySearchQueryModel?, viewModel: PropertyActionViewModel,
    order: Array<PropertyDetailViewEnum>,
    listener: PropertyDetailItemClickListener
) : PropertyDetailAdapter(model, viewModel, order, listener) {

    override fun getNativeAdsViewHolder(parent: ViewGroup): PropertyDetailAdsViewHolder {
        return PropertyDetailAdsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.property_detail_native_ads, parent, false
                )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PropertyDetailViewHolderBase {
        // Matching is on the enum's type code; any other code is delegated to the parent
        // unchanged.
        return if (i == PropertyDetailViewEnum.HEADER.type) {
            PropertyDetailHeaderViewHolder2(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.property_detail_header_view,
                        parent, false
                    ), listener
            )
        } else super.onCreateViewHolder(parent, i)
    }

}
