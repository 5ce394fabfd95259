package com.talrinia.browselisting.listing.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.model.InlineAdvancedFilterModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModel
import com.talrinia.browselisting.listing.model.InlineAreaFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineBathsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModel
import com.talrinia.browselisting.listing.model.InlineBedsFiltersModelRevision1
import com.talrinia.browselisting.listing.model.InlineCompletionStatusFiltersModel
import com.talrinia.browselisting.listing.model.InlineRentalFrequencyFiltersModel
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.model.QuickFilterItem
import com.talrinia.browselisting.listing.model.TabQuickFilterItem
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.PropertyTypeInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DefaultCityHandlerBase
import com.talrinia.common.util.StringUtils
import com.mapbox.geojson.Feature
import jz.x1_2
import mz.l0_2
import java.util.Collections

open class SearchResultsViewModelBase(application: Application) : BaseViewModel(application) {

    lateinit var communicationManager: CommunicationManager
        private set
    lateinit var emailAlertRepository: EmailAlertRepository
        private set
    private lateinit var favouritesRepository: FavouritesRepository
    private lateinit var dldRepository: DLDRepository

    @JvmField
    var pageNumber: Int = 0

    @JvmField
    var isFromPropertyDetail: Boolean = false

    var commutePageNumber = 0
    var currentPropertiesCount: Int = 0
    private var errorResponse: ErrorResponse? = null
    var experimentGroupType: String? = null
    var flowType: String? = null
    var currentLevel: String? = null
    var initialLatitude: Double? = null
    var initialLongitude: Double? = null
    var initialZoom: Double? = null
    lateinit var featuresWithPropertyCount: ArrayList<Feature>
    private lateinit var sortedCommuteData: ArrayList<MapProperty>

    lateinit var commutePropertyLiveData: MutableLiveData<Any>
        private set
    lateinit var inlineFilterModelLiveData: MutableLiveData<Any>
        private set
    lateinit var initialPropertiesInClick: MutableLiveData<Any>
        private set
    lateinit var ingestMetricsLiveData: MutableLiveData<Any>
        private set
    lateinit var ingestMetricsRev1LiveData: MutableLiveData<Any>

    lateinit var bedList: MutableList<KeyValueModel<*>>
        private set
    lateinit var bathList: MutableList<KeyValueModel<*>>
        private set

    lateinit var inlineAreaFiltersModel: InlineAreaFiltersModel
        private set
    lateinit var inlineBedsFiltersModel: InlineBedsFiltersModel
        private set
    var inlineCompletionFilterModel: InlineCompletionStatusFiltersModel? = null
    var inlineFrequencyFilterModel: InlineRentalFrequencyFiltersModel? = null
    var inlineAdvancedFilterModel: InlineAdvancedFilterModel? = null
    var inlineBedsFiltersModelRevision1: InlineBedsFiltersModelRevision1? = null
    var inlineBathsFiltersModel: InlineBathsFiltersModel? = null
    var inlineAreaFiltersModelRevision1: InlineAreaFiltersModelRevision1? = null

    lateinit var clickedClusterMapProperties: ArrayList<MapProperty>
        private set

    fun getBottomSheetBedsList(beds: List<String>): String {
        val bedString = StringBuilder()

        // The output is ';'-delimited on both sides. For example, ["0","2"] gives ";-1;2;" and an
        // empty list gives ";". The input is copied before iterating, so changes the caller makes
        // to the list mid-loop cannot affect the result.
        Collections.synchronizedList(ArrayList(beds)).forEach {
            // a studio ("0" beds) is sent as "-1"
            val bed = if (it == "0") "-1" else it
            bedString.append(bed).append(";")
        }

        return ";$bedString"
    }

    /**
     * The output has the same shape as the beds string: ["1","2"] gives ";1;2;" and an empty list
     * gives ";".
     */
    fun getBottomSheetBathsList(baths: List<String>): String {
        val bathString = StringBuilder()

        Collections.synchronizedList(ArrayList(baths)).forEach {
            bathString.append(it).append(";")
        }

        return ";$bathString"
    }

    val bedRoomQuickFilter: QuickFilter?
        get() {
            if (getPropertySearchQueryModel() == null)
                return null

            if (getPropertySearchQueryModel()!!.beds == null || getPropertySearchQueryModel()!!.beds.isEmpty())
                return null

            // The selected beds are shown comma-joined, with the "0" entry replaced by the studio
            // label. For example, ["0","2"] becomes "<studio>,2".
            var beds = getPropertySearchQueryModel()!!.beds.joinToString(separator = ",")
            if (beds.contains("0"))
                beds = beds.replace(
                    "0",
                    StringUtils.getStringFromId(
                        getApplication(),
                        R.string.lbl_quick_filter_lbl_studio
                    ),
                    false
                )


            // No plural suffix is added when the only selection is studio. Otherwise the suffix
            // count excludes the studio entry, so ["0","2"] asks the plural resource for 1 bed.
            if ((getPropertySearchQueryModel()!!.beds.size != 1 || !getPropertySearchQueryModel()!!.beds.contains(
                    "0"
                )) && getPropertySearchQueryModel()!!.beds.size >= 1
            )
                run {
                    beds = String.format(
                        "%s %s",
                        beds,
                        getApplication<Application>().resources.getQuantityString(
                            R.plurals.numberOfBeds,
                            getPropertySearchQueryModel()!!.beds.size - if (getPropertySearchQueryModel()!!.beds.contains(
                                    "0"
                                )
                            ) 1 else 0
                        )
                    )
                }

            // The selected value is the label text built above, not the raw bed values.
            return QuickFilter(if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_BED_ROOM_NEW else QuickFilterEnum.FILTER_BED_ROOM).apply {
                selectedValue = beds
            }
        }

    /**
     * The output is joined with ';' and wrapped in ';' despite the method name. For example,
     * ["1","2"] gives ";1;2;", and an empty list gives ";;", unlike getBottomSheetBedsList.
     */
    fun getBedsCommaSeparatedList(beds: List<String>) = Collections.synchronizedList(ArrayList(beds))
        .joinToString(separator = ";",
            prefix = ";",
            postfix = ";",
            transform = {
                return@joinToString it
            })

    /**
     * The output is ';'-joined and wrapped in ';'. For example, ["2","3"] gives ";2;3;", and an
     * empty list gives ";;".
     */
    fun getBathsCommaSeparatedList(baths: List<String>) =
        Collections.synchronizedList(ArrayList(baths)).joinToString(
            separator = ";",
            prefix = ";",
            postfix = ";"
        )

    val bathRoomQuickFilter: QuickFilter?
        get() {
            if (getPropertySearchQueryModel() == null)
                return null

            if (getPropertySearchQueryModel()!!.baths == null || getPropertySearchQueryModel()!!.baths.isEmpty())
                return null

            return QuickFilter(if (isQuickFiltersEnabled()) QuickFilterEnum.FILTER_BATH_ROOM_NEW else QuickFilterEnum.FILTER_BATH_ROOM).apply {
                // The suffix uses the number of selected entries as the plural quantity, so
                // ["1","2"] gets the plural form for 2.
                selectedValue = "${
                    getPropertySearchQueryModel()!!.baths.joinToString(
                        separator = ","
                    )
                } ${
                    getApplication<Application>().resources.getQuantityString(
                        R.plurals.numberOfBaths,
                        getPropertySearchQueryModel()!!.baths.size
                    )
                }"
            }
        }

    val furnishingStatusList: List<FurnishingStatus>
        get() {
            return listOf(
                FurnishingStatus.ALL,
                FurnishingStatus.FURNISHED,
                FurnishingStatus.UNFURNISHED
            )
        }

    fun getCompletionStatusQuickFilterItem(context: Context): QuickFilterItem {
        return TabQuickFilterItem(
            listOf(
                context.getString(R.string.listing_filter_lbl_all),
                context.getString(R.string.listing_filter_lbl_ready),
                context.getString(R.string.listing_filter_lbl_off_plan)
            ),
            when (getPropertySearchQueryModel()?.completionStatus) {
                CompletionStatusEnum.READY.value -> 1
                CompletionStatusEnum.OFF_PLAN.value -> 2
                else -> 0
            },
            QuickFilterEnum.FILTER_COMPLETION_STATUS
        )
    }

    val completionStatusList: List<CompletionStatusEnum>
        get() {
            return listOf(
                CompletionStatusEnum.ALL,
                CompletionStatusEnum.READY,
                CompletionStatusEnum.OFF_PLAN
            )
        }

    fun getBreadCrumbSize(location: LocationInfo): Int {
        // Leading and trailing ';' are trimmed so that they do not add empty segments. For
        // example, ";a;b;c;" gives 3 parts and a size of 2. A missing breadcrumb gives 0.
        return if (location.breadCrumb != null) location.breadCrumb.trim(';').split(";").size - 1 else 0
    }

    open fun getCitiesFromAlgolia(): LiveData<Any> = MutableLiveData()

    open fun getCommuteCardVisibility(): Boolean {
        // The commute card is shown only when a search model exists and commute-based search is
        // off.
        val propertySearchQueryModel = getPropertySearchQueryModel()
        return propertySearchQueryModel != null && !propertySearchQueryModel.isCommuteBasedSearchEnabled
    }

    /**
     * This throws if sortedCommuteData has not been assigned yet, because it is lateinit.
     */
    fun getCommuteData(): List<MapProperty> = sortedCommuteData

    fun getCommuteDataSize(): Int = sortedCommuteData.size

    open fun getCommutePropertiesByFeatureList() {}

    @Suppress("UNCHECKED_CAST")
    fun getCurrencyList(languageEnum: LanguageEnum): List<KeyValueModel<*>> {
        val currencyInfos = Configuration.currencyInfos
        // The copy is shallow, so the KeyValueModel objects edited below are the same instances
        // held in Configuration.currencyList.
        val currencyList = ArrayList<KeyValueModel<*>>(Configuration.currencyList)
        for (model in currencyList as ArrayList<KeyValueModel<Any?>>) {
            // A model is matched when its value equals a currency's bankCode. On a match, its
            // value becomes that currency info and its key becomes the localized title. Models
            // without a match are left as they are.
            currencyInfos?.firstOrNull { model.value == it.bankCode }?.let { currencyInfo ->
                model.value = currencyInfo
                model.key = currencyInfo.getTitle(languageEnum)
            }
        }
        return currencyList
    }

    // 25 properties are loaded per page
    val currentPageNumber: Int
        get() = if (isFromPropertyDetail) pageNumber
        else if (currentPropertiesCount % 25 == 0) currentPropertiesCount / 25
        else currentPropertiesCount.floorDiv(25)

    /**
     * This is the count of fully loaded pages of 25, ignoring pageNumber. For example, 60
     * properties gives 2 and 50 gives 2.
     */
    val currentRemarketingPageNumber: Int
        get() = if (currentPropertiesCount % 25 == 0) currentPropertiesCount / 25
        else currentPropertiesCount.floorDiv(25)

    open fun getDailyRentalPropertyTypes(): List<PropertyTypeInfo> = emptyList()

    open fun getDefaultCityHandler(): DefaultCityHandlerBase = DefaultCityHandlerBase()

    val defaultParentLocationSlug: String
        get() = ConfigurationBL.DEFAULT_PARENT_SLUG

    fun getDefaultPropertySearchQueryModel(context: Context): PropertySearchQueryModel {

        // This throws if no search model is set. The existing model is reset in place and
        // returned, so every holder of it sees the cleared filters.
        val propertySearchQueryModel = getPropertySearchQueryModel()!!

        // Without quick filters, the location lists are cleared and purpose is kept. With quick
        // filters, locations are kept, and purpose, completion, furnishing and the Trucheck flag
        // are reset instead.
        if (!isQuickFiltersEnabled()) {
            propertySearchQueryModel.locationList?.clear()
            propertySearchQueryModel.excludedLocationsList?.clear()
        } else {
            propertySearchQueryModel.purpose =
                if (context.resources.getBoolean(R.bool.IS_PURPOSE_BUY_DEFAULT))
                    PurposeEnum.for_sale.value
                else
                    PurposeEnum.to_rent.value

            propertySearchQueryModel.completionStatus = CompletionStatusEnum.ALL.value

            propertySearchQueryModel.furnishingStatus = ""

            propertySearchQueryModel.isTrucheckEnabled = false
        }
        propertySearchQueryModel.agencyList?.clear()
        // Zero min and max values mean that range is unset for area, price and down payment.
        propertySearchQueryModel.areaMin = 0.0
        propertySearchQueryModel.areaMax = 0.0
        propertySearchQueryModel.priceMin = 0
        propertySearchQueryModel.priceMax = 0
        propertySearchQueryModel.beds = arrayListOf()
        propertySearchQueryModel.baths = arrayListOf()
        propertySearchQueryModel.agencyTier = null
        propertySearchQueryModel.isVerifiedEnabled = false
        propertySearchQueryModel.isVideoAdsEnabled = false
        propertySearchQueryModel.keywords?.clear()
        propertySearchQueryModel.propertyType = null
        // The type parent is reset to the overridable default, which is residential in this base
        // class.
        propertySearchQueryModel.typeParentId = getDefaultParentPropertyTypeId(context)
        propertySearchQueryModel.frequency = Configuration.defaultRentalFrequency
        propertySearchQueryModel.advancedFilter = ""
        propertySearchQueryModel.sort = Configuration.POPULARITY
        propertySearchQueryModel.paymentPlanMax = 100
        propertySearchQueryModel.handoverDate = null
        propertySearchQueryModel.completionPercentage = null
        propertySearchQueryModel.saleType = SaleTypeEnum.ALL.name
        propertySearchQueryModel.projectStatuses = arrayListOf()
        propertySearchQueryModel.roi = arrayListOf()
        propertySearchQueryModel.isShouldExcludeAgencyProperties = false
        propertySearchQueryModel.downPaymentMin = 0
        propertySearchQueryModel.downPaymentMax = 0

        return propertySearchQueryModel
    }

    open fun getDefaultParentPropertyTypeId(context: Context) =
        PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication())

    protected open fun getDldRepository(): DLDRepository = dldRepository

    override fun getErrorResponse(): ErrorResponse? = errorResponse

    open fun getFavoriteStrings(): List<String> = ArrayList()

    open fun getFavouritesRepository(): FavouritesRepository = favouritesRepository

    open fun getFiltersStrings(): List<String> = ArrayList()

    val frequency: String
        get() = getFrequencyList().firstOrNull()?.key ?: ""

    open fun getFrequencyList(): List<KeyValueModel<*>> = Configuration.frequencyList

    open fun getInitialSelectionPropertyTypeId() =
        getPropertySearchQueryModel()?.typeParentId ?: 0

    fun getInlineFiltersLocations(model: PropertySearchQueryModel?) =
        getListingRepository().getInlineFilterLocations(this, defaultParentLocationSlug, model)

    var filterAggregateJob: x1_2? = null
    lateinit var filterPriceState: l0_2<Pair<String, Int>>
        private set
    lateinit var filterModelForPreviousFiltersState: l0_2<PropertySearchQueryModel?>
        private set

}
