/*
 * Supplies this module's row holder to the shared ad-management adapter: getMyAdsViewHolder wraps
 * a row view in a MyAdsViewHolder and passes it the base adapter's viewModel,
 * onPropertyListItemClick and this adapter.
 */
package com.ixrotor.main.modules.propertymanagement.ui.adapter

import android.app.Activity
import android.view.View
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

class MyAdsAdapter2(
    viewModel: AdManagementViewModelBase?,
    context: Activity?,
    properties: ArrayList<MutableMap.MutableEntry<String, MutableList<AdInfo>>>?,
    listener: MyAdPropertyListItemClick?
) : AdManagementBaseAdapter(viewModel, context, properties, listener) {
    /**
     * Each call builds a new holder; the holder gets this adapter as a reference back to its
     * owner.
     */
    override fun getMyAdsViewHolder(listItem: View): MyAdsViewHolder {
        return MyAdsViewHolder(viewModel, listItem, onPropertyListItemClick, this)
    }
}
