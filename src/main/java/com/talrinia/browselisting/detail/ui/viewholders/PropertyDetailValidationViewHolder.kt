/*
 * Shows a vertical list of building details and a check icon whose taps go to an optional
 * listener. Views are looked up once when the holder is built. bind sets up the list and the icon
 * only while the model's change flag is set, and it clears that flag first. Binding the same model
 * again therefore leaves the current adapter and click handler in place.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailBuildingAdapter
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.SafeClickListener

class PropertyDetailValidationViewHolder(
    private val view: View,
    private val listener: ValidatedClickListener?
) : PropertyDetailViewHolderBase(view) {

    private var rvPropertyDetails: RecyclerView? = null
    private var ivDLDCheck: AppCompatImageView? = null
    private var propertyDetailAdapter: PropertyDetailBuildingAdapter? = null

    init {
        rvPropertyDetails = view.findViewById(R.id.rv_property_detail)
        ivDLDCheck = view.findViewById(R.id.iv_dld_check)
    }


    fun bind(propertyDetailUIModel: PropertyDetailUIModel) {

        if (propertyDetailUIModel.isChanged) {
            propertyDetailUIModel.isChanged = false

            propertyDetailAdapter =
                PropertyDetailBuildingAdapter(propertyDetailUIModel.propertyDetailList)
            rvPropertyDetails?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            rvPropertyDetails?.adapter = propertyDetailAdapter

            ivDLDCheck?.setOnClickListener(SafeClickListener {
                listener?.onValidatedCheckedIconClick()
            })

        }
    }


    /**
     * isChanged is declared in the class body, so equals, hashCode, toString and copy ignore it. A
     * copy always starts with it true.
     */
    data class PropertyDetailUIModel(var propertyDetailList: ArrayList<PropertyBuildingDetailsData>) {

        var isChanged = true
    }


}
