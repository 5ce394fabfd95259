package com.talrinia.browselisting.detail.viewmodel

import ads.AdRequestBuilderHolder
import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.model.PropertyDetailChip
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.viewholders.ContentDataModel
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.ZoneFactorModel
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.legion.CreditsResponseModel
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.FormattedDateUtils
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ResponseBody
import retrofit2.Call

open class DetailActivityViewModelBase(
	application: Application,
	val locationsRepository: LocationsRepository,
	val favouritesRepository: FavouritesRepository,
	val agencyRepository: AgencyRepository,
	val ovationRepository: OvationRepository,
	val recommenderRepository: RecommenderRepository,
	val propertyTypeUtils: PropertyTypeUtils,
	open val listingRepository: ListingRepository,
	val leadsUseCase: GetLeadsUseCase
) : BaseViewModel(application) {
	private val baseStringResourceFormatter = BaseStringResourceFormatter()
	private var propertyStatusBaseHelper = PropertyStatusBaseHelper()
	var propertyInfoParser = PropertyInfoParser()
	private var showMyPropertyToolbarActions = false
	var isMyProperty = false
	var isEventRecorded = false
	private var pageNumberFromSearchResult = 0
	private var mapPageNumber = 0
	@JvmField
	var itemCount = 0
	@JvmField
	var pageNo = 0
	var hasIndexes = false
	var lineBarChartLocLevel = 3
	private var smartShareRole = SmartShareUserRole.OTHER
	var plotFinderUrl = ""
	private var smartShare: SmartShare? = null
	var propertyStats: PropertyStats? = null
	var zoneFactorModel: ZoneFactorModel? = null
	private var floorPlanViewType: String? = null
	private var flowType: String? = null
	private var biBrokerNumber: String? = null
	var propertyInfo: PropertyInfo? = null
	var propertyInfoList: MutableList<PropertyInfo> = ArrayList()
	var isShowAskAboutPropertyForm = true
		private set
	private var storyInfo: StoryInfo? = null
	private var ingestChatLeadApiCall: Call<ResponseBody>? = null
	var nativeAd: MutableLiveData<AdInfo?> = MutableLiveData()
	private var trends: MutableLiveData<MutableList<BaseTrendsModel>?> = MutableLiveData()
	private var indexLiveData: MutableLiveData<List<LegionAvgPrice>?> = MutableLiveData()
	var propertyInfoMutableLiveData: MutableLiveData<PropertyInfo?> = MutableLiveData()
	var propertyInfoListLiveData: MutableLiveData<ArrayList<PropertyInfo>> = MutableLiveData()
	private var searchId = ""
	private var searchType = ""
	var indexesReceived: MutableLiveData<Boolean> = MutableLiveData(false)
	var plotFinderUrlReceived: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Set once at construction from isMyProperty, which is still false then, so this starts true.
	 * Assigning isMyProperty later does not change it.
	 */
	private var isShowReportPropertyButton = !isMyProperty
	/**
	 * Compose snapshot list. Callers get it only as a read-only List, so all changes go through
	 * this view model.
	 */
	private val _detailItemsState = mutableStateListOf<PropertyDetailDataModelRevision2>()
	val detailItemsState: List<PropertyDetailDataModelRevision2> = _detailItemsState

	private val _state_items = mutableStateOf(0)
	val itemState = _state_items
	private var experimentGroup: String? = null
	private val _contentData = MutableLiveData(ContentDataModel())
	val contentData: MutableLiveData<ContentDataModel> = _contentData

	private val _amenitiesData = mutableStateOf(ArrayList<AmenityAttribute>())
	val amenitiesData: State<ArrayList<AmenityAttribute>> = _amenitiesData
	private var commutePageNumber = 0
	/**
	 * Keyed by a property id as Double. similarPropertiesIdsList holds ids of the same type.
	 */
	val sortingMap = HashMap<Double, PropertyInfo?>()
	var similarPropertiesIdsList: List<Double> = emptyList()
	var priceIndexData: PriceTrends? = null

	private val _agentDetailsLiveData: MutableLiveData<AgencyResponse?> = MutableLiveData()
	val agentDetailsLiveData: LiveData<AgencyResponse?> = _agentDetailsLiveData

	var publisherAdRequest: AdRequestBuilderHolder? = null
	/**
	 * The locale is read once when the view model is built, so a language change made afterwards
	 * does not reach this formatter. SimpleDateFormat keeps mutable state, so use it from one
	 * thread at a time.
	 */
	val formatter: SimpleDateFormat = SimpleDateFormat("d MMM, yyyy", Locale(LanguageConfigurationUtils().getLanguageEnum().value))
	private var resultSource: String = ""

	private var isFromWeb: String = ""
	private var storyId = ""
	private var storyExternalId = ""
	private var agentToRefresh: String = ""
	private var adInfo: AdInfo? = null
	/**
	 * Detail sections are shown in this array's order. Moving an entry moves that section on
	 * screen, and a section with no entry here has no slot.
	 */
	val order = arrayOf(
		PropertyDetailViewEnum.HEADER,
		PropertyDetailViewEnum.CHIPS,
		PropertyDetailViewEnum.MY_PROPERTY_SECTION_ACTION_BUTTONS,
		PropertyDetailViewEnum.MY_PROPERTY_SECTION_PROPERTY_PERFORMANCE,
		PropertyDetailViewEnum.TRU_CHECK,
		PropertyDetailViewEnum.MY_PROPERTY_UPGRADE_PROPERTY,
		PropertyDetailViewEnum.DESCRIPTION,
		PropertyDetailViewEnum.PROPERTY_INFORMATION,
		PropertyDetailViewEnum.VALIDATED_INFORMATION,
		PropertyDetailViewEnum.COMMUTE_INFORMATION,
		PropertyDetailViewEnum.LINKED_FLOOR_PLAN,
		PropertyDetailViewEnum.PROPERTY_HISTORY,
		PropertyDetailViewEnum.SIMILAR_TRANSACTIONS,
		PropertyDetailViewEnum.BUILDINGS,
		PropertyDetailViewEnum.MY_PROPERTY_FINANCIAL_COMPLIANCE_CONSIDERATION,
		PropertyDetailViewEnum.PROJECT_INFORMATION,
		PropertyDetailViewEnum.AMENITIES,
		PropertyDetailViewEnum.TRU_ESTIMATE,
		PropertyDetailViewEnum.BUILDING_AMENITIES_DIVIDER,
		PropertyDetailViewEnum.TRENDS_HEADER,
		PropertyDetailViewEnum.LINE_CHART,
		PropertyDetailViewEnum.BAR_CHART,
		PropertyDetailViewEnum.POPULAR_LOCATIONS,
		PropertyDetailViewEnum.TRENDS_DIVIDER,
		PropertyDetailViewEnum.GUIDES,
		PropertyDetailViewEnum.AGENT_V2,
		PropertyDetailViewEnum.SECTIONS,
		PropertyDetailViewEnum.NATIVE_ADS,
		PropertyDetailViewEnum.RECOMMENDED,
	)

	/**
	 * Section order for the revision-2 detail layout. It works like order above but uses its own
	 * enum.
	 */
	var orderRevison2 = arrayOf(
		PropertyDetailViewEnumRevision2.HEADER,
		PropertyDetailViewEnumRevision2.QUOTA_AVAILABILITY,
		PropertyDetailViewEnumRevision2.AD_PERFORMANCE,
		PropertyDetailViewEnumRevision2.UPGRADE_CREDITS,
		PropertyDetailViewEnumRevision2.PROPERTY_DETAILS,
		PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES,
		PropertyDetailViewEnumRevision2.LOCATION_NEARBY,
		PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS,
		PropertyDetailViewEnumRevision2.PRICE_TRENDS,
		PropertyDetailViewEnumRevision2.AGENCY_INFO,
		PropertyDetailViewEnumRevision2.REPORT_PROPERTY,
		PropertyDetailViewEnumRevision2.RECOMMENDED
	)

	var sortingType = ""
	/**
	 * Page numbers are kept in the order they were added. Duplicates are not filtered here.
	 */
	private var pageNumberList: MutableList<Int> = ArrayList()
	var propertyInfoUpdateListener: MutableLiveData<PropertyInfoUpdateModel> = MutableLiveData()
	/**
	 * Starts with an event that wraps null, so collectors receive that initial value before any
	 * real availability result.
	 */
	private val _propertyAvailabilityFlow = MutableStateFlow(SingleShotEvent<Any?>(null))
	val propertyAvailabilityFlow = _propertyAvailabilityFlow.asStateFlow()
	var ingestMetricsLiveData: MutableLiveData<FdApiResource<ResponseBody>> = MutableLiveData()
	var fetchIngestMetricsApiCallWhatsApp: Job? = null

	/**
	 * Chip order here is the order they are offered. The first chip passes -1 for both the icon
	 * and the text, so it has no drawable or string resource. Only MAP passes true as the last
	 * argument.
	 */
	val propertyDetailChips: List<PropertyDetailChip> = listOf(
		PropertyDetailChip(
			-1,
			-1,
			false,
			PropertyDetailChipEnum.TRUBROKER_STORY,
			false
		),
		PropertyDetailChip(
			R.drawable.ic_similar_transaction,
			R.string.str_similar_transactions,
			false,
			PropertyDetailChipEnum.SIMILAR_TRANSACTIONS,
			false
		),
		PropertyDetailChip(
			R.drawable.ic_view_price_trends,
			R.string.price_trends,
			false,
			PropertyDetailChipEnum.PRICE_TRENDS,
			false
		),
		PropertyDetailChip(
			R.drawable.ic_view_on_map_rev_1,
			R.string.view_on_map,
			false,
			PropertyDetailChipEnum.MAP,
			true
		),
		PropertyDetailChip(
			R.drawable.ic_view_floor_plan_rev_1,
			R.string.view_floor_plan,
			false,
			PropertyDetailChipEnum.FLOOR_PLAN,
			false
		),
		PropertyDetailChip(
			R.drawable.ic_virtual_tour_rev_1,
			R.string.lbl_property_details_see_virtual_tour,
			false,
			PropertyDetailChipEnum.VIRTUAL_TOUR,
			false
		),
		PropertyDetailChip(
			R.drawable.ic_view_video_rev_1,
			R.string.view_video,
			false,
			PropertyDetailChipEnum.VIDEO,
			false
		),

		)

	private var creditResponseModel: CreditsResponseModel? = null

	var registeredAgencyName = ""
	var zoneName = ""

	private fun addViewedPropertyInLocalDb(propertyInfo: PropertyInfo) {
		// The viewed record is keyed by the property's external id. It stores the property's
		// updatedAt together with the VIEWED status.
		val recentlyViewedProperty = RecentlyViewedProperty(
			externalId = propertyInfo.externalID,
			updatedAt = propertyInfo.updatedAt,
			viewedStatus = PropertyViewedStatusEnum.VIEWED.getViewedStatus()
		)
		listingRepository.addNewRecentlyViewedProperty(recentlyViewedProperty)
	}


	private fun convertAreaToUserSelectedUnit(getAreaString: String): String {
		// Area unit id 2 is the source unit for the raw area value. The result is converted into
		// the user's default area unit.
		val bigDecimal = getAreaRepository().getAreaUnitById(2)
		val userSelectedAreaUnit = getAreaRepository().getDefaultSelectedAreaUnit()

		// Text that does not parse as a number is treated as 0.0. Anything after the first "." is
		// then cut off, leaving only the whole-number part. If there is no ".", the string comes
		// back unchanged.
		return ConversionUtils.getConvertedArea(bigDecimal,
			userSelectedAreaUnit,
			getAreaString.toDoubleOrNull() ?: 0.0,
			0).substringBefore(".")
	}

	private fun convertPriceToUserCurrency(getPrice: Double): String {
		// The price is converted from the default currency unit into the currency the user
		// selected, with 0 decimal places.
		return ConversionUtils.getConvertedPrice(
			getCurrencyRepository().getDefaultCurrencyUnit(),
			getCurrencyRepository().getSelectedCurrencyUnit(),
			getPrice,
			0
		)
	}

	private fun convertAreaWithPrice(getAreaString: String): String {
		// If the converted value does not parse, 0.0 is used, so the result reads as zero followed
		// by the unit title, never empty.
		return ConversionUtils.getCommaFormattedNumber(
			convertAreaToUserSelectedUnit(getAreaString).toDoubleOrNull() ?: 0.0
		) + " " + getAreaUnitTitle()
	}


	private fun getPriceAndUnit(getPrice: Double): String {
		return StringUtils.getDelimeterString(convertPriceToUserCurrency(getPrice))
	}

	fun setErrorValue(code: Int?, name: String, description: String) {
	}

	private fun makeLeafLocationObject(): LocationInfo {
		// The leaf is the last entry of the location list. This passes null when propertyInfo or
		// its location is null, and -1 when the list is empty.
		return makeLocationObject(propertyInfo?.location?.lastIndex)
	}


	// Formats the date as "day month,year"; the day gets an ordinal suffix unless the secondary language is active
	private fun getFormattedSimilarTransactionDate(getAreaString: String, activityDateFormat: String, dateFormat: SimpleDateFormat): String {
		// The output is built from the text dateFormat produces. The part before the first comma
		// must hold at least two space-separated tokens, the day and then the month, or the
		// index-1 lookup below throws.
		val date = this.parseDate(
			getAreaString,
			activityDateFormat
		)
		val datSetString = dateFormat.format(date)
		// With the "d MMM, yyyy" pattern this gives two pieces: the day and month, then the year
		// with its leading space.
		val dateString = datSetString.split(",").toTypedArray()
		val day = dateString[0].split(" ").toTypedArray()[0]
		val month = dateString[0].split(" ").toTypedArray()[1]
		var year = dateString[0].split(" ").toTypedArray()[0]
		if (LanguageConfigurationUtils().getLanguageEnum() != LanguageEnum.SECONDARY_LANGUAGE) {
			// Outside the secondary language, the leading day token becomes the day with an
			// ordinal suffix. In the secondary language it stays the bare day.
			year = FormattedDateUtils.appendSuffix(day)
		}
		val yearCommaAppended = dateString.last()
		if (LanguageConfigurationUtils().getLanguageEnum() != LanguageEnum.SECONDARY_LANGUAGE)
			// The comma is added back here because the split removed it. The year piece still has
			// its leading space.
			return "$year $month,$yearCommaAppended"
		// Secondary-language output has no comma. The year piece's own leading space separates it
		// from the month.
		return "$year $month$yearCommaAppended"
	}

	/**
	 * Every recently viewed city id becomes an entry with the same id as both area and city. A
	 * null id list gives an empty list, not null.
	 */
	protected fun sendRecentlyCitiesArrayForTracking(): ArrayList<LocationInfo> {
		return arrayListOf<LocationInfo>().apply {
			getAreaRepository().getRecentlyViewedCityIds()?.let {
				it.forEach {
					this.add(LocationInfo(area = it, city = it))
				}
			}
		}
	}

}
