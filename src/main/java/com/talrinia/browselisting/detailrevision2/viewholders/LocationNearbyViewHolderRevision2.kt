/*
 * Hosts the map and nearby section inside a `ComposeView` found in the item layout. On each
 * `bind`, it renders `MapSectionViewHolderCompose` with the given view model and the listener
 * passed in at construction. The nested interface lists the section's callbacks: nearby locations,
 * type chips and plot finder.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View

import androidx.compose.ui.platform.ComposeView

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.common.model.ui.AdInfo

class LocationNearbyViewHolderRevision2(
    view: View,
    private val locationNearbyClickListener: LocationNearbyClickListener
) : PropertyDetailViewHolderBaseRevision2(view) {

    /**
     * The lookup happens once, in the constructor. If the layout has no `R.id.composeView`,
     * assigning the null result to this non-null property throws.
     */
    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    fun bind(viewModel: DetailActivityViewModelBase) {
        // Each call replaces the earlier composition content, so rebinding with a new view model
        // redraws the section.
        composeView.setContent {
            MapSectionViewHolderCompose(viewModel, locationNearbyClickListener)
        }
    }


    interface LocationNearbyClickListener {
        fun onNearbyLocationClick()
        /**
         * The chip type is nullable, so implementations must handle a null type.
         */
        fun onTypeChipClick(type: PropertyDetailViewEnumRevision2?)
        fun onPlotFinderClickListener()
    }

    data class LocationNearbyDataModel(

        var propertyInfo: AdInfo?
    )
}
