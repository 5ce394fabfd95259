/*
 * Shows a property's area and building guides as a vertical list inside a detail row and reports
 * guide taps to the listener. bind works only when the model's isChanged flag is set, and it
 * clears that flag afterwards.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.ui.adapter.AreaAndBuildingGuidesAdapter
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase

class PropertyDetailGuidesViewHolder(private val view: View, private val listener : DetailGuidesClickListener?) : PropertyDetailViewHolderBase(view) {

    /**
     * isChanged sits outside the constructor, so it is not part of equality and resets to true on
     * copy().
     */
    data class GuidesUiModel(
        var guides: List<AreaAndBuildingGuides>
    ) {
        var isChanged = true
    }

    private var rvAreaBuildingGuides = view.findViewById<RecyclerView>(R.id.rv_area_building_guides)

    private var areaBuildingGuidesAdapter: AreaAndBuildingGuidesAdapter? = null

    fun bind(guidesUiModel: PropertyDetailGuidesViewHolder.GuidesUiModel) {
        if (guidesUiModel.isChanged) {
            guidesUiModel.isChanged = false

            // Each changed bind creates a new layout manager and a new adapter, replacing the old
            // ones instead of updating them.
            rvAreaBuildingGuides?.layoutManager =
                LinearLayoutManager(
                    view.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )

            areaBuildingGuidesAdapter =
                AreaAndBuildingGuidesAdapter(
                    guidesUiModel.guides ?: ArrayList(),
                    object : AreaAndBuildingGuidesAdapter.OnGuidesClickListener {
                        override fun onClick(url: String, title: String) {
                            // The adapter reports url then title, and the listener takes them in
                            // the reverse order, title then url.
                            listener?.onGuidesClick(title, url)
                        }
                    }
                )
            rvAreaBuildingGuides?.adapter = areaBuildingGuidesAdapter
        }
    }

    interface DetailGuidesClickListener {
        fun onGuidesClick(title: String?, url: String?)
    }
}
