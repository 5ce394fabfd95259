package com.talrinia.browselisting.listing.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.OffPlanTypeEnum
import com.talrinia.browselisting.detail.model.OffPlanItem
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.OffPlanListingsModel
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums.CONTROL
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_1
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_2
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_3
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_4
import com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT_5
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This is base view model
 * in which you will find common data of New & Dev Properties
 */
open class SearchResultsViewModelBase : BaseViewModel(){
    lateinit var popularAreaRangeModelMutableLiveData: MutableLiveData<Any>
        private set
    lateinit var noOfPropertiesLiveData: LiveData<Int>
        private set
    lateinit var priceBarsLiveData: LiveData<Any>
        private set
    lateinit var onCityChanged: MutableLiveData<Any>
        private set
    private var isFromSaveSearch = false
    var previousSearchQueryModel: PropertySearchQueryModel? = null
        private set

    var numberOfCommutePropertiesLiveData : MutableLiveData<Any>? = null
        private set
    var numberOfPropertiesLiveData: MutableLiveData<Any>? = null
        private set
    var previousPageNumber: Int = 1 //defaulting first page initial value
        private set
    var propertiesInClickJob: Job? = null
    open var propertyContourMapTaskA: Job? = null
    open var propertyContourMapTaskB: Job? = null
    open var propertyContourFilterSortTask: Job? = null
    open val propertyContoursA: HashMap<String, Int> = HashMap()
    open val propertyContoursB: HashMap<String, Int> = HashMap()

    var updateUICallback: UpdateUICallback? = null

    lateinit var quickFilters: ArrayList<QuickFilter>
    lateinit var projectNativeAds: MutableStateFlow<Any?>
        private set
    lateinit var ovationRepository: OvationRepository
        private set
    var noOfDevListingsAdded = 0
        private set

    private var shouldLogOffPlanImpression = false
    var pageSectionForActivityLog: String? = null
        private set

    /**
     * Offplan rail data position
     */
    open val offPlanSectionPositions =
        intArrayOf(5, 20, 35, 50, 65, 80, 95)

    /**
     * This order covers every quick filter the screen can show. getNewQuickFiltersTabList adds
     * only some of them, but keeps the same relative order.
     */
    open fun getNewQuickFiltersOrder(): List<QuickFilterEnum> {
        return listOf(
            QuickFilterEnum.FILTER_ITEM_DUMMY,
            QuickFilterEnum.FILTER_PURPOSE,
            QuickFilterEnum.FILTER_COMPLETION_STATUS,
            QuickFilterEnum.FILTER_RESIDENCE_TYPE,
            QuickFilterEnum.FILTER_LOCATION,
            QuickFilterEnum.FILTER_PROPERTY_TYPE,
            QuickFilterEnum.FILTER_SALE_TYPE,
            QuickFilterEnum.FILTER_RENTAL_FREQUENCY,
            QuickFilterEnum.FILTER_BED_ROOM_NEW,
            QuickFilterEnum.FILTER_PRICE_NEW,
            QuickFilterEnum.FILTER_AREA_RANGE_NEW,
            QuickFilterEnum.FILTER_BATH_ROOM_NEW,
            QuickFilterEnum.FILTER_HANDOVER_DATE,
            QuickFilterEnum.FILTER_PAYMENT_PLAN,
            QuickFilterEnum.FILTER_COMPLETION_PERCENTAGE,
            QuickFilterEnum.FILTER_ALL,
            QuickFilterEnum.FILTER_RESET_ALL
        )
    }

    /**
     * This clears and refills the shared quickFilters list and returns that same instance, so
     * callers holding an earlier result see it change. quickFilters must be initialised before
     * this is called. forceTab is not read here.
     */
    open fun getNewQuickFiltersTabList(forceTab: Boolean): ArrayList<QuickFilter> {
        quickFilters.clear()
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ITEM_DUMMY))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PURPOSE))
        // The location chip is shown only when the search comes from a saved search.
        if (isFromSaveSearch) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_LOCATION))
        }
        val propertyTypeFilter = QuickFilter(QuickFilterEnum.FILTER_PROPERTY_TYPE)
        // The property-type chip always starts labelled as residential, whatever the current query
        // holds.
        propertyTypeFilter.selectedValue =
            PropertyTypeEnum.RESIDENTIAL.getTypeName(
                getApplication())
        quickFilters.add(propertyTypeFilter)
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_RENTAL_FREQUENCY))
        // Bedroom and bathroom chips are left out for commercial parent types, since those filters
        // do not apply to them.
        if (!isParentTypeIdCommercial()) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BED_ROOM_NEW))
        }
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_PRICE_NEW))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_AREA_RANGE_NEW))
        if (!isParentTypeIdCommercial()) {
            quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_BATH_ROOM_NEW))
        }

        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_ALL))
        quickFilters.add(QuickFilter(QuickFilterEnum.FILTER_RESET_ALL))
        return quickFilters
    }

    /**
     * This returns 0 while the live data has no value yet. noOfPropertiesLiveData must be
     * initialised before this is called.
     */
    fun getNoOfProperties(): Int {
        var noOfProperties = 0
        val properties = noOfPropertiesLiveData.value
        if (properties != null) {
            noOfProperties = properties
        }
        return noOfProperties
    }

    /**
     * Each remote-config variant adds its own mix of info and view-all cards around the property
     * cards. Any unrecognised value falls back to control, which adds the property cards alone.
     */
    open fun getOffPlanItemsList(displayedOffplanProperties: List<PropertyInfo>): List<OffPlanItem> {
        val offPlanItemList: MutableList<OffPlanItem> = kotlin.collections.ArrayList()

        when {
            // offPlanRailRemoteConfig() is read again for each branch, so it should return the
            // same value throughout one build.
            offPlanRailRemoteConfig() == VARIANT_1.value -> {
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_1.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, variantType = VARIANT_1.value))
            }

            offPlanRailRemoteConfig() == VARIANT_2.value -> {
                //add info card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_OFFPLAN, variantType = VARIANT_2.value))
                //view all card ignore
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_2.value)
            }

            offPlanRailRemoteConfig() == VARIANT_3.value -> {
                //add info card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_OFFPLAN, variantType = VARIANT_3.value))
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_3.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, variantType = VARIANT_3.value))
            }

            offPlanRailRemoteConfig() == VARIANT_4.value -> {
                //add info with button card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_WITH_BUTTON_OFFPLAN, variantType = VARIANT_4.value))
                //view all card ignore
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_4.value)
            }

            offPlanRailRemoteConfig() == VARIANT_5.value -> {
                //add info with button card first
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.INFO_WITH_BUTTON_OFFPLAN, variantType = VARIANT_5.value))
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, VARIANT_5.value)
                //then add last view all card
                offPlanItemList.add(OffPlanItem(OffPlanTypeEnum.VIEW_ALL_OFFPLAN, variantType = VARIANT_5.value))
            }

            else -> {
                //for control only the off plan cards are added
                addMainOffPlanCard(displayedOffplanProperties, offPlanItemList, CONTROL.value)
            }
        }
        return offPlanItemList
    }

    fun getOffplanModelList(listingData: List<Any>, offPlanList: List<PropertyInfo>): List<OffPlanListingsModel> {
        val propertyObjects: List<PropertyInfo> = collectPropertyObjects(listingData)
        val offplanModelList: MutableList<OffPlanListingsModel> = kotlin.collections.ArrayList()
        var sectionIndex = 0
        val offPlanItemRowSize = 12

        // The range includes offPlanList.size, so when the size is a multiple of 12 (including 0)
        // the last pass takes an empty sublist and still builds a rail holding only the variant's
        // info/view-all cards. With 25 items the passes start at 0, 12 and 24, giving rails of 12,
        // 12 and 1 items.
        for (railPosition in 0..offPlanList.size step offPlanItemRowSize) {
            val offPlanListingsModel = OffPlanListingsModel()
            // Rail positions are 1-based, and sectionIndex counts only the rails that have been
            // added.
            offPlanListingsModel.railPosition = sectionIndex + 1

            //preparing offPlan List
            val subOffPlan = offPlanList.subList(railPosition,
                (railPosition + offPlanItemRowSize).coerceAtMost(offPlanList.size))

            offPlanListingsModel.setOffPlanListingList(getOffPlanItemsList(subOffPlan))

            //positioning
            offPlanListingsModel.filterPosition = when {
                // With two or fewer listings every rail goes at position 1, and with exactly three
                // at position 2, so small result sets still show the rail. Only larger sets use
                // the fixed slots in offPlanSectionPositions.
                propertyObjects.size <= 2 -> {
                    1
                }

                propertyObjects.size == 3 -> {
                    2
                }

                sectionIndex < offPlanSectionPositions.size -> {
                    val filterPositionID = offPlanSectionPositions[sectionIndex]
                    // Returning here drops this rail and every later one, because a rail whose
                    // slot lies beyond the loaded listings cannot be placed yet. With 18 listings,
                    // the rails at 5 and 20 are checked, and the loop stops at the second one.
                    if (filterPositionID > propertyObjects.size) return offplanModelList
                    filterPositionID
                }

                else -> {
                    -1
                }
            }
            offplanModelList.add(offPlanListingsModel)
            sectionIndex = sectionIndex.inc()

            // This is set once any rail is built, including a rail built from an empty sublist.
            shouldLogOffPlanImpression = true
        }

        return offplanModelList
    }

    /**
     *  Builds the ovation metric info for an ad
     */
    protected open fun getOvationInfoBuilder(
        clientId: String,
        clientSessionId: String,
        clientUserExternalId: String?,
        metricEntity: MetricEntityEnum?,
        metricSource: MetricSourceEnum?,
        timeStamp: Long,
        phone: String?,
        adInfo: PropertyInfo?
    ): OvationMetricInfoBuilder {
        // The client user external id comes from userManager, while the clientUserExternalId
        // parameter is passed as the ad external id.
        return OvationMetricInfoBuilder()
            .setClientDeviceId(clientId)
            .setClientSessionId(clientSessionId)
            .setClientUserExternalId(userManager.externalId)
            .setAdExternalId(clientUserExternalId)
            .setTimeStamp(timeStamp)
            .setMetricEntity(metricEntity?.value)
            .setMetricSource(metricSource?.value)
            .setPhone(phone)
            .setAdDetails(adInfo)
            .setExtraUserDetails(userManager)
    }

    fun getPageNameForLeadEvent(): PageNamesEnum? {
        return PageNamesEnum.PAGE_SEARCH_RESULTS
    }

    fun getPriceQuickFilter(): QuickFilter? {
        val isSecondaryLanguage: Boolean =
            Configuration.SECONDARY_LANGUAGE == preferenceHandler.language
        val propertySearchQueryModel: PropertySearchQueryModel? = getPropertySearchQueryModel()

        if (propertySearchQueryModel != null && propertySearchQueryModel.currencyInfo != null) {
            //Check for value should not be 0 on both min and max
            if (propertySearchQueryModel.priceMin != null && propertySearchQueryModel.priceMin == 0L
                && propertySearchQueryModel.priceMax != null && propertySearchQueryModel.priceMax == 0L) {
                return null
            }

            var priceText: String?

            val quickFilter = if (isQuickFiltersEnabled()) {
                QuickFilter(QuickFilterEnum.FILTER_PRICE_NEW)
            } else {
                QuickFilter(QuickFilterEnum.FILTER_PRICE)
            }

            var priceMin = ""
            var priceMax = ""
            val currencyCode =
                propertySearchQueryModel.currencyInfo!!.getCurrencyTitle(preferenceHandler.language)

            // PKR prices are turned into spoken-unit names. For other currencies, quick filters
            // use the converted currency label without a ".0" suffix, and the legacy chip uses the
            // raw digits.
            if (propertySearchQueryModel.currencyInfo!!.bankCode == "PKR") {
                priceMin = ConversionUtils.convertPriceDigitToName(
                    getApplication(), propertySearchQueryModel.priceMin.toString())
                priceMax = ConversionUtils.convertPriceDigitToName(
                    getApplication(), propertySearchQueryModel.priceMax.toString())
            } else if (isQuickFiltersEnabled()) {
                val convertedPriceLabelMin =
                    ConversionUtils.getConvertedPriceLabel(
                        propertySearchQueryModel.priceMin,
                        currencyRepository
                    )
                // replace removes every ".0" in the label, not only a trailing one.
                priceMin = convertedPriceLabelMin.replace(".0", "")
                val convertedPriceLabelMax =
                    ConversionUtils.getConvertedPriceLabel(
                        propertySearchQueryModel.priceMax,
                        currencyRepository
                    )
                priceMax = convertedPriceLabelMax.replace(".0", "")
            } else {
                priceMin = propertySearchQueryModel.priceMin.toString()
                priceMax = propertySearchQueryModel.priceMax.toString()
            }

            // Equal bounds show a single price. Checking this first means that min = max = 0 could
            // not reach the open-ended branches, though that case already returned above.
            if (propertySearchQueryModel.priceMin == propertySearchQueryModel.priceMax) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin
                    )
                } else {
                    "${StringUtils.getStringFromId(getApplication(),
                        R.string.lbl_price_range_in)} $priceMin $currencyCode"
                }
            } else if (propertySearchQueryModel.priceMax == 0L) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s - %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin,
                        updateUICallback?.getStringById(R.string.STR_ANY)
                            ?: StringUtils.getStringFromId(getApplication(), R.string.STR_ANY))
                } else {
                    String.format(StringUtils.getStringFromId(getApplication(),
                        R.string.lbl_price_range_starting_from), priceMin, currencyCode)
                }
            } else if (propertySearchQueryModel.priceMin == 0L) {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s - %s %s",
                        priceMin,
                        if (isSecondaryLanguage) priceMax else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMax)
                } else {
                    String.format(StringUtils.getStringFromId(getApplication(),
                        R.string.lbl_price_range_starting_from), priceMax, currencyCode)
                }
            } else {
                priceText = if (isQuickFiltersEnabled()) {
                    // secondary language puts the price before the currency, otherwise the currency comes first
                    String.format("%s %s - %s %s",
                        if (isSecondaryLanguage) priceMin else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMin,
                        if (isSecondaryLanguage) priceMax else currencyCode,
                        currencyCode.takeIf { isSecondaryLanguage } ?: priceMax)
                } else {
                    String.format("%s - %s %s", priceMin, priceMax, currencyCode)
                }
            }
            quickFilter.selectedValue = priceText
            return quickFilter
        }

        return null
    }

    open fun getProductTypeParam(shouldIncludeItem: Boolean): Bundle {
        return Bundle()
    }

    open fun getProjectImpressionBundle(): Bundle {
        return Bundle()
    }

    open fun getPropertyAgainstIdFromAlgolia(propertyId: String): LiveData<Any> {
        return MutableLiveData()
    }

    open fun getPropertyAreaList(
        context: Context,
        propertyTypeId: Int,
        hashMap: HashMap<String, ArrayList<PopularAreaRangeItem>>
    ): java.util.ArrayList<PopularAreaRangeItem>? {
        var areaList: java.util.ArrayList<PopularAreaRangeItem>? = null
        // The area list is looked up by the property type id written as a string. Any other type
        // id, or a missing key, gives null.
        if (PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication()) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication())
                .toString()]
        } else if (PropertyTypeEnum.PLOTS.getTypeId(context) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.PLOTS.getTypeId(context).toString()]
        } else if (PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication()) == propertyTypeId) {
            areaList = hashMap[PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())
                .toString()]
        }
        return areaList
    }

}
