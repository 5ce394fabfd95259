/*
 * Concrete row holder for the ad-management list. It adds no behaviour and passes the view model,
 * row view, click listener and owning adapter unchanged to MyAdsViewHolderBase.
 */
package com.ixrotor.main.modules.propertymanagement.ui.adapter

import android.view.View
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.adapters.MyAdsViewHolderBase
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

class MyAdsViewHolder(
    viewModel: AdManagementViewModelBase?,
    itemView: View,
    onPropertyListItemClick: MyAdPropertyListItemClick?,
    adManagementAdapter: AdManagementBaseAdapter
) : MyAdsViewHolderBase(viewModel, itemView, onPropertyListItemClick, adManagementAdapter)
