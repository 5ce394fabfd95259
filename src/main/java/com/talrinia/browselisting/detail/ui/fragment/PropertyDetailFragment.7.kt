package com.talrinia.browselisting.detail.ui.fragment

import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.UserDetail
import com.talrinia.common.model.detailSearch.buildingDetail.BuildingDetailResponse
import com.talrinia.common.model.detailSearch.matchedProperty.MatchedPropertyResponse
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse
import com.talrinia.common.util.ConversionUtils
import java.util.Locale

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {

    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var propertyInformationList: ArrayList<PropertyBuildingDetailsData> = ArrayList()

    private val list: MutableList<AreaAndBuildingGuides>? = ArrayList()

    private fun loadQuarterlyData() {
        // The `!!` on size is reached only after the response is known to be non-null. It still
        // throws if hits or its inner list is null.
        if (viewModel.propertyInfo?.quarterlyPriceTrendResponse != null && viewModel.propertyInfo?.quarterlyPriceTrendResponse?.hits?.hits?.size!! > 0) {
            val communityIds = ArrayList<String>()
            viewModel.propertyInfo?.quarterlyPriceTrendResponse?.hits?.hits!!.let { hits ->
                hits.forEach {
                    // Hits without a community id are skipped, so communityIds can be shorter than
                    // the hit list or empty.
                    it?.source?.communityId?.let { it1 -> communityIds.add(it1) }
                }
            }
            val popularLocationsData = ArrayList<PopularLocationsData>()
            viewModel.getLocationsByIdsAsync(communityIds).observe(viewLifecycleOwner) { locInfos ->
                if (!locInfos.isNullOrEmpty()) {
                    dldViewModel.processPopularLocations(locInfos, popularLocationsData, viewModel.propertyInfo!!)
                    // The trends header and the popular sections are added together, only when
                    // processing produced at least one location. The chips row is added whenever
                    // any locations came back.
                    if (!popularLocationsData.isEmpty()) {
                        propertyDetailListAdapter?.addTrendsView()
                        propertyDetailListAdapter?.addPopularSectionsView(popularLocationsData)
                    }
                    propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)
                }
            }
        }
    }

    private fun loadTrendsAndIndices() {
        if (viewModel.isConnectedToInternet && viewModel.isBIEnabled) {
            prepareAverageRentRequest(viewModel.propertyInfo!!)
            prepareQuarterlyTrendRequest(viewModel.propertyInfo!!)

            // For rentals with a stated rent frequency other than yearly, monthly trends are never
            // fetched. The average-rent and quarterly requests above still go out for them.
            if (viewModel.propertyInfo?.purpose.equals(PurposeEnum.to_rent.slug) && viewModel.propertyInfo?.rentFrequency != null && viewModel.propertyInfo?.rentFrequency.equals("yearly").not()) {
                return
            }
            viewModel.propertyInfo?.let { dldViewModel.fetchMonthlyPriceTrends(it, viewModel.lineBarChartLocLevel) }
        }
    }

    private fun loadUserQuotaInfo() {
        viewModel.getUserQuota().observe(viewLifecycleOwner) { detail: UserDetail? ->
            detail?.let {
                viewModel.setUserQuota(it.quotaInfo)
                // The whole list is refreshed because quota info can affect any visible row.
                getPropertyDetailListAdapter()?.notifyDataSetChanged()
            }
        }
    }

    private fun observeAgentDetailResponse() {
        viewModel.agentDetailsLiveData.observe(viewLifecycleOwner) {
            val agent = if (it is ApiSuccess) it.data else null
            // Loading states are ignored. Every other result calls updateAgentInfo, passing null
            // for anything that is not a success.
            if (it !is ApiLoading) updateAgentInfo(agent)
        }
    }

    fun observeMonthlyPriceTrendResponse(monthlyPriceTrendResponse: MonthlyPriceTrendResponse?) {
        viewModel.propertyInfo?.monthlyPriceTrendResponse = monthlyPriceTrendResponse
        loadMonthlyData()
    }

    fun observeQuarterlyPriceTrendResponse(quarterlyPriceTrendResponse: QuarterlyPriceTrendResponse?) {
        viewModel.propertyInfo?.quarterlyPriceTrendResponse = quarterlyPriceTrendResponse
        loadQuarterlyData()
    }

    fun observeMatchedPropertyDetailResponse(matchedPropertyResponse: MatchedPropertyResponse?) {
        viewModel.propertyInfo?.matchedPropertyResponse = matchedPropertyResponse
        loadMatchedPropertyData()
    }

    fun observeBuildingDetailResponse(buildingDetailResponse: BuildingDetailResponse?) {
        viewModel.propertyInfo?.buildingDetailResponse = buildingDetailResponse
        // Only the first building hit is used. No row is added when processing returns an empty
        // list.
        if (viewModel.propertyInfo?.buildingDetailResponse != null && viewModel.propertyInfo?.buildingDetailResponse?.hits?.hits?.isNullOrEmpty() == false) {
            viewModel.propertyInfo?.buildingDetailResponse?.hits?.hits?.firstOrNull()?.source?.let {
                val propertyBuildingDetails = processBuildingDetailResponse(
                    it, viewModel.propertyInfo!!, viewModel.areaUnit
                )
                if (propertyBuildingDetails.isNotEmpty()) {
                    propertyDetailListAdapter?.addBuildingsView(propertyBuildingDetails)
                }
            }

        }
    }

    private fun observeServiceChargesResponse() {
        dldViewModel.serviceChargesLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiSuccess && result.data.isNotEmpty()) {
                if (getPropertyInformationList().size > 1) {
                    val currencyUnit = viewModel.currencyRepository.selectedCurrencyUnit

                    // Parse service charges, falling back to 0 when not a number
                    val serviceChargesString = result.data
                    // A non-numeric or empty value yields 0.0, so the row then shows a zero charge
                    // instead of being dropped.
                    val serviceChargesDouble = serviceChargesString.toDoubleOrNull() ?: 0.0

                    val convertPrice = ConversionUtils.convertPrice(
                        currencyUnit,
                        serviceChargesDouble,
                        false
                    )

                    // The converted price is read as a per-square-foot rate and re-expressed in
                    // the user's default area unit before formatting.
                    val selectedServiceChargeDefaultAreaUnit =
                        ConversionUtils.convertAreaFromSqft(convertPrice, viewModel.areaRepository.getDefaultSelectedAreaUnit())

                    // Locale.ENGLISH keeps a dot as the decimal separator with two digits, e.g.
                    // 12.5 becomes "12.50", whatever the device locale.
                    val price = String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        selectedServiceChargeDefaultAreaUnit
                    )


                    val servicePrice = getString(
                        R.string.service_charges_format_str, dldViewModel.currencyUnit, price, viewModel.areaUnit
                    )

                    // Add to property information list
                    addPropertyInformationInOrder(
                        PropertyBuildingDetailsData(R.string.service_charges_title, servicePrice)
                    )

                    // Update the adapter
                    getPropertyDetailListAdapter()?.updatePropertyInformation(
                        getPropertyInformationList()
                    )
                }
            }
        }
    }

    fun observeAverageRentResponse(averageRentResponse: String?) {
        val currencyUnit = dldViewModel.currencyUnit
        var propertyPrice = ""
        // Right-to-left layouts put the amount before the currency unit; left-to-right layouts put
        // the unit first. Both forms end with the yearly label.
        propertyPrice = if (resources.getBoolean(R.bool.is_right_to_left)) {
            "$averageRentResponse $currencyUnit ${resources.getString(R.string.STR_YEARLY)}"
        } else {
            "$currencyUnit $averageRentResponse ${resources.getString(R.string.STR_YEARLY)}"
        }
        // The average-rent row is added only when the information list already holds more than one
        // entry. The service-charges row follows the same rule.
        if (propertyInformationList.size > 1 && propertyPrice.isNotEmpty()) {
            // propertyPrice is never empty at this point because the template always adds the
            // currency and yearly text. A null or blank rent would otherwise show the literal
            // "null" or an empty amount, so it is replaced with the not-available label.
            if (averageRentResponse.isNullOrBlank())
                propertyPrice = getString(R.string.lbl_not_available)

            var propertyBuildingDetailsList = PropertyBuildingDetailsData(R.string.AVERAGE_RENT, propertyPrice)
            addPropertyInformationInOrder(
                propertyBuildingDetailsList
            )
            propertyDetailListAdapter?.updatePropertyInformation(
                propertyInformationList
            )
        }
    }
}
