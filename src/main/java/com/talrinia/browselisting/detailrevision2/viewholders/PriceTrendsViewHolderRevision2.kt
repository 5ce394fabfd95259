/*
 * Renders the price trends section of a detail screen inside a ComposeView held by a RecyclerView
 * view holder. bind sets Compose content only while the data model's isLoaded is false. That
 * content creates remembered state for the selected trend toggle and the default time range, then
 * passes both, along with the model, view model and listener, to PriceTrendsViewHolderCompose. The
 * composition is disposed when the view leaves the window or the holder is released from the pool,
 * so a recycled holder builds new content on its next qualifying bind.
 */
package com.talrinia.browselisting.detailrevision2.viewholders

import android.content.Context
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.enums.PriceTrendsEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.Logger

class PriceTrendsViewHolderRevision2(
    view: View,
    private val context: Context,
    private val listener: PriceTrendsListener?
) :
    PropertyDetailViewHolderBaseRevision2(view) {

    private var composeView: ComposeView = view.findViewById(R.id.composeView)

    /**
     * Set once per holder, before any bind, so every composition set later follows this disposal
     * rule.
     */
    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    companion object {
        const val SHORT_LABEL_CRORE = "Cr"
        const val CRORE_LABEL = "Crore"
        const val CONVERSION_LIMIT = 100000

        const val INTERVAL_THREE_MONTHS = 4
        const val INTERVAL_SIX_MONTHS = 7
        const val INTERVAL_ONE_YEAR = 13
        /**
         * Minimum count of index values for the two-year range to be the default: 25 values pick
         * TWO_YEAR, while 24 fall back to MAX_RANGE.
         */
        const val INTERVAL_TWO_YEARS = 25
    }

    fun bind(
        viewModel: DetailActivityViewModelBase,
        priceTrendsDataModel: PriceTrendsDataModel,
    ) {
        // Only an explicit false sets content; a null or true isLoaded leaves whatever composition
        // the view already has.
        if (priceTrendsDataModel.isLoaded == false) {
            composeView.setContent {
                // Starts on the price toggle, and remember keeps the user's choice across
                // recompositions of this content.
                val currentIndex = remember {
                    mutableStateOf(PriceTrendsEnum.TRENDS_PRICE.index)
                }
                // Default to the two-year range when enough index values are available
                val showTrendsTypeDefaultIndex = remember {
                    mutableStateOf(
                        if ((priceTrendsDataModel.priceIndexData?.indexValues?.size
                                ?: 0) >= INTERVAL_TWO_YEARS
                        ) {
                            PriceTrendsEnum.TWO_YEAR.index
                        } else {
                            PriceTrendsEnum.MAX_RANGE.index
                        }
                    )
                }

                PriceTrendsViewHolderCompose(
                    viewModel, priceTrendsDataModel,
                    Modifier,
                    listener = listener,
                    currentToggleStatus = currentIndex,
                    defaultTrendType = showTrendsTypeDefaultIndex
                )
            }
        }
        // Runs on every bind, whether or not content was set.
        Logger.e("PriceTrendsViewHolderRevision2", "Bind price trends ")
    }

    interface PriceTrendsListener {
        fun onRetryClick()
        fun statsViewListener(position: Int, label: String, color: Int)
        fun onDisableParentScroll()
    }

    /**
     * All fields are mutable vars; bind reads isLoaded and priceIndexData directly and hands the
     * whole model to the composable.
     */
    data class PriceTrendsDataModel(
        var propertyInfo: AdInfo?,
        var propertySearchQueryModel: PropertySearchQueryModel?,
        var priceIndexData: PriceTrends?,
        var showLoader: Boolean?,
        var showError: Boolean?,
        var isLoaded: Boolean?,
    )
}
