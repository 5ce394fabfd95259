/*
 * Shows agency information for a property detail row by hosting Compose content in the row's
 * ComposeView. The disposal strategy is set once, at construction. Each bind then hands the view
 * model and the click listener to the composable.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ui.AdInfo

class AgencyInfoViewHolderRevision2(
    view: View, private val context: Context,
    private val agencyInfoClickListener: AgencyInfoClickListener
) : PropertyDetailViewHolderBaseRevision2(view) {

    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    init {
        // The composition is disposed when the view leaves the window or when its pooling
        // container releases it, so it is kept while the RecyclerView pools the row.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

    }

    fun bind(viewModel: DetailActivityViewModelBase) {
        // Each bind replaces the content composed by the previous bind.
        composeView.setContent {
            AgencyInfoViewHolderRevision2Compose(
                viewModel,
                agencyInfoClickListener
            )
        }
    }


    data class AgencyInfoDataModel(
        var propertyInfo: AdInfo?,
    )

    interface AgencyInfoClickListener {
        fun onViewMorePropertiesClick(agency: Agency)
        fun onAgencyLogoClickListener(agencyId: Int, listingId: String, position: Int)
    }
}
