/*
 * Hosts the amenities section in a ComposeView, passing the UI model, view model and view-more
 * listener to AmenitiesViewHolderCompose. Each bind replaces the previous content. The composition
 * is disposed on detach from the window or on release from the RecyclerView pool.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.Amenities

class PropertyDetailFeaturesAmenitiesViewHolderRevision2(
  private val view: View,
  private val viewModel: DetailActivityViewModelBase,
  private val listener: PropertyDetailFeaturesAmenitiesViewHolderRevision2.ViewMoreListener?
) : PropertyDetailViewHolderBaseRevision2(view) {

  private var composeView: ComposeView = view.findViewById(R.id.composeView)

  init {
    composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
    )
  }

  companion object {
    const val defaultAmenitiesSize = 8
  }

  fun bind(amenitiesUiModel: AmenitiesUiModel) {
    composeView.setContent {
      AmenitiesViewHolderCompose(
        amenitiesUiModel,
        Modifier,
        viewModel = viewModel,
        listener = listener
      )
    }
  }

  data class AmenitiesUiModel(
    var amenities: ArrayList<Amenities>,
    var isExpanded: Boolean,
  ){
    /**
     * Sums the items across all groups, so groups of 3 and 5 give 8, and an empty list gives 0.
     */
    fun getAllAmenitiesCount(): Int {
      return amenities.sumOf {
        it.amenity.size
      }
    }
  }

  /**
   * Callbacks for the view-more and view-less actions on the amenities list.
   */
  interface ViewMoreListener {
    fun onViewLessClicked()
    fun onViewMoreClicked()
  }
}
