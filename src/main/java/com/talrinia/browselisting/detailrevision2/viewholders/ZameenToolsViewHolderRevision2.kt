/*
 * Shows a tools section of a property detail screen as Compose content inside a view holder.
 * Construction only sets the disposal strategy and sets no content. Content comes from bind, so
 * bind must run before anything is drawn. Each call replaces the earlier content with content
 * built from the current view model, data model and click listener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo

class ZameenToolsViewHolderRevision2(
    private val view: View,
    private val zameenToolsClickListener: ZameenToolsClickListener
) : PropertyDetailViewHolderBaseRevision2(view) {
    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    init {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun bind(viewModel: DetailActivityViewModelBase, zameenToolsDataModel: ZameenToolsDataModel?){

        // The data model may be null; in that case both the search query and the model passed in
        // are null.
        composeView.setContent() {
            com.talrinia.browselisting.detailrevision2.viewholders.ZameenToolsViewHolderRevision2(
                viewModel,
                zameenToolsDataModel?.searchQueryModel,
                Modifier,
                clickListener = zameenToolsClickListener,
                model = zameenToolsDataModel
            )
        }
        }

    data class ZameenToolsDataModel(
        var propertyInfo: AdInfo?,
        var searchQueryModel: PropertySearchQueryModel?,
        var addressValue: String? = null
    )

    interface ZameenToolsClickListener{
        fun onHomeLoanClickListener()
        fun onConstructionCostViewCLickListener()
        fun onSearchTrendsClickListener()
    }
}
