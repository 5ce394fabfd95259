/*
 * Hosts a Compose screen inside a RecyclerView view holder. The constructor finds the ComposeView
 * and sets when its composition is torn down. Each call to bind then swaps in
 * DetailViewHolderRevision2Compose, which is fed the view model and the click listener.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.ui.AdInfo

class PropertyDetailsViewHolderRevision2(
    view: View,
    private val context: Context,
    val propertyDetailsClickListener: PropertyDetailsClickListener
) : PropertyDetailViewHolderBaseRevision2(view) {
    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    init {
        // The composition is disposed when the view leaves the window or its holder is released
        // from the recycled pool, so a reused holder does not keep stale composition state.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    fun bind(viewModel: DetailActivityViewModelBase) {
        // Each bind replaces the previous content, so rebinding a recycled holder shows only the
        // latest view model.
        composeView.setContent {
            DetailViewHolderRevision2Compose(
                viewModel = viewModel,
                modifier = Modifier,
                clickListener = propertyDetailsClickListener,
                )
        }
    }

    /**
     * These callbacks are passed into the Compose content, which calls them for the description,
     * copy-ID and retry actions.
     */
    interface PropertyDetailsClickListener {
        fun onReadFullDescriptionClick()
        fun onCopyPropertyIdClick(spannableString: CharSequence)
        fun onRetryClick()
    }

    data class PropertyDetailsDataModel(
        var propertyInfo: AdInfo?,
        var showLoader: Boolean?,
        var showError: Boolean?
    )
}
