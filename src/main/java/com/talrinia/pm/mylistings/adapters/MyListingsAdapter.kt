/*
 * Adapts the shared ad-management grid to the seller's listings screen. Each ad row is built as a
 * MyListingsViewHolder that receives the quota and package flags and the click callbacks. Binding
 * resets the view model's available quota, runs the base binding, then the row's own binding.
 * Section headers are always hidden, and the dots menu is always shown.
 */
package com.talrinia.pm.mylistings.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrinia.common.model.ui.AdInfo
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.talrinia.pm.R
import com.talrinia.pm.extended.ui.adapters.AdManagementAdapterRevision2
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.mylistings.adapters.viewholders.MyListingsViewHolder
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.adapters.MyAdsViewHolderBase
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

import java.util.ArrayList

import kotlin.jvm.functions.Function3

class MyListingsAdapter(
    viewModel: AdManagementViewModelBase,
    activity: Activity,
    list: ArrayList<Map.Entry<String, List<AdInfo>>>,
    private val onPropertyListItemClickApp: MyAdPropertyListItemClick,
    private val isQuotaUser: Boolean,
    private val isPackageUser: Boolean,
    private val isPackagesAvailable: Boolean,
) : AdManagementAdapterRevision2(
    viewModel,
    activity,
    list,
    onPropertyListItemClickApp
) {

    /**
     * Its current value is handed to each row when the row is created. Assigning it after rows
     * exist affects only rows created later.
     */
    var onPropertyClick: ((AdInfo?, String, Int, Int) -> Unit)? = null
    override fun getAdManagementRow(parent: ViewGroup): MyAdsViewHolderBase {
        return MyListingsViewHolder(
            viewModel,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.seller_ad_management_card, parent, false),
            onPropertyListItemClickApp,
            this,
            onPropertyClick,
            isQuotaUser,
            isPackageUser,
            { view, id -> onItemLongClickListener(view, id) })
    }

    override fun bindData(
        position: Int,
        itemView: StickyHeaderGridAdapter.ItemViewHolder?,
        section: Int,
        row: Int
    ) {
        // Reset to zero before the base class binds the row, so each bind starts from a zero
        // quota.
        viewModel.availableQuota = 0f
        super.bindData(position, itemView, section, row)
        (itemView as MyListingsViewHolder).bindData(
            itemView, isPackagesAvailable
        )
    }

    override fun bindHeaderData(holder: AdManagementBaseAdapter.MyHeaderViewHolder?, position: Int, section: Int) {
        holder?.header?.visibility = View.GONE
    }

    override fun getDotsMenuVisibilityIfPropertyIsActiveOnZameen(): Int {
        return View.VISIBLE
    }
}
