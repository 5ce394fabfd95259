package com.talrinia.browselisting.detail.ui.fragment

import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.BarDetailsData
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.AreaAndBuildingGuides
import kotlin.math.roundToLong

/**
 * Detail screen for one property that adds matched-property, price-trend and chip sections to the
 * detail list adapter.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> :
    BaseFragment<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {
    private val list = mutableListOf<AreaAndBuildingGuides>()

    private var monthlyBIRequestCheck = false
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null

    private fun loadMatchedPropertyData() {
        // Building details are requested here whenever the key is missing, whether or not a
        // matched hit qualifies below.
        if (viewModel.propertyInfo?.propertyExtraFields?.dldBuildingNK == null && viewModel.propertyInfo != null) {
            prepareBuildingDetailsRequest(viewModel.propertyInfo!!)
        }

        viewModel.propertyInfo?.matchedPropertyResponse?.hits?.hits
            ?.forEach { hitda ->
                if (hitda?.source?.externalId.equals(viewModel.propertyInfo?.externalID)) {
                    // Both values are read before the check; either one qualifies the hit
                    val isMappedNova = hitda?.source?.isMappedNova()?.toDouble() == 1.0
                    // A hit with no weighted confidence level is treated as 1.0, so it qualifies
                    // even when it is not mapped.
                    if ((hitda?.source?.weightedConfidenceLevel?.toDouble() ?: 1.0) >= 1.0 || isMappedNova) {
                        val propertyListFromBuildingDetails = processMatchedPropertyData(
                            hitda,
                            viewModel.propertyInfo!!,
                            viewModel.areaUnit
                        )
                        if (propertyListFromBuildingDetails.isNotEmpty()) {
                            propertyDetailListAdapter?.addValidatedInformationView(
                                propertyListFromBuildingDetails
                            )
                        }
                        if (resources.getBoolean(R.bool.is_show_property_history)) {
                            prepareTransactionDetailsRequest(viewModel.propertyInfo!!)
                        }
                        prepareBuildingDetailsRequest(viewModel.propertyInfo!!)
                        // Only the first qualifying hit is used; any later matching hits are
                        // ignored.
                        return
                    }
                }
            }

    }

    private fun loadMonthlyData() {
        viewModel.propertyInfo?.let { propertyInfo ->
            propertyInfo.monthlyPriceTrendResponse?.hits?.hits?.let { monthlyPriceTrendHits ->
                // Too few monthly points: request the trend once more at location level 2
                if ((viewModel.propertyInfo?.monthlyPriceTrendResponse == null || monthlyPriceTrendHits.size <= 4) && !monthlyBIRequestCheck) {
                    viewModel.lineBarChartLocLevel = 2
                    invokeMonthlyTrendingApi(viewModel.propertyInfo!!, viewModel.lineBarChartLocLevel)
                    // The flag limits the level-2 retry to one request; if the retried response
                    // still has four or fewer hits, those hits are charted anyway.
                    monthlyBIRequestCheck = true
                    // Nothing is drawn until the retried trend response arrives.
                    return
                } else {
                    val monthlyChartData =
                        dldViewModel.processDLDMonthlyData(
                            viewModel.propertyInfo!!,
                            monthlyPriceTrendHits
                        )
                    // A NaN average means there is no usable bar value, so the trends header and
                    // bar chart are skipped.
                    if (!monthlyChartData.first.isNaN()) {
                        val monthlyBarDetailsData = BarDetailsData(
                            monthlyChartData.first.roundToLong()
                                .toString(),
                            monthlyChartData.second.roundToLong()
                                .toString()
                        )
                        propertyDetailListAdapter?.addTrendsView()
                        propertyDetailListAdapter?.addBarChart(monthlyBarDetailsData)
                    }

                    val monthlyLineChartData = dldViewModel.processLineChartData(
                        monthlyPriceTrendHits
                    )
                    // The line chart is shown only when at least one point comes back.
                    if (monthlyLineChartData.isNotEmpty()) {
                        monthlyLineChartData.let {
                            propertyDetailListAdapter?.addTrendsView()
                            propertyDetailListAdapter?.addLineChart(it)
                        }
                    }
                    // Chips are added on every processed response, even when neither chart was
                    // shown.
                    propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
                }
            }
        }
    }
}
