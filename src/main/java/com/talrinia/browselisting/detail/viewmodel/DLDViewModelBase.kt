/*
 * Loads transaction, price-trend, building, permit, service-charge and project data for a property
 * detail view through DLDRepository and a similar-transactions use case, and exposes each result
 * as its own StateFlow or LiveData. Most fetch methods launch on viewModelScope, often on
 * Dispatchers.IO, and collect a repository flow into the matching state. For those flows, any flow
 * exception caught by catch becomes ApiError. Formatting helpers turn transaction hits into sale
 * and rent PropertyHistoryData rows, converting prices through the currency repository and dates
 * between fixed patterns. fetchDLDTransactionDetailsV1 reads the mutable propertyInfo field, so
 * that field must be set before it is called, and it also drives hideSalePurpose and
 * errorLiveData. The area, currency, preference and language helpers used here are inherited from
 * BaseViewModel.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.TrakheesiResponse
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.LineChartData
import com.talrinia.browselisting.detail.model.PopularLocationsData
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.model.TransactionHistoryList
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.transactions.model.GetSimilarTransactionsUseCase
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.detailSearch.monthy.HitsItem
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import java.util.Calendar
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

open class DLDViewModelBase(
    application: Application,
    val dldRepository: DLDRepository,
    private val getSimilarTransactionsUseCase: GetSimilarTransactionsUseCase
) : BaseViewModel(application) {
    /**
     * Every state starts at ApiLoading and is typed Any because it holds ApiLoading, ApiSuccess or
     * ApiError (for average rent, a success carrying the formatted rent String).
     */
    val _monthlySearchState = MutableStateFlow<Any>(ApiLoading)
    val monthlySearchState = _monthlySearchState.asStateFlow()

    val _averageRentState = MutableStateFlow<Any>(ApiLoading)
    val averageRentState = _averageRentState.asStateFlow()

    val _quarterlyDetailState = MutableStateFlow<Any>(ApiLoading)
    val quarterlyDetailState = _quarterlyDetailState.asStateFlow()

    val _transactionDetailState = MutableStateFlow<Any>(ApiLoading)
    val transactionDetailState = _transactionDetailState.asStateFlow()

    val _similarTransactionDetailState = MutableStateFlow<Any>(ApiLoading)
    val similarTransactionDetailState = _similarTransactionDetailState.asStateFlow()

    val _matchedPropertyState = MutableStateFlow<Any>(ApiLoading)
    val matchedPropertyState = _matchedPropertyState.asStateFlow()

    val _buildingDetailState = MutableStateFlow<Any>(ApiLoading)
    val buildingDetailState = _buildingDetailState.asStateFlow()

    /**
     * Receives the permit result from fetchTrakheesiPermitStatus. Because it is a var, observers
     * bound to the old object stop getting updates if it is replaced.
     */
    var trakheesiPermitLiveData = MutableLiveData<ApiResult<TrakheesiResponse>>()

    /**
     * Read by fetchDLDTransactionDetailsV1, which does nothing while this is null or has no
     * propertyExtraFields.
     */
    var propertyInfo: PropertyInfo? = null
    var flowType: String? = null
    var listingPosition = -1
    var listingType = ""
    var isAverageRentLoaded: Boolean = false

    /**
     * Starts at ApiLoading, is reset to ApiLoading at each fetchDLDTransactionDetailsV1 call, and
     * on success holds a TransactionHistoryList.
     */
    private val _propertyHistoryDataState = MutableStateFlow<Any>(ApiLoading)
    val propertyHistoryDataState: StateFlow<Any> = _propertyHistoryDataState

    /**
     * Gets true posted only when the uncached transaction history request in
     * fetchDLDTransactionDetailsV1 does not return ApiSuccess.
     */
    private val _errorLiveData = MutableLiveData<Any>()
    val errorLiveData: MutableLiveData<Any> = _errorLiveData

    /**
     * Starts false and is only ever switched to true, by fetchDLDTransactionDetailsV1; nothing in
     * this class sets it back.
     */
    private val _hideSalePurpose = MutableStateFlow<Boolean>(false)
    val hideSalePurpose: StateFlow<Boolean> = _hideSalePurpose

    /**
     * Holds whatever fetchServiceCharges gets from the repository; it is posted, so it can be set
     * from a background thread.
     */
    private val _serviceChargesLiveData = MutableLiveData<Any>()
    val serviceChargesLiveData: LiveData<Any> = _serviceChargesLiveData

    /**
     * On success this holds the unwrapped response data rather than an ApiSuccess, unlike the
     * other states.
     */
    val _projectInformationState = MutableStateFlow<Any>(ApiLoading)
    val projectInformationState: StateFlow<Any> = _projectInformationState

    /**
     * Empty hook that a subclass can override.
     */
    open fun logPurposeChangeEvent(transactionTypeEnum: TransactionTypeEnum) {
        // Available for subclass implementation
    }

    open fun logBottomSheetMaximise() {
        // Available for subclass implementation
    }

    /**
     * Builds the similar-transactions request from the listing's type, rooms and its last two
     * locations. It then sends it on Dispatchers.IO and writes every emitted value into
     * _similarTransactionDetailState.
     */
    fun fetchDLDSimilarTransactionDetails(propertyInfo: PropertyInfo?) {
        // toString on a null chain gives the text "null", so a missing type or room count is still
        // sent, as that text.
        val propertyTypeId: String = propertyInfo?.propertyTypeInfo?.typeId.toString()
        val bedroomValue: String = propertyInfo?.rooms.toString()

        val parentLocationData = getSimilarTransactionsParentLocation(propertyInfo)
        val leafLocationData = getSimilarTransactionsLeafLocation(propertyInfo)

        // Order matters: the parent location id comes first and the leaf id second, matching
        // parentLevel and leafLevel below.
        val locationList = listOf(parentLocationData.first, leafLocationData.first)

        // Both levels were turned into strings by the helpers and are parsed back here. Any "null"
        // text fails toIntOrNull and stops the request.
        viewModelScope.launch(Dispatchers.IO) {
            val parentLevel = parentLocationData.second.toIntOrNull()
            val leafLevel = leafLocationData.second.toIntOrNull()
            // Example: with four locations whose last two have stored levels 2 and 3, parentLevel
            // is 3 and leafLevel is 4. If the listing has a single location, the parent lookup
            // gives "null" and this branch sets ApiError.
            if (parentLevel == null || leafLevel == null) {
                _similarTransactionDetailState.value = ApiError()
                return@launch
            }
            val flow = getSimilarTransactionsUseCase.invoke(
                propertyTypeId,
                bedroomValue,
                locationList,
                parentLevel,
                leafLevel
            )

            // An exception from the use case flow is turned into ApiError. Values emitted before
            // the failure stay as the last good state until this runs.
            flow.catch {
                _similarTransactionDetailState.value = ApiError()
            }.collect {
                _similarTransactionDetailState.value = it
            }
        }
    }

    /**
     * Returns the last location's externalID and its level plus one, both as strings, for the leaf
     * side of the similar-transactions query.
     */
    private fun getSimilarTransactionsLeafLocation(propertyInfo: PropertyInfo?): Pair<String, String> {
        val locations = propertyInfo?.location
        val lastIndex = locations?.lastIndex

        // When the location list is null, the whole chain is null and the id becomes the text
        // "null".
        val lastLocationId = locations?.get(lastIndex ?: 0)?.externalID.toString()

        // A missing location or level makes this the string "null", not an empty value, and
        // fetchDLDSimilarTransactionDetails then sets an error state instead of requesting.
        val lastLocationLevel = locations?.get(lastIndex ?: 0)?.level?.toInt()?.plus(1).toString()

        return Pair(first = lastLocationId, second = lastLocationLevel)
    }

    /**
     * Returns the parent location as an id and level pair. getOrNull is used so an index of -1
     * gives null rather than an exception.
     */
    private fun getSimilarTransactionsParentLocation(propertyInfo: PropertyInfo?): Pair<String, String> {
        val locations = propertyInfo?.location
        val locationIndex = locations?.lastIndex?.minus(1)

        val parentLocationId = locations?.getOrNull(locationIndex ?: 0)?.externalID.toString()

        // Uses the second-to-last location as the parent. A missing entry or level, including a
        // single location where lastIndex-1 is -1, yields the string "null". The API
        // level sent is the stored level plus one, e.g. stored level 2 becomes "3".
        val parentLocationLevel = locations?.getOrNull(locationIndex ?: 0)?.level?.toInt()?.plus(1).toString()

        return Pair(first = parentLocationId, second = parentLocationLevel)
    }

    /**
     * Maps a category name to the enum by comparing lowercase forms, so "RENT" and "rent" both
     * give RENT. Any unmatched or null name gives null.
     */
    private fun getDLDTransactionType(category: String?): TransactionTypeEnum? {
        return when (category?.lowercase()) {
            TransactionTypeEnum.RENT.transactionCategory.lowercase() -> TransactionTypeEnum.RENT
            TransactionTypeEnum.BUY.transactionCategory.lowercase() -> TransactionTypeEnum.BUY
            // Note the two enum names differ here: text that matches the MORTGAGES category is
            // reported as MORTGAGE.
            TransactionTypeEnum.MORTGAGES.transactionCategory.lowercase() -> TransactionTypeEnum.MORTGAGE
            TransactionTypeEnum.OTHER.transactionCategory.lowercase() -> TransactionTypeEnum.OTHER
            else -> null
        }
    }

    /**
     * Passes the hits on after dropping null entries; a null list stays null. It also passes the
     * inherited area and currency repositories, so the repository can format area and price in the
     * user's chosen units.
     */
    fun processDLDMonthlyData(
        propertyInfo: PropertyInfo,
        list: List<HitsItem?>?
    ) = dldRepository.processDLDMonthlyData(
        propertyInfo = propertyInfo,
        hitMonth = list?.filterNotNull(),
        areaRepository = areaRepository,
        currencyRepository = currencyRepository
    )

    /**
     * Unlike processDLDMonthlyData, null hits are passed through unfiltered; only the currency
     * repository is supplied.
     */
    fun processLineChartData(hitList: List<HitsItem?>): ArrayList<LineChartData> = dldRepository.processLineChartData(
        hitList = hitList,
        currencyRepository = currencyRepository
    )

    /**
     * Drops null locations and hands the caller's popularLocationsData list to the repository. It
     * also passes the area, currency and preference helpers.
     */
    fun processPopularLocations(
        locInfos: List<LocationInfo?>,
        popularLocationsData: ArrayList<PopularLocationsData>,
        propertyInfo: PropertyInfo
    ) {
        dldRepository.processPopularLocations(
            locInfos = locInfos.filterNotNull(),
            popularLocationsData = popularLocationsData,
            propertyInfo = propertyInfo,
            areaRepository = areaRepository,
            currencyRepository = currencyRepository,
            preferenceHandler = preferenceHandler
        )
    }

    /**
     * Appends rows to the two caller-owned lists and never clears them, so calling it twice for
     * the same listing duplicates rows. Hits whose L1 category is Rent in any case go to
     * rentTransactionList; all others, including those with no category, go to
     * saleTransactionList.
     */
    fun processTransactionDetailResponse(
        isCurrencyAfterAmount: Boolean,
        saleTransactionList: ArrayList<PropertyHistoryData>,
        rentTransactionList: ArrayList<PropertyHistoryData>,
        propertyInfo: PropertyInfo
    ) {
        // Nothing is added when the listing has no attached transaction response or it has no
        // hits.
        propertyInfo.transactionDetailResponse?.apply {
            hits?.hits?.onEach { hitsItem ->
                val type =
                    getDLDTransactionType(hitsItem?.source?.transactionCategoryL1Name)
                // The branch uses the raw category text, while type comes from
                // getDLDTransactionType. A hit can therefore land in the rent list with any type
                // the mapping returns.
                when (hitsItem?.source?.transactionCategoryL1Name.equals(
                    other = "Rent",
                    ignoreCase = true
                )) {
                    true -> {
                        var transactionDate = ""
                        var amount = "0"
                        var tenantStartDate = ""
                        var tenantEndDate = ""
                        // Transaction timestamps must match "yyyy-MM-dd HH:mm:ss" and are shown as
                        // a day, full month name and year.
                        if (hitsItem?.source?.dateTransactionNk.isNullOrEmpty().not()) {
                            transactionDate = DateUtils.getFormattedDateStr(
                                hitsItem?.source?.dateTransactionNk,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMMM yyyy"
                            )
                        }
                        // Without an amount the row shows "0" with no currency unit. With one, the
                        // price is converted to the selected currency and the unit is placed by
                        // isCurrencyAfterAmount, e.g. "1,200 USD" when true and "USD 1,200" when
                        // false.
                        if (hitsItem?.source?.transactionAmount.isNullOrEmpty().not()) {
                            val convertedPrice: String = currencyRepository.convertPrice(
                                hitsItem?.source?.transactionAmount?.toDouble(),
                                currencyRepository.selectedCurrencyUnit
                            )
                            // Example: a converted price of "5,000" and a unit of "EUR" gives
                            // "5,000 EUR" when isCurrencyAfterAmount is true and "EUR 5,000"
                            // otherwise.
                            amount = when (isCurrencyAfterAmount) {
                                true ->
                                    convertedPrice + " " + currencyRepository.currencyUnit

                                false ->
                                    currencyRepository.currencyUnit + " " + convertedPrice
                            }
                        }
                        if (hitsItem?.source?.dateStartNk.isNullOrEmpty().not()) {
                            tenantStartDate = DateUtils.getFormattedDateStr(
                                hitsItem?.source?.dateStartNk,
                                "yyyy-MM-dd",
                                "dd/MM/yyyy"
                            )
                        }
                        // The end date is parsed once as a Date for the availability check, and
                        // separately formatted as day/month/year text for display.
                        val endDate = if (hitsItem?.source?.dateEndNk.isNullOrEmpty().not()) {
                            val date = DateUtils.convertStringTODate(
                                hitsItem?.source?.dateEndNk,
                                "yyyy-MM-dd"
                            )
                            tenantEndDate = DateUtils.getFormattedDateStr(
                                hitsItem?.source?.dateEndNk,
                                "yyyy-MM-dd",
                                "dd/MM/yyyy"
                            )
                            date
                        } else {
                            null
                        }

                        // A rent row is marked available only when contractStatus is exactly
                        // "Active", with matching case, and the end date is later than the current
                        // time. A missing end date or any other status gives false.
                        val isPropertyAvailable = when (hitsItem?.source?.contractStatus.equals(
                            other = "Active",
                            ignoreCase = false
                        )) {
                            true -> if (null != endDate) {
                                endDate > Calendar.getInstance().time
                            } else {
                                false
                            }

                            else -> {
                                false
                            }
                        }

                        // Rows are added in the order of the response hits, so the lists keep the
                        // server's ordering.
                        rentTransactionList.add(
                            PropertyHistoryData(
                                type,
                                amount,
                                transactionDate,
                                tenantStartDate,
                                tenantEndDate,
                                isPropertyAvailable
                            )
                        )
                    }

                    else -> {
                        // Sale rows carry empty tenancy start and end dates and use the
                        // PropertyHistoryData default for availability.
                        var transactionDate = ""
                        var amount = "0"
                        if (hitsItem?.source?.dateTransactionNk.isNullOrEmpty().not()) {
                            transactionDate = DateUtils.getFormattedDateStr(
                                hitsItem?.source?.dateTransactionNk,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMMM yyyy"
                            )
                        }

                        if (hitsItem?.source?.transactionAmount.isNullOrEmpty().not()) {
                            val convertedPrice: String = currencyRepository.convertPrice(
                                hitsItem?.source?.transactionAmount?.toDouble(),
                                currencyRepository.selectedCurrencyUnit
                            )
                            amount = when (isCurrencyAfterAmount) {
                                true ->
                                    convertedPrice + " " + currencyRepository.currencyUnit

                                else ->
                                    currencyRepository.currencyUnit + " " + convertedPrice
                            }
                        }
                        // The type here can be BUY, MORTGAGE, OTHER or null, whatever
                        // getDLDTransactionType makes of the category.
                        saleTransactionList.add(
                            PropertyHistoryData(
                                type,
                                amount,
                                transactionDate,
                                "",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A getter, so every read reflects the currency unit currently selected in the repository.
     */
    val currencyUnit: String get() = currencyRepository.currencyUnit

    /**
     * Converts to the selected currency without adding the unit. The result is "0" if the
     * repository gives null.
     */
    fun getConvertedPrice(price: Double): String =
        currencyRepository.convertPrice(price, currencyRepository.selectedCurrencyUnit) ?: "0"

    /**
     * Does nothing when the listing has no type info, leaving _monthlySearchState unchanged, at
     * its initial ApiLoading if never set.
     */
    fun fetchMonthlyPriceTrends(propertyInfo: PropertyInfo, locLevel: Int) {
        if (propertyInfo.propertyTypeInfo == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val flow =
                dldRepository.fetchMonthlyPriceTrends(
                    propertyInfo = propertyInfo,
                    region = locLevel,
                    isAnyOtherTypeSupportsMonthly = false
                )
            // Every emitted ApiResult, including loading and error values from the repository,
            // replaces the state as it arrives.
            flow.catch {
                _monthlySearchState.value = ApiError()
            }.collect {
                _monthlySearchState.value = it
            }
        }
    }

    /**
     * Makes the same repository call as fetchMonthlyPriceTrends but with
     * isAnyOtherTypeSupportsMonthly true, and writes to _averageRentState instead.
     */
    fun fetchAverageRent(propertyInfo: PropertyInfo, locLevel: Int) {
        if (propertyInfo.propertyTypeInfo == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val flow =
                dldRepository.fetchMonthlyPriceTrends(
                    propertyInfo = propertyInfo,
                    region = locLevel,
                    isAnyOtherTypeSupportsMonthly = true
                )
            flow.catch {
                _averageRentState.value = ApiError()
            }.collect {
                // Only a success is reshaped: its data becomes the formatted rent String and the
                // original statusCode is kept; loading and error values pass through unchanged.
                _averageRentState.value = when (it) {
                    is ApiSuccess -> ApiSuccess(processAverageRentResponse(it.data, propertyInfo), it.statusCode)
                    else -> it
                }
            }
        }
    }

    /**
     * Takes the previous average price per unit area from the first hit and multiplies it by the
     * listing's area rounded to a whole number. It then floors the product and converts it to the
     * selected currency. The result is an empty string when the price is missing, empty or "0".
     */
    fun processAverageRentResponse(
        response: MonthlyPriceTrendResponse, propertyInfo: PropertyInfo?
    ): String {
        // Only the first hit is read; any later hits do not affect the result.
        val prevAvgPSF =
            response.hits?.hits?.firstOrNull()?.source?.prevAvgPsf?.takeIf { it.isNotEmpty() && it != "0" }
        val averageRent = prevAvgPSF?.let {
            // The area is converted between the two repository units with two decimals, then
            // rounded. E.g. 1200.6 becomes 1201.
            val usedArea = ConversionUtils.getConvertedAreaDouble(
                areaRepository.stratDefaultAreaUnit,
                areaRepository.api6DefaultUnit,
                propertyInfo?.area,
                2
            ).roundToInt()
            // Example: prevAvgPsf "12.37" times area 1201 gives 14856.37, which floors to 14856.0
            // before currency conversion.
            prevAvgPSF
                .toDouble()
                .times(usedArea)
                .let(::floor)
                .let { price ->
                    currencyRepository.convertPrice(
                        price,
                        currencyRepository.selectedCurrencyUnit
                    )
                }
        } ?: ""  // Return empty string if null

        // isAverageRentLoaded is only ever set to true here; the detail page resets it when it
        // rebuilds the information list the rent row went into.
        if (averageRent.isNotEmpty()) {
            isAverageRentLoaded = true
        }
        return averageRent
    }

    /**
     * True only when the listing's purpose is the to_rent slug and at least one rent row exists;
     * any other purpose or an empty rent list gives false.
     */
    private fun isToDropSalePurpose(
        selectedPurpose: String?,
        list: List<PropertyHistoryData>
    ): Boolean {
        return selectedPurpose == PurposeEnum.to_rent.slug && list.isNotEmpty()
    }

    /**
     * Collects quarterly trend results into _quarterlyDetailState on Dispatchers.IO.
     */
    fun fetchQuarterlyPriceTrends(propertyInfo: PropertyInfo)  {
        // Without extra fields no request is made and the state keeps its current value.
        if (propertyInfo.propertyExtraFields == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val flow = dldRepository.fetchQuarterlyPriceTrends(propertyInfo = propertyInfo)
            flow.catch {
                _quarterlyDetailState.value = ApiError()
            }.collect {
                _quarterlyDetailState.value = it
            }
        }
    }

    /**
     * Writes to _transactionDetailState; this method does not update _propertyHistoryDataState.
     */
    fun fetchDLDTransactionDetails(propertyInfo: PropertyInfo) {
        if (propertyInfo.propertyExtraFields == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val flow = dldRepository.fetchDLDTransactionDetailsV1(propertyInfo = propertyInfo)
            flow.catch {
                _transactionDetailState.value = ApiError()
            }.collect {
                _transactionDetailState.value = it
            }
        }
    }

    /**
     * Publishes the listing's transaction history as a TransactionHistoryList. It uses the
     * response already attached to propertyInfo when present and otherwise requests one. It may
     * raise hideSalePurpose and, on failure, posts to errorLiveData.
     */
    fun fetchDLDTransactionDetailsV1() {
        if (propertyInfo != null && propertyInfo?.propertyExtraFields != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Resetting to loading first means observers see a loading state on every call,
                // even when the cached path finishes at once.
                _propertyHistoryDataState.value = ApiLoading
                // Reuse the transactions already attached to the listing when present
                val cachedResponse = propertyInfo?.transactionDetailResponse
                if (cachedResponse != null) {
                    val transactionHistoryList =
                        processTransactionDetailResponse(cachedResponse)
                    // Both paths apply the same rule, so a rent listing with rent history asks the
                    // view to hide the sale purpose whether the data was cached or fetched.
                    if (isToDropSalePurpose(propertyInfo?.purpose, transactionHistoryList.rentList)) {
                        _hideSalePurpose.value = true
                    }
                    _propertyHistoryDataState.value = ApiSuccess(transactionHistoryList)
                    return@launch
                }
                // This repository call is awaited directly as one ApiResult rather than collected
                // as a flow.
                val result = dldRepository.fetchDLDTransactionDetails(propertyInfo!!)
                // Any non-success result, such as an ApiError, takes the else branch below.
                if (result is ApiSuccess<*>) {
                    val transactionHistoryList =
                        processTransactionDetailResponse(result.data as TransactionDetailResponse)
                    if (isToDropSalePurpose(propertyInfo?.purpose, transactionHistoryList.rentList)) {
                        _hideSalePurpose.value = true
                    }
                    _propertyHistoryDataState.value = ApiSuccess(transactionHistoryList)
                } else {
                    // The state flow gets ApiError and errorLiveData gets true, so both state and
                    // LiveData observers are told of the failure.
                    _propertyHistoryDataState.value = ApiError()
                    _errorLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Builds fresh sale and rent lists from one response and returns them together, sale first.
     * Prices come from getConvertedPrice, so they carry no currency unit, and every date is shown
     * as a day, short month and year.
     */
    private fun processTransactionDetailResponse(response: TransactionDetailResponse): TransactionHistoryList {
        val rentList = mutableListOf<PropertyHistoryData>()
        val saleList = mutableListOf<PropertyHistoryData>()
        // A response with no hits list yields empty sale and rent lists.
        response.hits?.hits?.onEach { hitsItem ->
            if (hitsItem?.source?.transactionCategoryL1Name.equals(
                    other = "Rent",
                    ignoreCase = true
                )
            ) {
                // Only hits whose L1 name is Rent in any case reach here; every other hit,
                // including one with no category, goes to the sale branch.
                val type = getDLDTransactionType(hitsItem?.source?.transactionCategoryL1Name)
                var amount = "0"
                var transactionDate = ""
                var tenantStartDate = ""
                var tenantEndDate = ""
                if (hitsItem?.source?.transactionAmount.isNullOrEmpty().not()) {
                    // The amount is converted to the selected currency; a missing or empty amount
                    // leaves "0".
                    amount = getConvertedPrice(hitsItem?.source?.transactionAmount!!.toDouble())
                }
                if (hitsItem?.source?.dateTransactionNk.isNullOrEmpty().not()) {
                    // The transaction timestamp pattern includes time, while the tenancy start and
                    // end use plain "yyyy-MM-dd".
                    transactionDate = DateUtils.getFormattedDateStr(
                        hitsItem?.source?.dateTransactionNk,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    )
                }
                if (hitsItem?.source?.dateStartNk.isNullOrEmpty().not()) {
                    tenantStartDate = DateUtils.getFormattedDateStr(
                        hitsItem?.source?.dateStartNk,
                        "yyyy-MM-dd",
                        "dd MMM yyyy"
                    )
                }
                val endDate = if (hitsItem?.source?.dateEndNk.isNullOrEmpty().not()) {
                    val date = DateUtils.convertStringTODate(
                        hitsItem?.source?.dateEndNk,
                        "yyyy-MM-dd"
                    )
                    tenantEndDate = DateUtils.getFormattedDateStr(
                        hitsItem?.source?.dateEndNk,
                        "yyyy-MM-dd",
                        "dd MMM yyyy"
                    )
                    date
                } else {
                    null
                }
                // Same availability rule as the public overload: contractStatus must equal
                // "Active" exactly and the parsed end date must be after now.
                val isPropertyAvailable = if (hitsItem?.source?.contractStatus.equals(
                        other = "Active",
                        ignoreCase = false
                    )
                ) {
                    endDate?.let {
                        it > Calendar.getInstance().time
                    } ?: false
                } else {
                    false
                }
                // Tenancy fields are kept on rent rows only.
                rentList.add(
                    PropertyHistoryData(
                        transactionType = type,
                        price = amount,
                        date = transactionDate,
                        dateStart = tenantStartDate,
                        dateEnd = tenantEndDate,
                        isActive = isPropertyAvailable
                    )
                )
            } else {
                val type = getDLDTransactionType(hitsItem?.source?.transactionCategoryL1Name)
                var amount = "0"
                var transactionDate = ""
                if (hitsItem?.source?.dateTransactionNk.isNullOrEmpty().not()) {
                    transactionDate = DateUtils.getFormattedDateStr(
                        hitsItem?.source?.dateTransactionNk,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy"
                    )
                }
                if (hitsItem?.source?.transactionAmount.isNullOrEmpty().not()) {
                    amount = getConvertedPrice(hitsItem?.source?.transactionAmount!!.toDouble())
                }
                // Sale rows set only type, price and date; the other PropertyHistoryData fields
                // keep their defaults.
                saleList.add(
                    PropertyHistoryData(
                        transactionType = type,
                        price = amount,
                        date = transactionDate
                    )
                )
            }
        }

        // Constructor order is sale list then rent list; fetchDLDTransactionDetailsV1 reads the
        // rentList property.
        return TransactionHistoryList(saleList, rentList)
    }

    /**
     * Runs on viewModelScope's default dispatcher and posts the single repository result to
     * trakheesiPermitLiveData.
     */
    fun fetchTrakheesiPermitStatus(propertyId: String) {
        viewModelScope.launch {
            val result = dldRepository.fetchTrakheesiPermitStatus(propertyId)
            trakheesiPermitLiveData.postValue(result)
        }
    }

    /**
     * Asks for matched property details when the listing has a DLD property key. Otherwise it
     * falls back to building details, so one call fills either _matchedPropertyState or
     * _buildingDetailState, never both.
     */
    fun fetchDLDMatchedPropertyDetails(propertyInfo: PropertyInfo) {
        // A null propertyExtraFields or a null or empty dldPropertySK both take the building
        // fallback.
        if (propertyInfo.propertyExtraFields == null || propertyInfo.propertyExtraFields.dldPropertySK.isNullOrEmpty()) {
            fetchDLDBuildingDetails(propertyInfo)
            return
        }
        else {
            viewModelScope.launch(Dispatchers.IO) {
                val flow = dldRepository.fetchDLDMatchedPropertyDetails(propertyInfo = propertyInfo)
                flow.catch {
                    _matchedPropertyState.value = ApiError()
                }.collect {
                    _matchedPropertyState.value = it
                }
            }
        }
    }

    /**
     * Collects building results into the given view model's _buildingDetailState; exceptions from
     * the flow become ApiError.
     */
    private suspend fun loadBuildingDetails(propertyInfo: PropertyInfo, viewModel: DLDViewModelBase) {
        val flow = dldRepository.fetchDLDBuildingDetails(propertyInfo = propertyInfo)
        flow.catch {
            viewModel._buildingDetailState.value = ApiError()
        }.collect {
            viewModel._buildingDetailState.value = it
        }
    }

    /**
     * Launches loadBuildingDetails on Dispatchers.IO, passing this view model as the target of the
     * results.
     */
    fun fetchDLDBuildingDetails(propertyInfo: PropertyInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            loadBuildingDetails(propertyInfo = propertyInfo,this@DLDViewModelBase)
        }
    }

    /**
     * Requests service charges only for sale listings; for any other purpose nothing runs and
     * serviceChargesLiveData keeps its previous value.
     */
    fun fetchServiceCharges(purpose: String, locationId: String, typeId: String) {
        // The comparison is exact, so the purpose must match the for_sale slug character for
        // character.
        if (purpose == PurposeEnum.for_sale.slug) {
            viewModelScope.launch {
                val result = dldRepository.fetchServiceCharges(locationId, typeId)
                _serviceChargesLiveData.postValue(result)
            }
        }
    }


    /**
     * Returns a new LiveData at once and fills it when the request finishes, so each caller
     * observes its own result and must observe the returned object to get it.
     */
    fun fetchRecommendedProperties(propertyId: String): MutableLiveData<Any> {
        val tempLiveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val result = dldRepository.fetchRecommendedPropertiesIds(
                propertyId,
                ConfigurationBL.DLD_RECOMMENDED_LISTINGS
            )
            // Set with value rather than postValue because this coroutine runs on viewModelScope's
            // default dispatcher, not Dispatchers.IO.
            tempLiveData.value = result
        }
        return tempLiveData
    }
    /**
     * Loads project information in the fallback language and writes each emitted value into
     * _projectInformationState.
     */
    fun fetchProjectInformation(listingId: String) {
        viewModelScope.launch {
            // The language passed to the repository is whatever the language helper's
            // fallBackLanguage returns.
            val filterLanguage = languageConfigurationUtils.fallBackLanguage()
            val flow =
                dldRepository.fetchProjectInformation(
                    language = filterLanguage,
                    listingId = listingId
                )
            // On success the payload is unwrapped, so the state holds the data object itself.
            // ApiError and any other value, such as ApiLoading, are emitted unchanged.
            flow.transform { value ->
                val resultValue = when (value) {
                    is ApiSuccess -> {
                        value.data
                    }

                    is ApiError -> {
                        value
                    }

                    else -> {
                        value
                    }
                }
                emit(resultValue)
            }.collect {
                // Observers must therefore tell ApiLoading and ApiError apart from the raw success
                // payload by checking its type.
                _projectInformationState.value = it
            }
        }
    }
}
