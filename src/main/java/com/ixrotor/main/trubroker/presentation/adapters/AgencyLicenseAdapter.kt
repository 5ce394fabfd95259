/*
 * Shows license display models in a list, treating two entries as the same row only when they are
 * fully equal, so an edited license is redrawn as a removal plus an insertion rather than a change
 * in place. Each row inflates its own layout, and its info icon opens a regulatory-information
 * bottom sheet.
 */
package com.ixrotor.main.trubroker.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.agents.AgencyLicenseViewHolder
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.presentation.models.LicenseDisplayModel
import com.talrinia.browselisting.detail.ui.PropertyDetailRegulatoryInformationBottomSheet
import com.talrinia.common.util.setSafeClickListener

internal class AgencyLicenseAdapter :
    ListAdapter<LicenseDisplayModel, AgencyLicenseViewHolder>(
        object : DiffUtil.ItemCallback<LicenseDisplayModel>() {
            override fun areItemsTheSame(oldItem: LicenseDisplayModel, newItem: LicenseDisplayModel): Boolean =
                    oldItem == newItem

            override fun areContentsTheSame(oldItem: LicenseDisplayModel, newItem: LicenseDisplayModel): Boolean =
                    oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyLicenseViewHolder {
        return AgencyLicenseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_holder_agency_license_number,
                parent,
                false
            )
        ).apply {
            // The listener is set once per holder, and the item is looked up when the icon is
            // tapped, so the sheet shows the license at the row's current position even after
            // rebinding.
            ivLicenseNumberInfo.setSafeClickListener {
                PropertyDetailRegulatoryInformationBottomSheet(itemView.context, getItem(bindingAdapterPosition).licenseInfo).show()
            }
        }
    }

    override fun onBindViewHolder(holder: AgencyLicenseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
