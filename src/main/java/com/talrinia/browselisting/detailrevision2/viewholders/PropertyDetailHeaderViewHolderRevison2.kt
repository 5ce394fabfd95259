/*
 * Hosts a Compose header inside a RecyclerView item: the holder finds its ComposeView once, sets
 * how its composition is disposed, and each bind passes the view model, the optional header model
 * and the click listener to HeaderViewHolderRevision2Compose.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo

/**
 * Detail header viewholder for revision 2 detail page
 */
class PropertyDetailHeaderViewHolderRevison2(private val view: View,
                                             val listener: DetailHeaderClickListenerRevision2?,
                                             private val context: Context) :
    PropertyDetailViewHolderBaseRevision2(view) {


    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    init {
        // Inside a RecyclerView the composition survives detaching while the holder sits in the
        // recycled pool, and is disposed only when the pool releases it; outside a pool it is
        // disposed when the view leaves the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    fun bind(viewModel: DetailActivityViewModelBase, model: HeaderUiModel?) {
            // Each bind replaces the previous content; a null model sends null for both the search
            // query and the header model.
            composeView.setContent {
                HeaderViewHolderRevision2Compose(viewModel,model?.searchQueryModel,listener,model)

            }
    }

    data class HeaderUiModel(
        var areaUnit: AreaUnitInfo?,
        var searchQueryModel: PropertySearchQueryModel?
    )

    interface DetailHeaderClickListenerRevision2 {
        fun onHeaderClick()
        fun onVerifiedBadgeClickListener()
    }
}
