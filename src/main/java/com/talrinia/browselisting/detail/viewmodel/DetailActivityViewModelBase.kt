/*
 * Holds the shared state and helpers behind the property detail screen: the current listing (as
 * PropertyInfo or AdInfo), the section order arrays, the chips, and the LiveData, StateFlow and
 * Compose state that screens observe. Network work goes to the listing, agency, locations,
 * favourites, ovation and recommender repositories. Either a LiveData is handed to a repository to
 * fill, or a coroutine in viewModelScope fetches the result and publishes it. Most display helpers
 * read the propertyInfo field, so it has to be set before they run; onCleared nulls it together
 * with the trends and index holders. Most open members are empty or return fixed defaults that
 * subclasses override.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.google.android.gms.ads.admanager.AdManagerAdRequest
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
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talrinia.browselisting.detail.model.SimilarTransactionSourceWrapper
import com.talrinia.browselisting.detail.model.SimilarTransactionsData
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import java.text.ParseException
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.view.View
import com.talrinia.browselisting.communication.BaseActionDialogs
import com.talrinia.browselisting.detail.enums.RegulatoryInfoTypeEnum
import com.talrinia.browselisting.detail.model.RegulatoryInfo
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewParent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.detail.AreaUnitNotFoundException
import com.talrinia.browselisting.detail.enums.AmenityDrawableMapBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.model.Agency
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.BookedDate
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesFragment
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment
import com.talrinia.browselisting.detail.ui.fragment.PropertyFeaturesAmenitiesFragment
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.filter.enums.SaleTypeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import kotlinx.coroutines.flow.StateFlow
import android.os.Bundle
import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.browselisting.detail.ui.viewholders.SimilarTransactionsDpvViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.text.TextUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import androidx.compose.runtime.MutableState
import com.talrinia.common.model.Amenities
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.model.QuotaCreditsInfo
import com.talrinia.common.model.ApiSuccess
import com.talrinia.browselisting.listing.model.GuidesBody
import com.talrinia.browselisting.detail.PropertyAmenitiesViewModelBase
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.pm.repository.PlotFinderRepository

/**
 * The constructor repositories are public vals, so subclasses and screens reach the same
 * instances. favouritesRepository and listingRepository are open, so a subclass can supply its
 * own.
 */
open class DetailActivityViewModelBase(
	application: Application,
	val locationsRepository: LocationsRepository,
	open val favouritesRepository: FavouritesRepository,
	val agencyRepository: AgencyRepository,
	val ovationRepository: OvationRepository,
	val recommenderRepository: RecommenderRepository,
	val propertyTypeUtils: PropertyTypeUtils,
	open val listingRepository: ListingRepository,
	val leadsUseCase: GetLeadsUseCase
) : BaseViewModel(application) {
	/**
	 * Builds the share message, the share link and the contact-name label for
	 * getSharePropertyText, getSharePropertyUrl and getContactNameText.
	 */
	val baseStringResourceFormatter = BaseStringResourceFormatter()
	/**
	 * The stored helper returned by getPropertyStatusBaseHelper and used by both share checks.
	 * setPropertyStatusBaseHelper replaces it, but the open propertyStatusHelper property further
	 * down builds a fresh helper instead of returning this one.
	 */
	private var propertyStatusBaseHelper = PropertyStatusBaseHelper()
	/**
	 * Only exposed through getPropertyInfoParser and replaced through setPropertyInfoParser; no
	 * method of this class parses anything with it.
	 */
	private var propertyInfoParser = PropertyInfoParser()
	var showMyPropertyToolbarActions = false
	/**
	 * Read by isLeadButtonVisible, showDotsMenu and both mortgage checks. It does not feed back
	 * into isShowReportPropertyButton, which was computed once at construction.
	 */
	var isMyProperty = false
	var isEventRecorded = false
	/**
	 * Zero-based index of the last search-result page loaded. propertyDetailRequest advances it by
	 * one per fetch, and setPageNumberFromSearchResult seeds it from the caller.
	 */
	private var pageNumberFromSearchResult = 0
	/**
	 * Page number sent by getMapProperties. It only changes through increaseMapPageNumber or
	 * setMapPageNumber, so the same page is broadcast again unless one of them runs first.
	 */
	private var mapPageNumber = 0
	@JvmField
	var itemCount = 0
	@JvmField
	var pageNo = 0
	var hasIndexes = false
	var lineBarChartLocLevel = 3
	var smartShareRole = SmartShareUserRole.OTHER
	var plotFinderUrl = ""
	var smartShare: SmartShare? = null
	var propertyStats: PropertyStats? = null
	var zoneFactorModel: ZoneFactorModel? = null
	var floorPlanViewType: String? = null
	var flowType: String? = null
	var biBrokerNumber: String? = null
	/**
	 * The listing shown on screen. Most helpers read it with safe calls. canShareMyProperty and
	 * the right-to-left branch of getPriceValueTextRevision2 use !!, so it must be set before
	 * those run. onCleared resets it to null.
	 */
	var propertyInfo: PropertyInfo? = null
	var propertyInfoList: MutableList<PropertyInfo> = ArrayList()
	/**
	 * The setter is private and nothing in this class assigns it, so the value stays true.
	 */
	var isShowAskAboutPropertyForm = true
		private set
	private var storyInfo: StoryInfo? = null
	private var ingestChatLeadApiCall: Call<ResponseBody>? = null
	/**
	 * createNativeAd writes an empty AdModel into this holder, and initializeAds returns the same
	 * instance so observers see that write.
	 */
	var nativeAd: MutableLiveData<AdModel?> = MutableLiveData()
	/**
	 * Nullable holder for trend results. onCleared sets it to null and setTrends can swap it.
	 * getTrends and both trends requests use whichever instance is current at call time.
	 */
	private var trends: MutableLiveData<ApiResult<TrendResponseModel?>>? = MutableLiveData()
	/**
	 * Filled by processSearchIndexServerRequest. searchIndexData exposes its data only while the
	 * value is an ApiSuccess.
	 */
	private var indexLiveData: MutableLiveData<ApiResult<SearchIndexData>>? = MutableLiveData()
	/**
	 * Shared target for both detail requests, by id and by slug, so observers receive whichever
	 * response is written last.
	 */
	var propertyInfoMutableLiveData: MutableLiveData<PropertyInfo?> = MutableLiveData()
	/**
	 * Receives the next page of search results requested by propertyDetailRequest.
	 */
	var propertyInfoListLiveData: MutableLiveData<List<PropertyInfo>> = MutableLiveData()
	var searchId = ""
	var searchType = ""
	var indexesReceived: MutableLiveData<Boolean> = MutableLiveData(false)
	var plotFinderUrlReceived: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Evaluated once, during construction, while isMyProperty still holds its initial false, so it
	 * starts as true. Later calls to setIsMyProperty leave it unchanged; only
	 * setShowReportPropertyButton changes it.
	 */
	private var isShowReportPropertyButton = !isMyProperty
	/**
	 * Compose snapshot list. Adding or removing items recomposes readers of detailItemsState, a
	 * read-only view of this same list. Subclasses reach the mutable list through
	 * get_detailItemsState.
	 */
	private val _detailItemsState = mutableStateListOf<PropertyDetailDataModelRevision2>()
	val detailItemsState: List<PropertyDetailDataModelRevision2> = _detailItemsState

	/**
	 * Compose state holding the last value passed to updateItemState. itemState exposes this same
	 * mutable object, not a copy.
	 */
	private val _state_items = mutableStateOf(0)
	val itemState = _state_items
	var experimentGroup: String? = null
	/**
	 * Starts with an empty ContentDataModel, so observers never receive null as their first value.
	 * contentData exposes the same mutable instance.
	 */
	private val _contentData = MutableLiveData(ContentDataModel())
	val contentData: MutableLiveData<ContentDataModel> = _contentData

	/**
	 * Compose state is only notified when its value is reassigned. setAmenities therefore replaces
	 * the whole ArrayList rather than adding to the current one.
	 */
	private val _amenitiesData = mutableStateOf(ArrayList<Amenities>())
	val amenitiesData: State<ArrayList<Amenities>> = _amenitiesData
	/**
	 * Page number sent by getCommutePropertiesFromSearchResult. It changes only through
	 * increaseCommutePageNumber or setCommutePageNumber.
	 */
	private var commutePageNumber = 0
	/**
	 * Maps numeric external id to listing, filled and read by the similar-ads sort. Nothing in
	 * this class removes entries, so listings from earlier calls stay in the map.
	 */
	val sortingMap = HashMap<Double, PropertyInfo?>()
	/**
	 * Target order for similar listings. The similar-ads sort rebuilds its list in this order and
	 * drops listings whose id is absent here.
	 */
	var similarPropertiesIdsList: List<Double> = emptyList()
	var priceIndexData: PriceTrends? = null

	/**
	 * Private writable holder behind agentDetailsLiveData. processAgentDetailsServerRequest writes
	 * it and returns the read-only view, so every caller observes the same stream.
	 */
	private val _agentDetailsLiveData: MutableLiveData<ApiResult<Agent>?> = MutableLiveData()
	val agentDetailsLiveData: LiveData<ApiResult<Agent>?> = _agentDetailsLiveData

	var publisherAdRequest: AdManagerAdRequest? = null
	/**
	 * Pattern 'd MMM, yyyy' in the configured language. getFormattedSimilarTransactionDate splits
	 * this output on the comma and on spaces, so a pattern with a different shape would break that
	 * split.
	 */
	val formatter: SimpleDateFormat = SimpleDateFormat("d MMM, yyyy", Locale(LanguageConfigurationUtils().getLanguageEnum().value))
	var resultSource: String = ""

	var isFromWeb: String = ""
	var storyId = ""
	var storyExternalId = ""
	private var agentToRefresh: String = ""
	var adInfo: AdInfo? = null
	/**
	 * Section order for the classic detail list. getPropertyDetailAdapter passes this array to
	 * PropertyDetailAdapter, so overriding it reorders or removes sections without touching the
	 * adapter code.
	 */
	open val order = arrayOf(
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
	 * Section order for the revision-2 layout. Because it is a var, a caller can swap in another
	 * array at run time.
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
	 * Pages already requested. propertyDetailRequest skips any page found here, so the same page
	 * is never fetched twice. setPageNumberList swaps in the caller's list object itself, so later
	 * additions show up on both sides.
	 */
	private var pageNumberList: MutableList<Int> = ArrayList()
	var propertyInfoUpdateListener: MutableLiveData<Any?> = MutableLiveData()
	/**
	 * Starts with an event wrapping null. checkPropertyAvailabilityStatus later emits 'active' or
	 * an empty string, wrapped in a SingleShotEvent, for screens collecting
	 * propertyAvailabilityFlow.
	 */
	private val _propertyAvailabilityFlow = MutableStateFlow(SingleShotEvent<Any?>(null))
	val propertyAvailabilityFlow = _propertyAvailabilityFlow.asStateFlow()
	/**
	 * The six-argument ingestMetrics overloads pass this holder to
	 * ovationRepository.ingestMetrics. invalidateIngestMetricsLiveData removes a lifecycle owner's
	 * observers from it.
	 */
	var ingestMetricsLiveData: MutableLiveData<JsonElement?> = MutableLiveData()
	/**
	 * The running WhatsApp confirmation send from ingestWhatsappConfirmationRev1. A new call
	 * cancels it before launching the next send.
	 */
	var fetchIngestMetricsApiCallWhatsApp: Job? = null

	/**
	 * Fixed chip list in display order. The list itself cannot change, but the chips are mutable:
	 * updatePropertyDetailChipsVisibility flips isVisible on the video, floor plan and virtual
	 * tour chips. The first chip has -1 for both its drawable and its string id.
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

	/**
	 * When not blank, generateRegulatoryInformationList shows this as a REGISTERED_AGENCY row;
	 * zoneName below gives a ZONE_NAME row the same way.
	 */
	var registeredAgencyName = ""
	var zoneName = ""

	/**
	 * Stores the listing's external id and updatedAt time with VIEWED status through
	 * listingRepository's recently viewed store.
	 */
	private fun addViewedPropertyInLocalDb(propertyInfo: PropertyInfo) {
		val recentlyViewedProperty = RecentlyViewedProperty(
			propertyId = propertyInfo.externalID,
			propertyUpdatedTime = propertyInfo.updatedAt,
			viewedStatus = PropertyViewedStatusEnum.VIEWED.getViewedStatus()
		)
		listingRepository.addNewRecentlyViewedProperty(recentlyViewedProperty)
	}

	/**
	 * Converts a raw area string from the area unit with id 2 to the user's selected unit, with
	 * zero decimals, then keeps only the text before any dot. A string that is not a number
	 * converts as 0.0.
	 */
	private fun convertAreaToUserSelectedUnit(getAreaString: String): String {
		val bigDecimal = areaRepository.getAreaUnitById(2)
		val userSelectedAreaUnit = areaRepository.getDefaultSelectedAreaUnit()

		return ConversionUtils.getConvertedArea(bigDecimal,
			userSelectedAreaUnit,
			getAreaString.toDoubleOrNull() ?: 0.0,
			0).substringBefore(".")
	}

	/**
	 * Converts from the default currency to the user's selected currency with zero decimals. The
	 * result is the converter's formatted text, not a number.
	 */
	private fun convertPriceToUserCurrency(getPrice: Double): String {
		return ConversionUtils.getConvertedPrice(
			currencyRepository.getDefaultCurrencyUnit(),
			currencyRepository.getSelectedCurrencyUnit(),
			getPrice,
			0
		)
	}

	/**
	 * Parses the converted area back to a double for comma formatting, then appends a space and
	 * the default unit title. Converted text that is not a plain number becomes 0.0.
	 */
	private fun convertAreaWithPrice(getAreaString: String): String {
		return ConversionUtils.getCommaFormattedNumber(
			convertAreaToUserSelectedUnit(getAreaString).toDoubleOrNull() ?: 0.0
		) + " " + getAreaUnitTitle()
	}

	/**
	 * Passes only the converted price through StringUtils.getDelimeterString; no currency or unit
	 * text is added here.
	 */
	private fun getPriceAndUnit(getPrice: Double): String {
		return StringUtils.getDelimeterString(convertPriceToUserCurrency(getPrice))
	}

	/**
	 * Empty and not open, so calling it has no effect on any instance.
	 */
	fun setErrorValue(code: Int?, name: String, description: String) {
	}

	/**
	 * Uses the last index of the hierarchy. With no location list the index is null, and
	 * makeLocationObject falls back to the first entry.
	 */
	private fun makeLeafLocationObject(): LocationInfo {
		return makeLocationObject(propertyInfo?.location?.lastIndex)
	}

	// Formats the date as "day month,year"; the day gets an ordinal suffix unless the secondary language is active
	private fun getFormattedSimilarTransactionDate(getAreaString: String, activityDateFormat: String, dateFormat: SimpleDateFormat): String {
		// Parsing is done in UTC. A blank or unparseable value comes back as the current time, so
		// the date shows as today instead of failing.
		val date = this.parseDate(
			getAreaString,
			activityDateFormat
		)
		// The shared formatter gives text such as '5 Mar,' followed by a space and the year.
		// Splitting on ',' yields the day-and-month part and the year part, which keeps its
		// leading space.
		val datSetString = dateFormat.format(date)
		val dateString = datSetString.split(",").toTypedArray()
		// Day and month are the first and second space-separated tokens before the comma. A month
		// name containing a space would shift them.
		val day = dateString[0].split(" ").toTypedArray()[0]
		val month = dateString[0].split(" ").toTypedArray()[1]
		// Despite its label, this variable ends up holding the day text that starts the result:
		// plain in the secondary language, suffixed otherwise.
		var year = dateString[0].split(" ").toTypedArray()[0]
		if (LanguageConfigurationUtils().getLanguageEnum() != LanguageEnum.SECONDARY_LANGUAGE) {
			year = FormattedDateUtils.appendSuffix(day)
		}
		// The year part keeps its leading space, so the secondary-language branch turns '5' and
		// 'Mar' into '5 Mar' plus a space and the year. The other branch writes the suffixed day,
		// the month, a comma, then that same part.
		val yearCommaAppended = dateString.last()
		if (LanguageConfigurationUtils().getLanguageEnum() != LanguageEnum.SECONDARY_LANGUAGE)
			return "$year $month,$yearCommaAppended"
		return "$year $month$yearCommaAppended"
	}

	/**
	 * Creates one LocationInfo per recent city id, setting both locationId and cityId to that id.
	 * Returns an empty list when the repository returns null.
	 */
	protected fun sendRecentlyCitiesArrayForTracking(): ArrayList<LocationInfo> {
		return arrayListOf<LocationInfo>().apply {
			locationsRepository.getIdsOfRecentCities()?.let {
				it.forEach {
					this.add(LocationInfo().apply { locationId = it; cityId = it })
				}
			}
		}
	}

    /**
     * Builds the LocationInfo for the hierarchy entry at index, using 0 when index is null.
     * breadCrumb joins every external id as ';a;b;' and the name map joins nameLang1 values as
     * 'A,B,'. cityId always comes from the second entry. An out-of-range index leaves the
     * per-index fields holding the text 'null', because toString is called on a null value.
     */
    private fun makeLocationObject(index: Int?): LocationInfo {
        val propertyInfoLocation = propertyInfo?.location
        val idx = index ?: 0
        val breadCrumb = propertyInfoLocation?.toList()?.joinToString(";", ";", ";") { it.externalID }
        val locationBreadCrumbMapLang1 = propertyInfoLocation?.toList()?.joinToString(",", "", ",") { it.nameLang1 }
        val info = LocationInfo()
        // Falls back to an empty string, not 'null', when the hierarchy has no second entry.
        info.cityId = propertyInfoLocation?.getOrNull(1)?.externalID ?: ""
        info.breadCrumb = breadCrumb
        info.locationId = propertyInfoLocation?.getOrNull(idx)?.externalID.toString()
        info.locationBreadCrumbMapLang1 = locationBreadCrumbMapLang1
        info.locationKey = propertyInfoLocation?.getOrNull(idx)?.slug.toString()
        info.locationSlug = propertyInfoLocation?.getOrNull(idx)?.slug.toString()
        info.titleLang1 = propertyInfoLocation?.getOrNull(idx)?.nameLang1.toString()
        info.level = propertyInfoLocation?.getOrNull(idx)?.level.toString()
        return info
    }

    /**
     * With a one-entry hierarchy, size minus two is -1, so getOrNull misses and the fields read
     * 'null'. With no location list the index is null and the first entry is used.
     */
    private fun makeParentLocationObject(): LocationInfo {
        val propertyInfoLocation = propertyInfo?.location
        // The parent is the location just before the last one in the hierarchy.
        return makeLocationObject(propertyInfoLocation?.size?.minus(2))
    }

    /**
     * Accepts ISO-style text by replacing 'T' with a space and cutting at the first dot, so
     * 'yyyy-MM-ddTHH:mm:ss.SSS' becomes 'yyyy-MM-dd HH:mm:ss'. It then parses with the given
     * pattern in the given zone. Parsing reads only as much text as the pattern needs, so a
     * shorter pattern still works on longer input.
     */
    private fun parseDate(dateString: String, timeStamp: String, timeZone: String = "UTC"): Date {
        return if (!dateString.isBlank()) {
            try {
                val formatter = SimpleDateFormat(timeStamp, Locale.ENGLISH)
                formatter.timeZone = TimeZone.getTimeZone(timeZone)
                val ISODateTime = dateString.replace("T", " ")
                formatter.parse(ISODateTime.substringBefore("."))
            } catch (e: ParseException) {
                Date()
            }
        } else Date()
    }

    /**
     * Needs at least three transactions: with fewer it returns an empty list, and with more it
     * keeps only the first three. Each kept entry becomes a display row with the currency title,
     * converted areas, converted price, location ids and names, and two formatted dates.
     */
    private fun parseSimilarPropertiesData(similarTransactionsAdInfo: List<SimilarTransactionSourceWrapper>): List<SimilarTransactionsData> {
        if (similarTransactionsAdInfo.size>=3) {
            return similarTransactionsAdInfo.take(3).map { similar ->
                SimilarTransactionsData(
                    currencyRepository.selectedCurrencyUnit.getCurrencyTitle(preferenceHandler.language),
                    if (similar.similarTransactionDetail.plotArea != "0.00") convertAreaWithPrice(similar.similarTransactionDetail.plotArea) else "",
                    if (similar.similarTransactionDetail.builtUpArea.isNotEmpty()) convertAreaWithPrice(similar.similarTransactionDetail.builtUpArea) else "",
                    getPriceAndUnit(similar.similarTransactionDetail.price.toDouble()),
                    similar.similarTransactionDetail.beds,
                    similar.similarTransactionDetail.leafLocationId,
                    similar.similarTransactionDetail.leafLocationName,
                    similar.similarTransactionDetail.parentLocationId,
                    similar.similarTransactionDetail.parentLocationName,
                    similar.similarTransactionDetail.propertyTypeId,
                    getFormattedSimilarTransactionDate(
                        similar.similarTransactionDetail.dateTransaction,
                        "yyyy-MM-dd HH:mm:ss",
                        formatter
                    ),
                    getFormattedSimilarTransactionDate(
                        similar.similarTransactionDetail.dateStartNk,
                        "yyyy-MM-dd",
                        formatter
                    ),
                    similar.similarTransactionDetail.contractDuration,
                    similar.similarTransactionDetail.contractStatus
                )
            }
        }
        return emptyList()
    }

    /**
     * Empty in this class. An override receives the listing, the lead button that was pressed and
     * the page it was pressed on.
     */
    open fun addPropertyForUniqueLead(
        uniqueLeadPropertyInfo: PropertyInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {
    }

    /**
     * Revision-2 counterpart of addViewedPropertyInLocalDb. It reads externalID and dateUpdate
     * from the AdInfo and, being open, can be replaced by a subclass.
     */
    open fun addViewedPropertyInLocalDbRevision2(propertyInfo: AdInfo) {
        with(propertyInfo) {
            val viewedProperty = RecentlyViewedProperty(
                propertyId = externalID,
                propertyUpdatedTime = dateUpdate,
                viewedStatus = PropertyViewedStatusEnum.VIEWED.viewedStatus
            )
            listingRepository.addNewRecentlyViewedProperty(viewedProperty)
        }
    }

    /**
     * A null listing is ignored and nothing is stored.
     */
    open fun addToViewedProperties(propertyInfo: PropertyInfo?) {
        propertyInfo?.let {
            addViewedPropertyInLocalDb(propertyInfo)
        }
    }

    /**
     * Returns false whenever the api8 property management flag resource is true. Otherwise the
     * answer is the listing's approval status checked with the stored helper, and propertyInfo is
     * read with !!, so it must be set.
     */
    fun canShareMyProperty(): Boolean {
        val context = getApplication<Application>().applicationContext
        return if (context.resources.getBoolean(R.bool.is_api8_property_management_flow_enabled)) {
            false
        } else {
            this.propertyInfo!!.isPropertyApproved(getPropertyStatusBaseHelper())
        }
    }

    /**
     * Same rule as canShareMyProperty but checks adInfo, which is also read with !!.
     */
    open fun canShareMyPropertyRevision2(): Boolean {
        val context = getApplication<Application>().applicationContext
        return if (context.resources.getBoolean(R.bool.is_api8_property_management_flow_enabled)) {
            false
        } else {
            this.adInfo!!.isPropertyApproved(getPropertyStatusBaseHelper())
        }
    }

    /**
     * Waits 300 ms in viewModelScope, then emits 'active' when propertyInfo is an active listing
     * and an empty string otherwise, including when propertyInfo is null. tryEmit on a
     * MutableStateFlow always succeeds, so no emission is dropped.
     */
    fun checkPropertyAvailabilityStatus() {
        viewModelScope.launch {
            delay(300)
            _propertyAvailabilityFlow.tryEmit(if (propertyInfo?.isActiveProperty == true) SingleShotEvent("active") else SingleShotEvent(""))
        }
    }

    /**
     * Maps the property_recommender_v2 remote config string to a tracking label. The variant-1
     * value and the control value each have their own label; any other string, including an empty
     * one, gives an empty label.
     */
    fun checkVariantForSimilarAds(): String {
        val getSimilarListingBackfillFlagVariant = firebaseRemoteConfig().getString("property_recommender_v2")
        return when (getSimilarListingBackfillFlagVariant) {
            GADataLayerEnums.VARIANT_1.value -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_VARIANT_1.value
            }

            GADataLayerEnums.CONTROL.value -> {
                GADataLayerEnums.PROPERTY_RECOMMENDER_CONTROL.value
            }

            else -> {
                ""
            }
        }
    }

    /**
     * A request is built only when a context is given, but the empty AdModel is set either way.
     * setValue must run on the main thread.
     */
    fun createNativeAd(context: Context?) {
        if (context!=null) {
            buildPublishRequest(context)
        }
        nativeAd.setValue(AdModel())
    }

    /**
     * Returns null in this class, so callers get no LiveData to observe unless a subclass
     * overrides it.
     */
    open fun deleteProduct(propertyId: Int, propId: String?): LiveData<Any?>? {
        return null
    }

    open fun fetchAndSetAgencytoAdInfo(): LiveData<Any?> {
        return MutableLiveData<Any?>()
    }

    open fun fetchSmartShareData(leadId: String) = listingRepository.fetchSmartShareData(leadId)

    /**
     * Creates a new LiveData per call and lets the repository fill it, so each caller observes
     * only its own lead's recommendations.
     */
    fun fetchSmartShareRecommendations(leadId: String): MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>> {
        val smartShareRecommendations = MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>>()
        listingRepository.getRecommendations(smartShareRecommendations, leadId)
        return smartShareRecommendations
    }

    /**
     * Builds the regulatory rows in a fixed sequence, then orders them by type. Permit and project
     * rows depend on a level-1 location entry with particular external ids. Licence rows come from
     * the agency's licences, and the broker, BLN, agency-name and zone rows come from fields of
     * this class and the agent.
     */
    open fun generateRegulatoryInformationList(context: Context): List<RegulatoryInfo> {
        val regulatoryInformationList = ArrayList<RegulatoryInfo>()
        // Permit numbers are only shown for listings in specific level-1 locations
        propertyInfo?.permitNumber?.takeIf { it.isNotEmpty() && !it.equals("null",true) }?.run {
            if (propertyInfo?.location?.any { it.level == "1" && it.externalID == "5002" } == true) {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.TRAKHEESI_PERMIT,
                        title = context.getString(R.string.agency_license_permit_no),
                        values = listOf(this)
                    )
                )
            }
        }

        // Same permit number, checked against a different pair of level-1 ids. If a listing
        // matched both location checks, the number would appear in two rows with different types.
        propertyInfo?.permitNumber?.takeIf { it.isNotEmpty()  && !it.equals("null",true) }?.run {
            if (propertyInfo?.location?.any { it.level == "1" && (it.externalID == "6020" || it.externalID == "6057") } == true) {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ADREC,
                        title = context.getString(R.string.agency_license_adrec_text),
                        values = listOf(this)
                    )
                )
            }
        }
        // Added only when a level-1 entry with this id exists and projectNumber is not null. An
        // empty project number still produces a row.
        propertyInfo?.location?.firstOrNull { it.level == "1" && it.externalID == "6002" }?.run {
            propertyInfo?.projectNumber?.let {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.PROJECT_NUMBER,
                        title = context.getString(R.string.agency_project_number),
                        values = listOf(it)
                    )
                )
            }
        }

        // Authorities are compared ignoring case. Example: licences rera 1, orn 2 and ded 3 give
        // RERA [1] and DED [3], with ORN dropped; licences orn 2 and ded 3 alone give ORN [2] and
        // DED [3].
        propertyInfo?.agency?.licenses?.let {
            // ORN licenses are dropped when the agency also holds a RERA license
            val regulatoryList = it.filterNot { item ->
                it.any { x -> x.authority.equals("rera", true) } && item.authority.equals("orn", true)
            }

            // Each of the four fixed authorities gets a row whenever the agency has a licence
            // list, even if no licence matches; that row's values list is then empty.
            regulatoryList.filter { l -> l.authority.equals("rera", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.RERA,
                        title = context.getString(R.string.agency_license_rera_text),
                        values = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("adm", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ADM,
                        title = context.getString(R.string.agency_license_adm_text),
                        values = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("orn", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.ORN,
                        title = context.getString(R.string.agency_license_orn_text),
                        values = list.map { l -> l.number }
                    )
                )
            }

            regulatoryList.filter { l -> l.authority.equals("ded", true) }.let { list ->
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.DED,
                        title = context.getString(R.string.agency_license_ded_text),
                        values = list.map { l -> l.number }
                    )
                )
            }

            // Every remaining authority gets its own OTHER_LICENSE row, titled with the authority
            // text as stored and listing all numbers filed under that authority.
            regulatoryList.filterNot { l -> l.authority.equals("ded", true) ||
                    l.authority.equals("orn", true) ||
                    l.authority.equals("adm", true) ||
                    l.authority.equals("rera", true) }.let { list ->
                list.distinctBy { l -> l.authority }.let { distinctList ->
                    distinctList.forEach { licenseAuthority ->
                        val numberList: List<String> = list.filter { l -> l.authority.equals(licenseAuthority.authority, true) }
                            .map { l -> l.number }
                        regulatoryInformationList.add(
                            RegulatoryInfo(
                                type = RegulatoryInfoTypeEnum.OTHER_LICENSE,
                                title = licenseAuthority.authority,
                                values = numberList
                            )
                        )
                    }
                }
            }
        }

        // A broker row is considered only for listings whose product label is not 'developer', and
        // only once biBrokerNumber is non-null. A blank value or 'unknown' falls back to the
        // agent's brnNumber; if that is also null, no row is added.
        if (propertyInfo?.productLabel != "developer" && biBrokerNumber != null) {
            var brn = biBrokerNumber
            if (biBrokerNumber.isNullOrBlank() || biBrokerNumber == "unknown") {
                brn = propertyInfo?.agent?.brnNumber
            }
            brn?.let {
                regulatoryInformationList.add(
                    RegulatoryInfo(
                        type = RegulatoryInfoTypeEnum.BRN,
                        title = context.getString(R.string.agency_license_brn_text),
                        values = listOf(it)
                    )
                )
            }
        }

        // Any non-null BLN is added, even an empty one.
        propertyInfo?.agent?.blnNumber?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.BLN,
                    title = context.getString(R.string.agency_license_bln_text),
                    values = listOf(this)
                )
            )
        }

        registeredAgencyName?.takeIf { it.isNotBlank() }?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.REGISTERED_AGENCY,
                    title = context.getString(R.string.registered_agency),
                    values = listOf(this)
                )
            )
        }

        zoneName?.takeIf { it.isNotBlank() }?.run {
            regulatoryInformationList.add(
                RegulatoryInfo(
                    type = RegulatoryInfoTypeEnum.ZONE_NAME,
                    title = context.getString(R.string.zone_name),
                    values = listOf(this)
                )
            )
        }

        // sortBy on the enum uses its declaration order, so RegulatoryInfoTypeEnum decides the
        // display order. The sort is stable, so rows of the same type keep the order they were
        // added in.
        if (regulatoryInformationList.size > 1) {
            regulatoryInformationList.sortBy { it.type }
        }

        return regulatoryInformationList
    }

    open fun getActionDialog() = BaseActionDialogs()

    /**
     * Empty string when the listing has no location list. Otherwise returns a level-style or
     * context-style breadcrumb in the configured language, chosen by the
     * is_show_locations_with_level resource.
     */
    open fun getAddressText(propertyInfo: PropertyInfo, context: Context): String {
        val isShowLocationWithLevel = context.resources.getBoolean(R.bool.is_show_locations_with_level)
        val languageEnum = Configuration.getLanguageEnum(preferenceHandler)
        return (if (propertyInfo.location != null) {
            if (isShowLocationWithLevel) {
                propertyInfo.getLocationBreadCrumbLevel(languageEnum)
            } else {
                propertyInfo.getLocationBreadCrumb(context, languageEnum)
            }
        } else {
            null
        }).orEmpty()
    }

    /**
     * Visibility depends on the logo url, while getAgencyLogoUrl builds its address from the logo
     * id. A logo that has an id but no url is therefore hidden.
     */
    open fun getAgencyLogoVisibility(propertyInfo: PropertyInfo): Int =
        if (propertyInfo.agency?.logo?.url.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Builds a 240x180 image address from the logo id. Null when the listing, agency, logo or id
     * is missing.
     */
    open fun getAgencyLogoUrl(info: PropertyInfo?): String? = info?.agency?.logo?.id?.let {
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, it)
    }

    open fun getAgencyLogoUrlRevision2(info: AdInfo?): String? = info?.agency?.logo?.id?.let {
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, it)
    }

    open fun getLeadButtonsStrings(): List<String> {
        return ArrayList()
    }

    open fun getLeadsButtonResourceLayout(): Int {
        return R.layout.fragment_lead_buttons
    }

    /**
     * Inflates whatever layout getLeadsButtonResourceLayout returns, so a subclass can change the
     * layout by overriding only that method.
     */
    open fun getLeadButtonView(context: Context): LeadsButtonViewMain {
        return LeadsButtonViewMain(context, getLeadsButtonResourceLayout())
    }

    /**
     * Lead buttons are shown only for listings the user does not own.
     */
    open fun isLeadButtonVisible(): Boolean {
        return !isMyProperty
    }

    open fun getFeaturesGroupAPI(): LiveData<*>? {
        return MutableLiveData<Any?>()
    }

    /**
     * Lower-cased property type title in the configured language, with 's' appended for the
     * primary language, so a type titled 'Villa' becomes 'villas'. Returns an empty string, never
     * null, when there is no type.
     */
    fun getDLDPropertyType(): String? {
        var dldPropertyType = ""
        if (propertyInfo != null && propertyInfo?.propertyTypeInfo != null) {
            dldPropertyType = propertyInfo?.propertyTypeInfo!!.getTitle(
                Configuration.getLanguageEnum(preferenceHandler)
            ).lowercase(Locale.getDefault())
            if (Configuration.getLanguageEnum(preferenceHandler) == LanguageEnum.PRIMARY_LANGUAGE) {
                dldPropertyType += "s"
            }
        }
        return dldPropertyType
    }

    /**
     * Empty in this class, which makes needToShowPriceIndexForProperty return false unless a
     * subclass supplies location ids.
     */
    open fun getLocationIdsForPriceIndexVisibility(): ArrayList<String> {
        return ArrayList()
    }

    // Walks up the hierarchy until mainParent, adding each child's offset within its parent
    open fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent?,
        child: View,
        accumulatedOffset: Point
    ) {
        // The cast requires mainParent to be an ancestor of child; reaching a parent that is null
        // or not a ViewGroup first makes the cast fail. The walk stops before adding the offset of
        // the view whose parent is mainParent. Example: child at (10,20) inside a group at (5,30)
        // that sits directly in mainParent adds only (10,20).
        val parentGroup = parent as ViewGroup
        if (parentGroup == mainParent) {
            return
        }
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * Returns an empty string unless both a floor plan and a listing are given. The title combines
     * the last category's name with the room count, using the studio string when rooms is zero or
     * less, then adds a space and the plan's typeIdentifierValue.
     */
    open fun getFloorPlanTitle(
        context: Context,
        category: FloorPlan?,
        propertyInfo: PropertyInfo?
    ): String {
        var floorPlanTitle = ""
        if (category != null && propertyInfo != null) {
            var titleText: String = if (propertyInfo.category == null || propertyInfo.category.isEmpty()) {
                ""
            } else {
                propertyInfo.category[propertyInfo.category.size - 1].name
            }
            titleText = if (propertyInfo.rooms <= 0) {
                context.getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE_WITH_STUDIO).format(titleText)
            } else {
                context.getString(R.string.STR_FLOOR_PLAN_HEADER_TITLE).format(
                    propertyInfo.rooms, titleText)
            }
            floorPlanTitle = "$titleText ${category.typeIdentifierValue}"
        }
        return floorPlanTitle
    }

    /**
     * Returns the end date of the first booked range that contains today, with both ends
     * inclusive, formatted with an ordinal day. Null when the list is null, nothing matches, or
     * every entry fails to parse. An entry with an unparseable date is printed and skipped.
     */
    fun getEndDateOfRangeContainingToday(bookedDates: List<BookedDate>?): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = DateUtils.getTodayDate()
        if (bookedDates == null) return null
        for (item in bookedDates) {
            try {
                val startDate = dateFormat.parse(item.startDate)
                val endDate = dateFormat.parse(item.endDate)
                if (startDate != null && !today.before(startDate) && endDate != null && !today.after(
                        endDate
                    )
                ) {
                    return DateUtils.formatDateWithOrdinal(endDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Maps the stored furnishing status string to its display text. A null or unknown status gives
     * an empty string.
     */
    open fun getFurnishingStatusDisplayText(context: Context): String {
        val furnishingStatus = propertyInfo?.furnishingStatus
        val furnishingStatusText = when (furnishingStatus) {
            FurnishingStatus.ALL.furnishingStatus -> context.resources.getString(FurnishingStatus.ALL.displayText)
            FurnishingStatus.FURNISHED.furnishingStatus -> context.resources.getString(FurnishingStatus.FURNISHED.displayText)
            FurnishingStatus.UNFURNISHED.furnishingStatus -> context.resources.getString(FurnishingStatus.UNFURNISHED.displayText)
            else -> ""
        }
        return furnishingStatusText
    }

    open fun getGalleryImageMetricSource(): MetricSourceEnum {
        return MetricSourceEnum.PICASSO_GALLERY
    }

    open fun getCreditsConsumption(productId: String): LiveData<*>? {
        return MutableLiveData<Any?>()
    }

    open fun getContentData(id: Int, budget: Long, rooms: Int, isUserLoggedIn: Boolean) {

    }

    /**
     * When no default unit is stored, logs a non-fatal AreaUnitNotFoundException and saves the
     * unit with id 1 as the default before returning it, so later calls skip this branch.
     */
    open fun getAreaUnitPropertyTypeBased(): AreaUnitInfo {
        // Handles the case where there is no area unit info in the app DB
        if (areaRepository.getDefaultSelectedAreaUnit() == null) {
            Logger.logCrashlyticsException(AreaUnitNotFoundException("Area unit not found against title ${Configuration.DEFAULT_SELECTED_AREA_UNIT}"))
            areaRepository.setDefaultSelectedAreaUnit(areaRepository.getAreaUnitById(1))
        }
        return areaRepository.getDefaultSelectedAreaUnit()
    }

    open fun getAgentReviewsCount(agentExternalID: String): MutableLiveData<Int?> {
        return MutableLiveData()
    }

    /**
     * Shows the contact-for-price text when the currency is null or the amount is zero or less.
     * Right-to-left layouts put the converted amount before the currency title; others put the
     * title first.
     */
    open fun getAmountWithoutCurrency(context: Context, currencyInfo: CurrencyInfo?, amount: Double): String {
        return if (currencyInfo == null || amount <= 0) {
            context.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else {
            if (context.resources.getBoolean(R.bool.is_right_to_left)) {
                "${currencyRepository.convertPrice(amount, currencyInfo)} ${
                    currencyInfo.getCurrencyTitle(
                        Configuration.getLanguageEnum(preferenceHandler)
                    )
                }"
            } else {
                "${
                    currencyInfo.getCurrencyTitle(
                        Configuration.getLanguageEnum(preferenceHandler)
                    )
                } ${currencyRepository.convertPrice(amount, currencyInfo)}"
            }
        }
    }

    /**
     * Zero rooms shows the studio string. Otherwise the plural is always looked up with quantity
     * 1, so 3 rooms reads as '3' followed by the lower-cased quantity-1 form.
     */
    open fun getBedsString(context: Context, propertyInfo: PropertyInfo): String {
        return if (propertyInfo.rooms == 0) {
            context.getString(R.string.STR_STUDIO)
        } else {
            propertyInfo.rooms.toString() + " " + context.resources.getQuantityString(
                R.plurals.numberOfBeds,
                1
            ).lowercase(Locale.getDefault())
        }
    }

    open fun getGuidesResponse(guideId: String?): MutableLiveData<GuidesBody?> {
        return MutableLiveData()
    }

    open fun getAmenityDrawableMap(): AmenityDrawableMapBase {
        return AmenityDrawableMapBase()
    }

    /**
     * Maps the stored completion status to its display text. A null or unknown status gives an
     * empty string.
     */
    fun getCompletionStatusDisplayText(context: Context): String {
        val completionStatus = propertyInfo?.completionStatus

        val completionStatusText = when (completionStatus) {
            CompletionStatusEnum.ALL.value -> context.resources.getString(CompletionStatusEnum.ALL.displayText)
            CompletionStatusEnum.READY.value -> context.resources.getString(CompletionStatusEnum.READY.displayText)
            CompletionStatusEnum.OFF_PLAN.value -> context.resources.getString(CompletionStatusEnum.OFF_PLAN.displayText)
            else -> ""
        }
        return completionStatusText
    }

    /**
     * Returns true when the show_floor_plan_3d_live remote flag is off, and false when it is on.
     */
    open fun getDefaultCheckedStateRb3d(): Boolean {
        return !firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live")

    }

    open fun getContactName(propertyInfo: PropertyInfo): String? {
        return propertyInfo.contactName
    }

    fun getDefaultSelectedAreaUnit(): AreaUnitInfo? {
        return areaRepository.getDefaultSelectedAreaUnit()
    }

    /**
     * Converts an area value from one unit to another, formatted to the given decimal places.
     */
    fun getConvertedArea(currentUnit: AreaUnitInfo?, desiredAreaUnit: AreaUnitInfo?, areaValue: Double, desiredDecimals: Int): String {
        return ConversionUtils.getConvertedArea(
                currentUnit,
                desiredAreaUnit,
                areaValue,
                desiredDecimals
        )
    }

    /**
     * Takes the second path segment as the media id: '/media/123/logo.jpg' has segments media, 123
     * and logo.jpg, so 123 is used for a 240x180 address. A null or empty path, or fewer than two
     * segments, gives an empty string.
     */
    fun getAgencyUrl(imgPath: String?): String {
        return if (!imgPath.isNullOrEmpty()) {
            val uri = Uri.parse(imgPath)

            if (uri != null && uri.pathSegments.size >= 2) {
                ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, uri.pathSegments[1])
            } else
                ""
        } else
            ""
    }

    /**
     * Returns null for a null, empty or literal 'null' name. Otherwise the formatter builds the
     * label and is told whether an agency is present.
     */
    fun getContactNameText(contactName: String?, agency: Agency?): String? {
        return if (!contactName.isNullOrEmpty() && contactName != "null")
            baseStringResourceFormatter.getContactNameText(getApplication(), contactName, agency != null, R.string.agent_with_collon)
        else
            null
    }

    /**
     * Reads the stored default unit directly, without the fallback in
     * getAreaUnitPropertyTypeBased. The is_show_db_area_unit resource picks which title form is
     * used.
     */
    fun getAreaUnit(): String {
        return areaRepository.getDefaultSelectedAreaUnit()
                .getAreaUnitTitle(
                        getApplication<Application>().applicationContext.resources.getBoolean(R.bool.is_show_db_area_unit),
                        Configuration.getLanguageEnum(preferenceHandler)
                )
    }

    fun getCurrencyListForAddProperty(): ArrayList<CurrencyInfo> {
        return currencyRepository.getCurrencyListForAddProperty()
    }

    fun getAreaListForAddProperty(): ArrayList<AreaUnitInfo> {
        return areaRepository.getAreaListForAddProperty()
    }

    fun getAgentImage(mediaId: String?): String {
        return ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_240X180, mediaId)
    }

    /**
     * Same default unit as getAreaUnit, but the title flag is always false regardless of the
     * resource.
     */
    fun getAreaUnitTitle(): String {
        return areaRepository.getDefaultSelectedAreaUnit()
                .getAreaUnitTitle(false, Configuration.getLanguageEnum(preferenceHandler))
    }

    /**
     * Sends a local 'pagination' broadcast with the current commutePageNumber. The page is not
     * advanced here, so callers move it with increaseCommutePageNumber or setCommutePageNumber
     * first.
     */
    open fun getCommutePropertiesFromSearchResult(context: Context) {
        val intent = Intent("pagination")
        intent.putExtra("pagination", commutePageNumber)
        intent.putExtra("is_pagination_enabled", true)
        // Marks this pagination request as coming from commute
        intent.putExtra("is_from_commute", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * The getter builds a new fragment on every read. A caller that needs the same instance twice
     * must keep the reference.
     */
    open val myPropertyActionSectionFragment: Fragment
        get() = MyPropertyActionSectionFragment<DetailActivityViewModelBase>()

    /**
     * A new generator is created on every read.
     */
    open val mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase
        get() = MapBoxStaticImageGeneratorBase()

    /**
     * Same broadcast shape as the commute request, but with mapPageNumber and the is_from_map
     * marker.
     */
    open fun getMapProperties(context: Context) {
        val intent = Intent("pagination")
        //put whatever data you want to send, if any
        intent.putExtra("pagination", mapPageNumber)
        intent.putExtra("is_pagination_enabled", true)
        intent.putExtra("is_from_map", true)
        //send broadcast
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Converts the price into the user's currency, parses that text as a float for formatting, and
     * prefixes the currency title in the stored language. toFloat throws NumberFormatException if
     * the converted text is not plain numeric.
     */
    fun getMortgageEstimatedMonthlyInstallment(price:Double): String {
        val formattedValue = ConversionUtils.getFormattedValue(convertPriceToUserCurrency(price).toFloat())
        return currencyRepository.selectedCurrencyUnit.getCurrencyTitle(preferenceHandler.language) + " " + formattedValue
    }

    // The plot finder's parcels of the location (set by the screens' injector)
    lateinit var plotFinderRepository: PlotFinderRepository

    /**
     * plotFinderRepository is lateinit: calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    open fun getPlotFinderDetails(plotNumber: String, locationID: String): LiveData<*> {
        return plotFinderRepository.getPlotFinderDetails(this, plotNumber, locationID)
    }

    /**
     * Returns a new LiveData at once and fills it later from a coroutine with postValue, so each
     * call gets exactly one result.
     */
    fun getRecommendedListingByIds(ids: List<Double>, fullResponse: Boolean): LiveData<ApiResult<List<PropertyInfo>>> {
        val recommendedListingByIdsLiveData = MutableLiveData<ApiResult<List<PropertyInfo>>>()
        viewModelScope.launch {
            recommendedListingByIdsLiveData.postValue(recommendedListingByIdsResponse(ids, fullResponse))
        }
        return recommendedListingByIdsLiveData
    }

    /**
     * Ids from the BI source (fullResponse) use the similar-ads query; other ids are looked up
     * directly.
     */
    private suspend fun recommendedListingByIdsResponse(ids: List<Double>, fullResponse: Boolean): ApiResult<List<PropertyInfo>> {
        val context = getApplication<Application>().applicationContext
        return if (fullResponse) {
            listingRepository.getRecommendedPropertiesByIdForSimilarAds(context, ids)
        } else {
            listingRepository.getRecommendedPropertiesAgainstIds(ids, "", context)
        }
    }

    open fun getLocationsByIdsAsync(locationIds: List<String>): LiveData<*> {

        return locationsRepository.getLocationsByIdsAsync(this, getApplication<Application>(), locationIds)
    }

    /**
     * Fills the builder with device, session, user external id, ad id, time, entity, source, event
     * id and phone. Despite the indentation, the second if is not inside the first.
     * setAttributions depends only on isRegisteredForAttributions, while ad and extra user details
     * are added whenever registerAdDetails is true. Those ad details always come from this class's
     * propertyInfo.
     */
    protected open fun getOvationInfoBuilder(
        clientId: String,
        clientSessionId: String,
        adExternalId: String?,
        metricEntityEnum: MetricEntityEnum?,
        metricSourceEnum: MetricSourceEnum?,
        impressionTimeStamp: Long,
        uniqueEventID: String?,
        isRegisteredForAttributions: Boolean,
        phoneNumber: String?,
        registerAdDetails: Boolean) : OvationMetricInfoBuilder {

        val ovationMetricInfoBuilder = OvationMetricInfoBuilder()
            .setClientDeviceId(clientId)
            .setClientSessionId(clientSessionId)
            .setClientUserExternalId(userManager.externalId)
            .setAdExternalId(adExternalId)
            .setTimeStamp(impressionTimeStamp)
            .setMetricEntity(metricEntityEnum?.value)
            .setMetricSource(metricSourceEnum?.value)
            .setUniqueEventId(uniqueEventID)
            .setPhone(phoneNumber)
            if (isRegisteredForAttributions)
                ovationMetricInfoBuilder.setAttributions()
                if (registerAdDetails){
                    ovationMetricInfoBuilder.setAdDetails(propertyInfo)
                            .setExtraUserDetails(userManager)
                }
        return ovationMetricInfoBuilder
    }

    /**
     * Adds the photo count to the _64sdp dimension in pixels, or to 100 when there is no context.
     * Example: 5 photos with a 160 px dimension gives 165.
     */
    open fun getPeekHeightAccordingPhotosCount(context: Context?, photoCount:Int):Int{
        return photoCount + (context?.resources?.getDimension(R.dimen._64sdp)?.toInt() ?: 100)
    }

    /**
     * Shows the contact-for-price text when the currency is null or the price is zero or less.
     * Right-to-left puts the converted price before the title; otherwise getPriceOrientation puts
     * the title first.
     */
    open fun getPriceFullText(context: Context, price: Double, currencyUnit: CurrencyInfo?) : String{
        return if (currencyUnit != null && price > 0) {
            if (context.resources?.getBoolean(R.bool.is_right_to_left) == true) {
                val converted_Price = currencyRepository.convertPrice(price, currencyUnit)
                return converted_Price + " " + currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                return getPriceOrientation(currencyUnit, price)
            }
        } else {
            return context.getString(R.string.STR_CONTACT_FOR_PRICE)
        }
    }

    /**
     * Currency title, one space, then the converted price. Overriding this changes only the
     * left-to-right layouts of getPriceFullText.
     */
    open fun getPriceOrientation(
            currencyUnit: CurrencyInfo,
            price: Double
    ): String {
        val totalPrice = currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) + " "
        return totalPrice + currencyRepository.convertPrice(price, currencyUnit)
    }

    /**
     * Returns the currency title for any non-zero price, negatives included, and a single space
     * otherwise, so the span always has some text.
     */
    open fun getPriceSpanText(price: Double, currencyUnit: CurrencyInfo?) : String {
        return if (currencyUnit != null && price != 0.0) {
            val subTitle: String = currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            subTitle
        } else {
            " "
        }
    }

    /**
     * Uses propertyInfo's price, not a parameter. propertyInfo?.price != 0.0 is also true when
     * propertyInfo is null, so a null listing reaches convertPrice with a null price.
     * Right-to-left with a zero price returns an empty string, while left-to-right returns the
     * title and a trailing space. A null currency falls back to the repository's currencyUnit
     * text.
     */
    open fun getPriceValueText(context: Context, currencyUnit: CurrencyInfo?): String {
        var priceValueText = ""
        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                val text: String? = currencyUnit?.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) ?: currencyRepository.currencyUnit
                priceValueText += "$price $text"
            }
        } else {
            var title: String?
            title = if (currencyUnit != null) {
                currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                currencyRepository.currencyUnit
            }
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                priceValueText = "$title $price"
            } else {
                priceValueText = "$title "
            }
        }
        return priceValueText
    }

    /**
     * Same rules as getPriceValueText, except the right-to-left branch reads propertyInfo with !!,
     * so there it must not be null.
     */
    open fun getPriceValueTextRevision2(context: Context, currencyUnit: CurrencyInfo?): String {
        var priceValueText = ""
        if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo!!.price, currencyUnit)
                val text: String? = currencyUnit?.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler)) ?: currencyRepository.currencyUnit
                priceValueText += "$price $text"
            }
        } else {
            var title: String?
            title = if (currencyUnit != null) {
                currencyUnit.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
            } else {
                currencyRepository.currencyUnit
            }
            if (propertyInfo?.price != 0.0) {
                val price: String = currencyRepository.convertPrice(propertyInfo?.price, currencyUnit)
                priceValueText = "$title $price"
            } else {
                priceValueText = "$title "
            }
        }
        return priceValueText
    }

    /**
     * Empty string when the listing has no purpose; otherwise the title for that purpose.
     */
    open fun getPurposeValueText(context: Context, propertyInfo: PropertyInfo): String {
        return propertyInfo.getPurpose()?.let { PurposeEnum.getTitleFromRefernce(it, context) } ?: ""
    }

    open fun getReferenceValueText(context: Context): String {
        return propertyInfo?.referenceNumber ?: ""
    }

    /**
     * Visible for any non-null reference number, including an empty one.
     */
    open fun getReferenceValueVisibility(): Int {
        return if (propertyInfo?.referenceNumber != null) View.VISIBLE else View.GONE
    }

    open val shareButtonStrings: List<String>
        get() = java.util.ArrayList()

    open fun getPropertyHeaderTitle(context: Context, detailModel: PropertySearchQueryModel?): String {
        return context.resources.getString(R.string.STR_PROP_DETAILS)
    }

    open val propertyManagementAreaUnit: AreaUnitInfo
        get() =  areaRepository.propertyManagementDefaultAreaUnit

    /**
     * Passes this view model and the order array to the adapter, so overriding order is enough to
     * change the sections.
     */
    open fun getPropertyDetailAdapter(detailModel: PropertySearchQueryModel?, listener: PropertyDetailItemClickListener): PropertyDetailAdapter {
        return PropertyDetailAdapter(detailModel, this, order, listener)
    }

    open fun getPropertyFeatureFragment(): Fragment{
        return PropertyFeaturesAmenitiesFragment<PropertyAmenitiesViewModelBase>()
    }

    /**
     * Compares saleType with each enum's lower-cased name, so 'resale' maps to RESALE's event
     * value. The match is case-sensitive, and any other text or a null listing gives an empty
     * string.
     */
    val propertySaleType: String
        get() = if (this.propertyInfo?.saleType == SaleTypeEnum.NEW.name.lowercase()) {
            SaleTypeEnum.NEW.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.RESALE.name.lowercase()) {
            SaleTypeEnum.RESALE.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.DIRECT_FROM_DEVELOPER.name.lowercase()) {
            SaleTypeEnum.DIRECT_FROM_DEVELOPER.saleTypeEventValue
        } else if (this.propertyInfo?.saleType == SaleTypeEnum.ALL.name.lowercase()) {
            SaleTypeEnum.ALL.saleTypeEventValue
        } else {
            ""
        }

    /**
     * Unlike getPropertyStatusBaseHelper, each read returns a new helper rather than the stored
     * one.
     */
    open val propertyStatusHelper: PropertyStatusBaseHelper
        get() = PropertyStatusBaseHelper()

    open fun getPropertyViewsAndStats(): MutableLiveData<Any> {
        return MutableLiveData()
    }

    /**
     * Builds a new fragment on each read using recommandedPropertiesViewType, so a subclass can
     * switch the layout by overriding only that property.
     */
    open val recommandedPropertiesFragment: Fragment
        get() = RecommendedPropertiesFragment<RecommendedPropertiesViewModelBase>(recommandedPropertiesViewType, FirebaseScreensValue.property_detail_page)

    open val recommandedPropertiesViewType: ListingAdapterViewTypeEnum
        get() = ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL

    /**
     * Null until the index request succeeds. Also null after onCleared, or after
     * setIndexLiveData(null).
     */
    val searchIndexData: SearchIndexData?
        get() = (indexLiveData?.value as? ApiSuccess<SearchIndexData>)?.data

    fun boostPremium() {
    }

    /**
     * The message wraps getSubject, which is the listing title or an empty string when there is
     * none.
     */
    fun getSharePropertyText(context: Context): String {
        return baseStringResourceFormatter.getFormattedSharePropertyMessage(
            context, getSubject()
        )
    }

    open fun getSharePropertyUrl(context: Context): String {
        return baseStringResourceFormatter.getFormattedSharePropertyLink(
            context, propertyInfo
        )
    }

    /**
     * Returns null unless at least one of the first four response groups has three or more hits.
     * The leaf locations of all non-empty groups are then loaded on the IO dispatcher; if none
     * resolve, the result is still null.
     */
    suspend fun getSimilarTransactionsDataFromAlgolia(transactionDetailResponse: SimilarTransactionResponse): SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel? {
        var similarTransactionUIModel: SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel? = null

        // Nothing to show unless at least one response group has three or more hits
        if ((transactionDetailResponse.responses.getOrNull(0)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(1)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(2)?.hits?.hits?.size ?: 0) < 3 &&
            (transactionDetailResponse.responses.getOrNull(3)?.hits?.hits?.size ?: 0) < 3
        ) {
            return similarTransactionUIModel
        }

        // Leaf ids come from every non-empty group, not only from groups with three hits.
        val locationList = transactionDetailResponse.responses
            .filter { it.hits?.hits?.isNotEmpty() == true }
            .flatMap { wrapper ->
                wrapper.hits?.hits?.map { it.similarTransactionDetail.leafLocationId } ?: emptyList()
            }

        withContext(Dispatchers.IO) {
            val locInfoObjects = locationsRepository.getLocationsByIdsSync(locationList)
            if (!locInfoObjects.isNullOrEmpty()) {
                // Groups 0 and 2 are used only for for-sale listings, while groups 1 and 3 are
                // always used. Each group still needs three hits, or its list comes back empty.
                val firstSaleList = if (propertyInfo?.purpose == PurposeEnum.for_sale.slug) {
                    parseSimilarPropertiesData(
                        transactionDetailResponse.responses.getOrNull(0)?.hits?.hits ?: emptyList()
                    )
                } else {
                    emptyList()
                }
                val firstList = parseSimilarPropertiesData(
                    transactionDetailResponse.responses.getOrNull(1)?.hits?.hits ?: emptyList()
                ) ?: emptyList()
                val secondSaleList = if (propertyInfo?.purpose == PurposeEnum.for_sale.slug) {
                    parseSimilarPropertiesData(
                        transactionDetailResponse.responses.getOrNull(2)?.hits?.hits ?: emptyList()
                    )
                } else {
                    emptyList()
                }
                val secondList = parseSimilarPropertiesData(
                    transactionDetailResponse.responses.getOrNull(3)?.hits?.hits ?: emptyList()
                ) ?: emptyList()
                // Parent location first, then leaf; the UI model keeps them alongside the
                // locations loaded from the repository.
                val locations = listOf(makeParentLocationObject(), makeLeafLocationObject())
                similarTransactionUIModel = SimilarTransactionsDpvViewHolder.SimilarTransactionUIModel(
                    firstSaleList, firstList, secondSaleList, secondList, locations, locInfoObjects
                )
            }
        }
        return similarTransactionUIModel
    }

    open fun getStoryAdDetails(externalId: String, storyInfo: StoryInfo?): MutableLiveData<*> = MutableLiveData<Any?>()

    open fun getSubject(): String = propertyInfo?.title ?: ""

    /**
     * Uses propertyInfo.id, not the external id, or an empty string when it is absent.
     */
    fun getUrl(): String = propertyInfo?.id.orEmpty()

    open fun getUserId(): String = userManager.getUserId()

    open fun getUserQuotaInfo():LiveData<*> = MutableLiveData<Any?>()
    open fun getUserQuotaCredits(): LiveData<*> = MutableLiveData<Any?>()
    open fun getUserQuota(): LiveData<*> = MutableLiveData<Any?>()

    open fun getSmartShareLoginBundle(requestCode: Int): Bundle {
        return Bundle()
    }

    /**
     * Returns -1 when there is no logged-in user or profile.
     */
    fun getUserRoleId(): Int {
        return userDataInfoDao.loggedInUser?.profile?.userRoleId ?: -1
    }

    /**
     * Checks newest first, then price high-to-low, then price low-to-high, each by substring.
     * Anything else, including null, maps to the popular sort. A string that contains two keys
     * takes the first match in that order.
     */
    fun getSortString(sortBy:String?):String{
        return when {
            sortBy?.contains(Configuration.DATE_HIGH_TO_LOW)==true -> Configuration.SORT_STRING_NEWEST
            sortBy?.contains(Configuration.PRICE_HIGH_TO_LOW)==true -> Configuration.SORT_STRING_PRICE_HIGH
            sortBy?.contains(Configuration.PRICE_LOW_TO_HIGH)==true -> Configuration.SORT_STRING_PRICE_LOW
            else ->Configuration.SORT_STRING_POPULAR
        }
    }

    fun getSortedSimilarAdsFromAlgolia(propertyInfoList: MutableList<PropertyInfo>){
       propertyInfoList.forEach {
           sortingMap[it.externalID.toDouble()]=it
       }
        propertyInfoList.clear()

        similarPropertiesIdsList.forEach {myid->
            sortingMap[myid]?.let {
                propertyInfoList.add(it)
            }
        }
    }

    /**
     * These protected accessors give subclasses the mutable backing state that the public
     * properties expose more narrowly.
     */
    protected fun get_amenitiesData(): MutableState<ArrayList<Amenities>>? {
        return _amenitiesData
    }

    protected fun get_contentData(): androidx.lifecycle.MutableLiveData<ContentDataModel>? {
        return _contentData
    }

    protected fun get_detailItemsState(): SnapshotStateList<PropertyDetailDataModelRevision2>? {
        return _detailItemsState
    }

    protected fun get_state_items(): MutableState<Int>? {
        return _state_items
    }

    /**
     * True only when flowType equals one of the four off-plan interception values; null or any
     * other value gives false.
     */
    fun hasInterceptionFlowTypeExists(): Boolean {
        return (flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_ALL.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_READY.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_OFFPLAN.value
                || flowType == com.talrinia.common.enums.FlowTypeEnum.FLOW_TYPE_OFFPLAN_INTERCEPTION_NEW_PROJECTS.value)
    }

    fun increaseCommutePageNumber() {
        commutePageNumber++
    }

    fun increaseMapPageNumber() {
        mapPageNumber++
    }

    /**
     * Returns early for a null listing. isNext is passed as the attributions flag, and ad details
     * are always requested. The metric is serialised to a JSON string and parsed back into a
     * JsonElement, then sent from an IO coroutine.
     */
    open fun ingestMetrics(
        propertyInfo: com.talrinia.common.model.PropertyInfo?,
        source: com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum,
        previousTime: Long,
        isNext: Boolean
    ) {
        if (propertyInfo == null) {
            return
        }
        val clientId: String = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(getApplication<Application>())
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId, clientSessionId,
                propertyInfo.externalID,
                com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum.AD,
                source,
                previousTime,
                null, isNext, null, true
            )
        //Converting OvationMetricInfo object to JsonElement using Gson
        val gson: Gson = GsonBuilder().setLenient().create()
        // The round trip through a string turns the built metric into a JsonElement tree, which is
        // the form the repository accepts.
        val json: JsonElement = gson.fromJson(
            gson.toJson(
                metricInfoBuilder.build(),
                OvationMetricInfo::class.java
            ), JsonElement::class.java
        )
        viewModelScope.launch(Dispatchers.IO) {
                ovationRepository.ingestPropertyView(json)
        }
    }

    /**
     * Empty body, so calls with these four arguments send nothing.
     */
    fun ingestMetricsRevision2(
        propertyInfo: com.talrinia.common.model.ui.AdInfo?,
        detail: com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum,
        previousTime: Long,
        isNext: Boolean
    ) {
    }

    /**
     * The metric carries the user id in the ad id slot, the current UTC time, no entity or source,
     * and the given trace id. The repository is called directly with this view model, and no job
     * is kept for cancelling.
     */
    open fun ingestWhatsappConfirmation(traceId: String?) {
        val clientId: String = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(getApplication<Application>())
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId,
                clientSessionId,
                userManager.userId,
                null,
                null,
                com.talrinia.common.util.DateUtils.getUTCDate(),
                null, false, null, true
            )
        metricInfoBuilder.setLinkedTraceId(traceId)
            val gson: Gson = GsonBuilder().setLenient().create()
            val json: JsonElement = gson.fromJson(
                gson.toJson(
                    metricInfoBuilder.build(),
                    OvationMetricInfo::class.java
                ), JsonElement::class.java
            )
            ovationRepository!!.ingestWhatsappConfirmation(this, json)
    }

    /**
     * Builds the same metric as ingestWhatsappConfirmation but sends it from an IO coroutine. Any
     * earlier send still running is cancelled first, so only the latest confirmation stays in
     * flight.
     */
    open fun ingestWhatsappConfirmationRev1(traceId: String?) {
        val clientId: String = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId: String =
            com.talrinia.common.util.Configuration.getClientSessionId(getApplication<Application>())
        val metricInfoBuilder: com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder =
            getOvationInfoBuilder(
                clientId, clientSessionId,
                userManager.userId,
                null,
                null,
                com.talrinia.common.util.DateUtils.getUTCDate(),
                null, false, null, true
            )
        metricInfoBuilder.setLinkedTraceId(traceId)
        val gson: Gson = GsonBuilder().setLenient().create()
        val json: JsonElement = gson.fromJson(
            gson.toJson(
                metricInfoBuilder.build(),
                OvationMetricInfo::class.java
            ), JsonElement::class.java
        )
        if (fetchIngestMetricsApiCallWhatsApp != null) {
            fetchIngestMetricsApiCallWhatsApp!!.cancel()
        }
        fetchIngestMetricsApiCallWhatsApp = viewModelScope.launch(Dispatchers.IO) {
            ovationRepository.ingestWhatsappConfirmation(json)
        }
    }

    /**
     * Returns the same nativeAd holder that createNativeAd writes.
     */
    fun initializeAds(): androidx.lifecycle.MutableLiveData<AdModel?> {
        return nativeAd
    }

    /**
     * invalidates the ingestMetricsLiveData result so that observers are not
     * called again
     */
    open fun invalidateIngestMetricsLiveData(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        ingestMetricsLiveData!!.removeObservers(lifecycleOwner)
    }

    /**
     * False when the logged-in user has no external id, even if externalId is also null.
     */
    open fun isItMe(externalId: String?): Boolean {
        return userManager.getExternalId() != null && userManager.getExternalId() == externalId
    }

    open fun isLeadsTapTargetsShown(mediaId: String?): Boolean {
        return preferenceHandler.getPropertyStatsTapTargetShown(mediaId)
    }

    open fun isPermitExpired(): Boolean? {
        return false
    }

    open fun isScrollToStoryCell(): Boolean {
        return preferenceHandler.isScrollTPostoStoryCell
    }

    fun isShowIntroductoryBottomSheet(): Boolean {
        return preferenceHandler.isShowIntroductoryBottomSheet
    }

    open fun isShowReportPropertyButton(): Boolean {
        return isShowReportPropertyButton
    }

    fun isShowVerifiedPhotoNewTag(): Boolean {
        return preferenceHandler.isShowVerifiedCreditsPhotoNewTag
    }

    fun isShowVerifiedVideoNewTag(): Boolean {
        return preferenceHandler.isShowVerifiedCreditsPhotoNewTag
    }

    /**
     * Disabled means swipeable_offerdetail equals the control value, and enabled means it equals
     * the variant value. Any other value makes both checks return false.
     */
    fun isSwipeableDetailViewDisabled(): Boolean {
        return (firebaseRemoteConfig().getString("swipeable_offerdetail") == com.talrinia.common.enums.analytics.GADataLayerEnums.CONTROL.value)
    }

    fun isSwipeableDetailViewEnabled(): Boolean {
        return (firebaseRemoteConfig().getString("swipeable_offerdetail") == com.talrinia.common.enums.analytics.GADataLayerEnums.VARIANT.value)
    }

    /**
     * Logged in means a non-empty user id. toggleFavorite checks only for null, so an empty id
     * counts as logged out here but takes the account path there.
     */
    open fun isUserLoggedIn(): Boolean {
        return !userManager.userId.isNullOrEmpty()
    }

    open fun loadPropertyStats(): androidx.lifecycle.MutableLiveData<Any?> {
        return androidx.lifecycle.MutableLiveData()
    }

    open fun logHomeFinanceClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logLocationNearbyClickEvent() {

    }

    open fun logLocationNearbyTypeChipClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logSearchTrendClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun logSharePropertyEvent(
        propertyInfo: com.talrinia.common.model.PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logViewMorePropertiesClickEvent(propertyInfo: com.talrinia.common.model.PropertyInfo?) {

    }

    open fun makePropertyActive(adInfo: com.talrinia.common.model.ui.AdInfo): androidx.lifecycle.LiveData<Any?> {
        return MutableLiveData()
    }

    /**
     * False when the breadcrumb ids are empty or none is in getLocationIdsForPriceIndexVisibility.
     * Splitting ';a;b;' also yields empty strings, which match only if the allowed list contains
     * an empty string.
     */
    open fun needToShowPriceIndexForProperty(adInfo: com.talrinia.common.model.ui.AdInfo): Boolean {
        val locationIds: ArrayList<String> = getLocationIdsForPriceIndexVisibility()
        if (TextUtils.isEmpty(adInfo.locationBreadCrumbIds)) {
            return false
        }
        val breadCrumbIds: Array<String> =
            adInfo.locationBreadCrumbIds.split(";").toTypedArray()
        for (i in breadCrumbIds.indices) {
            if (locationIds.contains(breadCrumbIds[i])) {
                return true
            }
        }
        return false
    }

    /**
     * Clears the listing and drops the trends and index holders. getTrends and searchIndexData
     * then return null, and later index or trends requests pass a null holder.
     */
    override fun onCleared() {
        super.onCleared()
        propertyInfo = null
        trends = null
        indexLiveData = null
    }

    open fun onPropertyDeActivateClick(
        propertyId: String,
        onDeleteClick: Function1<*, *>,
        context: android.content.Context
    ) {

    }

    /**
     * Every call shares one LiveData, so the latest request to finish wins. A null agentId is sent
     * as an empty string, and the write runs on viewModelScope's main dispatcher.
     */
    public open fun processAgentDetailsServerRequest(agentId: String?): androidx.lifecycle.LiveData<ApiResult<Agent>?>? {
        viewModelScope.launch { _agentDetailsLiveData!!.setValue(agencyRepository.getAgentDetails(agentId ?: "", true)) }
        return agentDetailsLiveData
    }

    /**
     * Each call gets its own LiveData, filled once the repository answers.
     */
    fun processPriceIndexServerRequest(propertyId: String): MutableLiveData<Resource<PriceTrends?>> {
        val priceIndexData: MutableLiveData<Resource<PriceTrends?>> = MutableLiveData()
        viewModelScope.launch { loadPriceIndex(priceIndexData, this@DetailActivityViewModelBase, propertyId) }
        return priceIndexData
    }

    /**
     * The repository result is cast without a check. The assignment runs on viewModelScope's main
     * dispatcher, where setting value is allowed.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadPriceIndex(result: MutableLiveData<Resource<PriceTrends?>>, viewModel: BaseViewModel, propertyId: String) {
        result.value = listingRepository.getPriceIndices(propertyId) as Resource<PriceTrends?>
    }

    /**
     * Writes into the shared propertyInfoMutableLiveData and returns whatever the repository
     * returns.
     */
    open fun processPropertyDetailsBySlugServerRequest(
        propertySlug: String,
        languageEnum: com.talrinia.common.enums.LanguageEnum
    ): androidx.lifecycle.MutableLiveData<PropertyInfo?> {
        return listingRepository.getPropertyDetailsBySlug(
            this,
            propertyInfoMutableLiveData,
            propertySlug,
            languageEnum
        )
    }

    /**
     * Uses the same target LiveData as the slug request, so the two can overwrite each other.
     */
    open fun processPropertyDetailsServerRequest(
        propertyId: String,
        languageEnum: com.talrinia.common.enums.LanguageEnum,
        context: android.content.Context?
    ): androidx.lifecycle.MutableLiveData<PropertyInfo?> {
        return listingRepository.getPropertyDetails(
            this,
            propertyInfoMutableLiveData,
            propertyId,
            languageEnum
        )
    }

    /**
     * Passes the current indexLiveData, which may be null after onCleared or
     * setIndexLiveData(null).
     */
    fun processSearchIndexServerRequest(
        propertyId: String,
        purpose: String
    ): androidx.lifecycle.MutableLiveData<ApiResult<SearchIndexData>>? {
        return listingRepository.getIndexes(this, indexLiveData, propertyId, purpose)
    }

    open fun processTrendsServerRequest(
        propertyId: String,
        propertyType: String,
        purpose: String
    ): androidx.lifecycle.MutableLiveData<ApiResult<TrendResponseModel?>>? {
        return listingRepository.getTrends(
            this,
            trends,
            propertyId,
            purpose,
            propertyType
        )
    }

    /**
     * Same repository call and target holder as processTrendsServerRequest, so results from both
     * land in the one trends holder.
     */
    open fun processTrendsServerRequestRevision2(
        propertyId: String,
        propertyType: String,
        purpose: String
    ): MutableLiveData<ApiResult<TrendResponseModel?>>? {
        return listingRepository.getTrends(
            this,
            trends,
            propertyId,
            purpose,
            propertyType
        )
    }

    fun setCommutePageNumber(commutePageNumber: Int) {
        this.commutePageNumber = commutePageNumber
    }

    /**
     * Fetches the next page of 25 search results when the swiped-to index is in the last three
     * slots before that page and the page has not been requested. Example: with
     * pageNumberFromSearchResult 0, indexes 22, 23 and 24 request page 1; with 1, indexes 47 to 49
     * request page 2. With no network connection, nothing happens.
     */
    fun propertyDetailRequest(
        propertySearchQueryModel: PropertySearchQueryModel?,
        propertyIndex: Int,
        context: Context
    ) {

        // The pageNumberList check stops a second request for the same page when the user moves
        // back and forth inside the trigger window.
        if (networkUtils.isConnectedToInternet() && !pageNumberList.contains(pageNumberFromSearchResult + 1)) {
            // Load the next page of 25 once the user reaches the last 3 items of the current one
            if (propertyIndex >= (pageNumberFromSearchResult + 1) * 25 - 3 && propertyIndex < (pageNumberFromSearchResult + 1) * 25) {
                // pageNo, the page counter and the requested list all move to the new page before
                // the request starts, so a repeat call inside the window is ignored.
                pageNo = pageNumberFromSearchResult + 1
                pageNumberFromSearchResult = pageNo
                pageNumberList.add(pageNumberFromSearchResult)
                listingRepository.propertyDetailRequest(
                    this,
                    propertySearchQueryModel,
                    propertyInfoListLiveData
                )
                // Also sends a local 'pagination' broadcast with the page just requested, for
                // whichever screen listens for it.
                val paginationIntent = Intent("pagination")
                paginationIntent.putExtra("pagination" ,pageNo)
                paginationIntent.putExtra("is_pagination_enabled" ,true)
                LocalBroadcastManager.getInstance(context).sendBroadcast(paginationIntent)
            }
        }
    }

    /**
     * Sends the report with the logged-in user's name and email. The returned LiveData is whatever
     * the repository returns for the new holder.
     */
    fun sendReport(
        reason: String,
        description: String,
        propertyId: String
    ): MutableLiveData<Any> {
        val sendReport = MutableLiveData<Any>()
        return listingRepository.sendReport(
            this,
            sendReport,
            userManager.getName(),
            userManager.getEmail(),
            reason,
            propertyId,
            description
        )

    }

    fun setIngestChatLeadApiCall(apiCall: Call<ResponseBody>?){
        ingestChatLeadApiCall = apiCall
    }

    fun setCreditResponseModel(creditResponseModel: CreditsResponseModel?) {
        this.creditResponseModel = creditResponseModel
    }

    fun setIsScrollToStoryCell(value: Boolean) {
        preferenceHandler.setisScrollToPostStoryCell(value)
    }

    fun setIsShowIntroductoryBottomSheet(value: Boolean) {
        preferenceHandler.setIsShowIntroductoryBottomSheet(value)
    }

    fun setVerifiedVideoNewTag(value: Boolean) {
        preferenceHandler.setIsShowVerifiedCreditsPhotoNewTag(value)
    }

    fun setVerifiedPhotoNewTag(value: Boolean) {
        preferenceHandler.setIsShowVerifiedCreditsPhotoNewTag(value)
    }

    fun setStoryInfo(storyinfo: StoryInfo?) {
        storyInfo = storyinfo
    }

    fun saveSmartShareData(smartShareData: SmartShare?) {
        smartShare = smartShareData
    }

    fun setAgentToRefresh(isAgentRefresh: String) {
        agentToRefresh = isAgentRefresh
    }

    /**
     * Open so subclasses can react to the change. isShowReportPropertyButton is not recomputed
     * here.
     */
    open fun setIsMyProperty(isMyProperty: Boolean) {
        this.isMyProperty = isMyProperty
    }

    /**
     * Keeps the caller's list object itself, so pages added later by propertyDetailRequest also
     * appear in the caller's list.
     */
    fun setPageNumberList(pageList: MutableList<Int>) {
        pageNumberList = pageList
    }

    fun setTrends(trends: MutableLiveData<ApiResult<TrendResponseModel?>>?) {
        this.trends = trends
    }

    /**
     * Returns the stored helper used by both share checks; setPropertyStatusBaseHelper replaces
     * it.
     */
    open fun getPropertyStatusBaseHelper(): PropertyStatusBaseHelper {
        return propertyStatusBaseHelper
    }

    open fun getPropertyInfoParser(): PropertyInfoParser {
        return propertyInfoParser
    }

    open fun setPropertyStatusBaseHelper(propertyStatusBaseHelper: PropertyStatusBaseHelper) {
        this.propertyStatusBaseHelper = propertyStatusBaseHelper
    }

    open fun setPropertyInfoParser(propertyInfoParser: PropertyInfoParser) {
        this.propertyInfoParser = propertyInfoParser
    }

    /**
     * True only for a for-sale listing that is not the user's own and is not off-plan.
     */
    open fun shouldShowMortgageChips(): Boolean {
        if (StringUtils.isNotEmpty(propertyInfo?.purpose) && !isMyProperty && PurposeEnum.for_sale.slug == propertyInfo?.purpose && CompletionStatusEnum.OFF_PLAN.value != propertyInfo?.completionStatus)
            return true
        return false
    }

    /**
     * Same as the chips check, but off-plan listings also qualify.
     */
    open fun shouldShowMortgageSection(): Boolean {
        if (StringUtils.isNotEmpty(propertyInfo?.purpose) && !isMyProperty && PurposeEnum.for_sale.slug == propertyInfo?.purpose)
            return true
        return false
    }

    /**
     * True for for-sale listings with a non-empty completion status, whether or not the listing is
     * the user's own.
     */
    open fun shouldAddCompletionStatusInfo(): Boolean {
        if (propertyInfo?.purpose.equals(PurposeEnum.for_sale.slug) && !propertyInfo?.completionStatus.isNullOrEmpty())
            return true

        return false
    }

    /**
     * Passes false to the preference handler under the swipe onboarding key, the same key
     * shouldShowOnboarding reads.
     */
    fun saveOnboarding(context: Context) {
        this.preferenceHandler.saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_onboarding),
            false
        )
    }

    open fun saveLeftOnboarding(context: Context) {
        this.preferenceHandler.saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_left_onboarding),
            false
        )
    }

    fun saveRightOnboarding(context: Context) {
        this.preferenceHandler.saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_right_onboarding),
            false
        )
    }

    /**
     * True when the key has never been stored. Otherwise it returns the stored boolean, with true
     * as the read default.
     */
    fun shouldShowOnboarding(context: Context): Boolean {
        return if (preferenceHandler.preference.pref.contains(context.resources.getString(R.string.str_swipe_onboarding))) {
            preferenceHandler.preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_onboarding),
                true
            )
        } else
            true
    }

    /**
     * Same rule as shouldShowOnboarding, using the left-swipe key that saveLeftOnboarding writes.
     */
    open fun shouldShowLeftOnboarding(context: Context): Boolean {
        return if (preferenceHandler.preference.pref.contains(context.resources.getString(R.string.str_swipe_left_onboarding))) {
            preferenceHandler.preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_left_onboarding),
                true
            )
        } else
            true
    }

    /**
     * Same rule, using the close key that saveCloseOnboarding writes.
     */
    open fun shouldShowCloseOnboarding(context: Context): Boolean {
        return if (preferenceHandler.preference.pref.contains(context.resources.getString(R.string.str_swipe_close_onboarding))) {
            preferenceHandler.preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_close_onboarding),
                true
            )
        } else
            true
    }

    open fun saveCloseOnboarding(context: Context) {
        this.preferenceHandler.saveDetailOnBoarding(
            context.resources.getString(R.string.str_swipe_close_onboarding),
            false
        )
    }

    open fun saveLeadsShownTapTargets(value: Boolean, agentId: String) {
        preferenceHandler.savePropertyStatsTapTargetShown(value, agentId)
    }

    /**
     * Copies the amenities into a new ArrayList, so the Compose state receives a new value and
     * readers recompose.
     */
    fun setAmenities(amenities: List<Amenities>) {
        _amenitiesData.value = ArrayList(amenities)
    }

    /**
     * Accepts null, after which searchIndexData returns null and index requests pass a null
     * holder.
     */
    fun setIndexLiveData(indexLiveData: MutableLiveData<ApiResult<SearchIndexData>>?) {
        this.indexLiveData = indexLiveData
    }

    fun setMapPageNumber(mapPageNumber: Int) {
        this.mapPageNumber = mapPageNumber
    }

    /**
     * Sets the page that propertyDetailRequest counts from, which decides which indexes trigger
     * the next fetch.
     */
    fun setPageNumberFromSearchResult(pageNumberFromSearchResult: Int) {
        this.pageNumberFromSearchResult = pageNumberFromSearchResult
    }

    open fun setShowReportPropertyButton(isShowReportPropertyButton: Boolean) {
        this.isShowReportPropertyButton = isShowReportPropertyButton
    }


    val _listState = MutableLiveData<Resource<Result<Any?>>>()
    val _state_chart_data = MutableStateFlow<Any?>(null)

    val _state_navigate = MutableStateFlow<Boolean?>(null)

    val _state_listing_currencies = MutableStateFlow<Any?>(null)

    val _state_single_nearby_property = MutableStateFlow<Any?>(null)

        /**
         * Empty in this class, so calls have no effect unless a subclass overrides it.
         */
        open fun addItemToDetailState(type:PropertyDetailViewEnumRevision2, item:Any? = null){

    }

    /**
     * Zero decimal places unless a subclass overrides this.
     */
    open fun getDecimalPlacesInArea(): Int {
        return 0
    }

    /**
     * Sends the interaction body built from the current listing, preferences and user. Nothing is
     * sent when propertyInfo is null.
     */
    open fun trackPropertyInteractionForRecommendation(){
        propertyInfo?.let {
            recommenderRepository.trackPropertyInteractionForRecommendation(
                this,
                it.getPropertyInteractionRequestBody(preferenceHandler,userManager, false))

        }

    }

    /**
     * Same rule as the other onboarding checks, using the right-swipe key that saveRightOnboarding
     * writes.
     */
    fun shouldShowRightOnboarding(context: Context): Boolean {
        val pref = preferenceHandler.preference.pref
        return if (pref.contains(context.resources.getString(R.string.str_swipe_right_onboarding)))
            preferenceHandler.preference.pref.getBoolean(
                context.resources.getString(R.string.str_swipe_right_onboarding),
                true
            )
        else true
    }

    open fun showDotsMenu(): Boolean {
        return isMyProperty
    }

    open fun showStudioLogic(propertyInfo: PropertyInfo):Boolean{
        return propertyInfo.showStudioLogic()
    }

    // Guests keep favourites locally; signed-in users toggle them on their account.
    open fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>> {
        // Creates a new LiveData per call and sets it once the repository answers on the main
        // dispatcher. Only a null user id takes the local path; an empty id goes to the account
        // call.
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>>()
        viewModelScope.launch {
            val result = if (userManager.userId == null) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(externalID, isFavorite, userManager.userId)
            }
            favoritesMutableLiveData.value = result
        }
        return favoritesMutableLiveData
    }

    open val areaUnitConstraints: BaseFilterConstraints?
        get() {
            return null
        }
    open val collapsedAmenityCount:Int
    get()= 2

    open fun getOwnershipFieldDisplayText(context:Context):String{
        return ""
    }

    /**
     * Writes the given id into the shared item state, which readers of itemState observe.
     */
    open fun updateItemState(propertyId:Int){
        _state_items.value = propertyId
    }

    /**
     * Only the video, floor plan and virtual tour chips change; the others keep the visibility
     * they were built with. A null listing hides all three, because each check then evaluates to
     * false.
     */
    fun updatePropertyDetailChipsVisibility() {
        val videoTabChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.VIDEO}
        videoTabChip?.isVisible = !propertyInfo?.videos.isNullOrEmpty()
        val floorPlanTabChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.FLOOR_PLAN}
        floorPlanTabChip?.isVisible = propertyInfo?.hasFloorPlans() == true
        val virtualTourChip = propertyDetailChips.firstOrNull{it.type == PropertyDetailChipEnum.VIRTUAL_TOUR}
        virtualTourChip?.isVisible = !propertyInfo?.panoramas.isNullOrEmpty()
    }

    open fun getQuickMessagesList(): List<Int>? {
        return null
    }
    open fun addMyListingResult(returnIntent: Intent) {
    }

    open fun buildPublishRequest(context: Context) {
    }

    /**
     * AdInfo version of getPriceFullText. Shows the contact-for-price text when the price or
     * currency is null or the price is zero or less; right-to-left puts the converted price first.
     */
    open fun getPriceFullText(context: Context,propertyInfo: AdInfo, currencyInfo: CurrencyInfo? ): String {

        return (if(propertyInfo.price != null && currencyInfo != null && propertyInfo.price.toDouble() > 0)
            if(context.resources.getBoolean(R.bool.is_right_to_left))
                currencyRepository.convertPrice(
                    propertyInfo.price,
                    currencyInfo
                )+" "+ currencyInfo.getCurrencyTitle(
                    Configuration.getLanguageEnum(preferenceHandler)
                )
            else
                currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))+" "+currencyRepository.convertPrice(propertyInfo.price,currencyInfo)
        else context.getString(R.string.STR_CONTACT_FOR_PRICE))

    }

    /**
     * AdInfo version: returns the currency title for any non-null, non-zero price and a single
     * space otherwise.
     */
    open fun getPriceSpanText(propertyInfo: AdInfo, currencyInfo: CurrencyInfo? ): String {

        return if(propertyInfo.price != null && currencyInfo != null && propertyInfo.price != 0.0)
            currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(preferenceHandler))
     else " "



    }

    /**
     * Relative size 0.7 for the price span unless a subclass overrides it.
     */
    open fun getPriceSpanSize(): Float {

    return 0.7F

}

    /**
     * AdInfo version of getAddressText with the same rules: an empty string when there is no
     * location list.
     */
    open fun getAddressText(propertyInfo: AdInfo, context: Context): String {
        val isShowLocationInLevel: Boolean = context.resources.getBoolean(R.bool.is_show_locations_with_level)
        val selectedLocale = Configuration.getLanguageEnum(preferenceHandler)
        return  (if(propertyInfo.location != null) if (isShowLocationInLevel) propertyInfo.getLocationBreadCrumbLevel(
            selectedLocale
        ) else propertyInfo.getLocationBreadCrumb(
            context,
            selectedLocale
        ) else null) ?: ""
    }

    /**
     * Marks the listing as CONTACTED in the recently viewed store through listingRepository.
     */
    fun updatePropertyViewedStatusToContacted(propertyId: String) {
        listingRepository.updateViewedPropertyStatus(propertyId, PropertyViewedStatusEnum.CONTACTED)
    }

    open fun deleteProperty(lifecycleOwner: LifecycleOwner?, onSuccessListener: OnSuccessCallBacksListener, activityCode:Int) {
    }

    open fun deleteProduct(propertyId: String): LiveData<Resource<*>>? {
        return null
    }

    open fun changeUserState() {
    }

    open fun updatePropertyViewedStatusToClosed(propertyExtID: String?, propertyStatus: PropertyViewedStatusEnum?) {}
    open fun updatePropertyViewedStatusToCancelled(propertyExtID: String?, propertyStatus: PropertyViewedStatusEnum?) {}

    open fun logViewMorePropertiesClickEvent(propertyInfo: AdInfo?) {}
    open fun upgradeProperty(upgradeCredit: String, properties: HashMap<String, Any>?): LiveData<Any> {
        return MutableLiveData()
    }

    open fun logSearchTrendClickEvent(propertyInfo: AdInfo?) {}
    open fun logHomeFinanceClickEvent(propertyInfo: AdInfo?) {}
    open fun logLocationNearbyClickEvent(propertyInfo: PropertyInfo?) {}
    open fun logLocationNearbyClickEvent(propertyInfo: AdInfo?) {}
    open fun logLocationNearbyTypeChipClickEvent(propertyInfo: AdInfo?) {}
    open fun canHandleDeeplink(data:Uri):Boolean{
        return false
    }

    /**
     * Uses the AdInfo's own address builder with the configured language value, not the string
     * formatter used by the PropertyInfo version.
     */
    fun getSharePropertyUrl(adInfo: AdInfo): String {
        return adInfo.getPropertyUrl(Configuration.getLanguageEnum(preferenceHandler).value)
    }

    /**
     * Null unless the trends holder exists and currently holds an ApiSuccess.
     */
    fun getTrends(): ArrayList<Trend>? = (trends?.value as? ApiSuccess<TrendResponseModel?>)?.data?.trends

    /**
     * Unlike the first ingestMetrics, attributions are off and ad details are on. tag fills the
     * unique event id slot and extra fills the phone slot. The result is delivered through
     * ingestMetricsLiveData.
     */
    open fun ingestMetricsRevision2(
        propertyInfo: AdInfo,
        merticEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        value: Long,
        tag: String?,
        extra: String?
    ) {
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(getApplication<Application>())
        val ovationInfoBuilder: OvationMetricInfoBuilder = getOvationInfoBuilder(
            clientId, clientSessionId, propertyInfo.externalID, merticEntity, source, value, tag, false, extra, true
        )
        val gson = Gson()
        val json = gson.fromJson(gson.toJson(ovationInfoBuilder.build(), OvationMetricInfo::class.java), JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    /**
     * PropertyInfo counterpart of ingestMetricsRevision2. A null listing still sends the metric,
     * just with a null ad id.
     */
    open fun ingestMetrics(
        info: PropertyInfo?,
        merticEntity: MetricEntityEnum,
        source: MetricSourceEnum,
        value: Long,
        tag: String?,
        extra: String?
    ) {
        val clientId = userManager.getUniqueUserId(preferenceHandler)
        val clientSessionId = Configuration.getClientSessionId(getApplication<Application>())
        val ovationInfoBuilder: OvationMetricInfoBuilder = getOvationInfoBuilder(
            clientId, clientSessionId, info?.externalID, merticEntity, source, value, tag, false, extra, true
        )
        val gson = Gson()
        val json = gson.fromJson(gson.toJson(ovationInfoBuilder.build(), OvationMetricInfo::class.java), JsonElement::class.java)
        ovationRepository.ingestMetrics(this, ingestMetricsLiveData, json)
    }

    /**
     * The five-argument forms delegate with extra set to null.
     */
    open fun ingestMetrics(info: PropertyInfo?, merticEntity: MetricEntityEnum, source: MetricSourceEnum, value: Long, tag: String?) {
        ingestMetrics(info, merticEntity, source, value, tag, null)
    }

    open fun ingestMetrics(propertyInfo: AdInfo, merticEntity: MetricEntityEnum, source: MetricSourceEnum, value: Long, tag: String?) {
        ingestMetricsRevision2(propertyInfo, merticEntity, source, value, tag, null)
    }

    open fun addToViewedPropertiesRevision2(adInfo: AdInfo?) {}

    open fun fetchAgentStories(agent: Agent?) {}
    open fun getAgentUrlPart(agent: Agent?): String = ""

    open fun logSharePropertyEvent(propertyInfo: AdInfo?, interactedFrom: String) {}

    /**
     * Defaults to the BaseActivity class itself.
     */
    open fun getPostStoryAdActivityAppClassName(): Class<out BaseActivity<*, *>> = BaseActivity::class.java
    open fun fetchListingDetail(propertyId: String): LiveData<Any>? = null

    /**
     * Not open, unlike the PropertyInfo overload, and empty, so calls with an AdInfo do nothing.
     */
    fun addPropertyForUniqueLead(
        propertyInfo: AdInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum,
        pageNamesEnum: PageNamesEnum
    ) {
    }

    open fun getProductTypeParam(): Bundle? = null

    open fun logDeleteOptionTapEvent() {

    }

    open fun logTrendsIndicesClickEvent() {

    }

    open fun updateViewedPropertyStatus(externalID : String, contacted : PropertyViewedStatusEnum)
    {

    }

    open fun sendReportEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logEstPayOfferDetailClickEvent() {

    }

    open fun onPropertyActivateClick(
        lifecycleOwner: LifecycleOwner?,
        activity: Activity,
        propertyId: String,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
    }

    open fun isComboProperty(): Boolean {
        return false
    }
    open fun isPropertyHotOrSuperHot(): Boolean {
        return false
    }

    open fun processDLDSpecificData(): Boolean {
        return false
    }

    open fun setupPropertyIdFromDeeplink(data: Uri): String? {
        return null
    }

    open fun isKeyCloakEnabled(): Boolean {
        return false
    }
    open fun shouldShowProjectInformation(): Boolean {
        return false
    }

    open fun isPropertyHighlighted(): Boolean {
        return false
    }

    open fun setAdInfoLiveData(adInfo: Resource<AdInfo?>) {
    }

    open fun isLoggedInAsAgent(): Boolean {
        return false
    }

    open fun isPropertyHotOrSuperHotRevision2(): Boolean {
        return false
    }

    open fun logFirebaseUniqueLeadEvent(
        propertyInfo: PropertyInfo?,
        leadButtonsEnum: LeadButton.LeadButtonsEnum
    ) {

    }
    open fun publishScreenViewEvent(screenName: String?, screenClassName: String?) {}

    open fun publishEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        modelClass: PropertyInfo?,
        interactedFrom: String?
    ) {

    }

    open fun publishBeginCheckoutEvent(
        firebaseEventsEnums: FirebaseEventsEnums,
        contentType: String,
        interactedFrom: String?,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun propertyDetailsChipAction(bundle: Bundle, propertyInfo: PropertyInfo?) {

    }

    open fun showGroupedIcons(): Boolean {
        return false
    }

    open fun logFirebaseStatsViewEvent(
        itemId: String?,
        propertyId: String,
    ) {

    }
    open fun logDLDImpressionEvent(propertyInfo: PropertyInfo?, pageSection: String) {}

    open fun logPostToZameenEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logPlotFinderClickEvent(adInfo: AdInfo?) {
    }

    open fun logUpgradeAdSuccessEvent(adInfo: AdInfo?, interactedFrom: String?, event: FirebaseEventsEnums) {
    }

    open fun logUpgradeAdEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logAdPerformanceEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logAdActionEvent(adInfo: AdInfo?, contentTypeEnum: String, interactedFrom: InteractedFromEnums) {
    }

    open fun logBuyCreditEvent(adInfo: AdInfo?, interactedFrom: String?) {
    }

    open fun logBuyCreditsByProductIdEvent(productId: String) {
    }

    open fun logMortgageCalculatorClickEvent() {

    }

    open fun publishViewPropertyDetailEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun logLearnMoreEvent(adInfo: AdInfo?) {
    }

    open fun logOffPlanPropertyImpressionEvent(projectDataBundle: Bundle, propertyInfo: PropertyInfo) {
    }

    open fun logSwipeableOfferdetailTestEvent(externalId: String?) {
    }

    open fun logOfferDetailSectionImpression(pageSection: String) {
    }

    open fun logOfferDetailSwipeableEvent(position: Int, propertyInfo: PropertyInfo, it: PropertySearchQueryModel?, name: String, value: String, sort: String) {
    }

    open fun logDeletePropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logEditPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logFeaturesAmenitiesMaximizeEvent(
        propertyInfo: PropertyInfo?,
    ) {

    }

    open fun logFeaturesAmenitiesMinimizeEvent(
        propertyInfo: PropertyInfo?,
    ) {

    }

    open fun shouldGetRecommendedPropertiesFromBI(): Boolean {
        return false
    }

    open fun logRefreshPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun performClick(action: String?, adModel: AdModel?) {

    }

    open fun regulatoryInfoIconClickEvent(badgeTitle: String, propertyInfo: PropertyInfo?) {

    }

    open fun logSuperHotPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String
    ) {

    }

    open fun logSuperHotSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logOfferDetailSwipeableImpressionEvent(position: Int, propertyInfo: PropertyInfo, it: PropertySearchQueryModel?, sort: String, pageSection: String) {

    }

    open fun logRefreshSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logPreviewStoryAdActivityEvent() {}

    open fun logImageClickedEvent(propertyId: String?, purpose: String) {
    }

    open fun logHidePropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun indicatePermitExpiry(): Boolean {
        return false
    }

    open fun loadFeaturesGroup(lifecycleOwner: LifecycleOwner) {

    }

    open fun logGalleryOpenEvent(interactedFrom: String?) {
    }

    open fun logGallerySwipeClickEvent(
        event: String,
        propertyInfo: PropertyInfo?,
        position: Int,
        imageType: String
    ) {
    }

    open fun logQrClickEvent(url: String) {
    }

    open fun logFavoriteViewEvent() {
    }

    open fun logToggleFavouriteEvent(propertyInfo: PropertyInfo) {
    }

    open fun getQuotaInfo(): QuotaCreditsInfo? {
        return null;
    }
    open fun setUserQuota(it: QuotaCreditsInfo?) {}

    open fun isAdInfoEnabled(): Boolean {
        return false
    }

    /**
     * Returns true, unlike most feature checks in this class, which default to false.
     */
    open fun isRecommenderVariantEnabled() : Boolean {
        return true;
    }

    open fun logPropertyRecommenderTestEvent(propertyInfo: PropertyInfo?) {
    }

    open fun isShowPrimaryColorIcons(): Boolean {
        return false
    }

    open fun updateMissingValuesInObjectRevision2(adInfo: AdInfo?) {
    }

    open fun logApplyPostStoryAdEvent() {}

    /**
     * Not open and always returns an empty string.
     */
    fun getTimeToEnableRefreshProperty(): String {
        return ""
    }

    open fun setTimeToEnableRefreshProperty(it: String?) {}

    open fun isStatusBarColorDynamic(): Boolean {
        return false
    }

    /**
     * The favourite button is shown by default.
     */
    open fun showFavouriteButtonForThisProperty(): Boolean {
        return true
    }

    /**
     * Fixed gravity constant used for the reference text; a subclass overrides it to change the
     * alignment.
     */
    open fun getReferenceTextGravity(): Int {
        return 8388613
    }

    open fun isShowOwnerShipField(): Boolean {
        return false
    }

    open fun showEditButtonOnToolbar(): Boolean {
        return false
    }

    open fun showRefreshPropertyConfirmationDialog(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        requestCode: Int,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {
    }

    open fun onMyPropertyShareClick(activity: Activity) {
    }

    open fun onPropertyEditClick(lifecycleOwner: LifecycleOwner?, activity: FragmentActivity) {
    }

    open fun onPropertyShowHideClick(
        lifecycleOwner: LifecycleOwner?,
        context: Activity,
        onSuccessListener: OnSuccessCallBacksListener
    ) {
    }

    open fun onPropertyDeleteClick(
        lifecycleOwner: LifecycleOwner?,
        context: Activity,
        onSuccessListener: OnSuccessCallBacksListener
    ) {
    }

    open fun showRegulatoryInfoTitleInfo(context: Context) {
    }

    open fun getRegulatoryAuthorityTitle(context: Context?): String? {
        return null
    }

    open fun isCloseOnEditActionEnabled(): Boolean {
        return false
    }

    open fun showConstientBottomSnackBar(): Boolean {
        return false
    }

    open fun hasStories(): Boolean? {
        return null
    }

    open fun hasSeenStories(): Boolean? {
        return null
    }

    open fun markAllStoriesAsSeen(agentExternalId: String) {

    }

    open fun updateTruBrokerStoryChip(hasStories: Boolean, hasSeenAllStories: Boolean, imageUrl: String, isAgent: Boolean) {

    }

    open fun getRequiredQuotaToRefreshProperty(): Int {
        return 0
    }

    open fun isForcePrimaryLocale(): Boolean {
        return false
    }

    open fun isBookNowEnabled(): Boolean {
        return false
    }

    open fun isCustomMortgageCalculator(): Boolean {
        return false
    }

    open fun markAllStoriesSeenForAgent(agentId: String) {
        // Override it where you want to use it
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun hasMoreRegulatoryAuthorityInfo(): Boolean {
        return true
    }

    open fun logPreApprovedOfferDetailClickEvent() {

    }

    open fun openMortgageActivityRevision2(context: Context, it: PropertyInfo?, fromScreen:String?) {

    }

    open fun logOfferDetailClose(position: Int, propertyInfo: PropertyInfo?, it: PropertySearchQueryModel?, sort: String) {
    }

    open fun openPurchaseOrderActivity(
        activity: Activity,
        className: String,
        skipGotItScreen: Int,
        skipOnBoarding: Int,
        isRedirectFromDeeplink: Int,
        isFilterPurchased: Int,
        isFromMyListing: Int,
        isFromGlossary: Int,
        isFromAgencyPortal: Int
    ) {

    }

    open fun updateMissingValuesInObject(propertyInfo: PropertyInfo?) {
    }

    open fun openAdActivity(activity: Activity?, requestCode: Int) {
    }

    open fun isADCBCalculator(): Boolean {
        return false
    }

    open fun logDeleteConfirmEvent(
        selectedTab: String,
        responseType: String,
        propertyId: String?,
        panelProvider: String?
    ) {

    }

    open fun logReadFullDescriptionClickEvent(adInfo: AdInfo?, hasReadFullDescriptionButton: Boolean) {}

    open fun logReadMoreClickEvent() {}

    open fun showHotPropertyConfirmationMsg(
        myPropertyActionSectionFragment: LifecycleOwner,
        context: Context,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {

    }

    open fun showSuperPropertyConfirmationDialog(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        onSuccessCallBacksListener: OnSuccessCallBacksListener
    ) {

    }

    open fun shouldShowCloseButtonOnImageSlider(): Boolean {
        return false
    }

    open fun logHotSuccessEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logHotPropertyEvent(
        propertyInfo: PropertyInfo?,
        interactedFrom: String,
    ) {

    }

    open fun logQuickPickMessageEvent() {

    }

    open fun shouldUseRevision1EmailActivity(): Boolean {
        return false
    }

    open fun openStaticInformationPageActivity(activity: Activity, contextTermsAndConditions: Int) {

    }

    open fun publishUpgradeEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun publishPropertyOperationsEvent(
        eventsEnums: FirebaseEventsEnums,
        contentType: String,
        interactedFromClass: PropertyInfo?
    ) {
    }

    open fun publishLeadsBifurcationEvent(
        firebaseEventsEnums: FirebaseEventsEnums,
        interactedFrom: String,
        propertyInfo: PropertyInfo?
    ) {

    }

    fun logInteractionEvent(
        eventType: FirebaseEventsEnums,
        itemId: String?,
        interactedFrom: PageNamesEnum,
    ) {
    }

    open fun logLoginSuccessfulEvent(userId: String?, flowType: String, loginMethod: Int, userRole: String) {
    }

    /**
     * Returns the base story activity class; an override may return null.
     */
    open fun getStoryAdDetailActivityClassName(): Class<out StoryAdDetailActivity<*>>? {
        return StoryAdDetailActivity::class.java
    }

    open fun openPostStoryAdActivityApp(activity: Activity, internalId: Int) {

    }

    open fun openAgentDetail(context: Context, externalID: String) {

    }

    open fun logTruCheckBadgeClickedEvent(propertyInfo: PropertyInfo) {

    }

    /**
     * Returns true unless a subclass overrides it; the context is not consulted here.
     */
    open fun isRecommendedPropertiesEnabled(mContext: Context?): Boolean {
        return true
    }

    open fun logDotsMenuTapEvent(screenName: String?) {
    }

    open fun isBIEnabled(): Boolean {
        return false
    }

    open fun logSimilarAdsBIEvent(propertyInfo: PropertyInfo?, message: String) {
    }

    open fun logSimilarTransactionsImpressionEvent(propertyInfo: PropertyInfo) {
    }

    open fun logSimilarTransactionsClickInfoEvent(propertyInfo: PropertyInfo) {

    }

    open fun logSimilarTransactionPurposeTabChange(propertyInfo: PropertyInfo, location: LocationInfo, purpose:String) {
    }

    open fun logSimilarTransactionLocationTabChange(propertyInfo: PropertyInfo, location: LocationInfo, purpose:String) {
    }

    open fun logViewAllSimilarTransactionsEvent(propertyInfo: PropertyInfo, location: LocationInfo) {
    }

    open fun logFeaturesAmenitiesViewMoreEvent(propertyInfo: PropertyInfo?) {
    }

    open fun isAreaAndBuildingGuidesEnabled(): Boolean = false

    open fun isMortgageScreenRevision2(): Boolean = false

    open fun openDubaiTransactions(enabled: Boolean, context: Context, propertyInfo: PropertyInfo, locationInfoList: List<LocationInfo>) {

    }

    open fun openAgencyDetail(context: Context, externalID: String) {

    }

    open fun openMoreDetailBottomSheet(
        fragmentManager: FragmentManager,
        agencyUiModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel,
        propertyInfo: PropertyInfo?
    ) {

    }

    open fun purposeCheck(): String {
        return ""
    }

    open fun reportPropertyButtonTapEvent(adInfo: AdInfo?) {
    }

    open fun reportPropertySubmitEvent(reason: String?, comment: String?, source: String?, adInfo: AdInfo?) {
    }

    open fun callTapEvent(propertyInfo: PropertyInfo?) {

    }

    open fun logStoriesRedirectionEvent() {

    }

    open fun shouldShowHomeLoanSection(): Boolean {
        return false
    }

    open fun isFromMyPropertyDeeplink(uri: Uri?): Boolean {
        return false
    }

    open fun logSmartShareModalEvent(optionPressed: Int, source: String?, role: SmartShareUserRole) {

    }

    open fun logSmartShareOpenLinkEvent(optPressed: Int, source: String?) {

    }

    open fun logSmartShareModalImpressionEvent(optPresented: Int, source: String?) {

    }

    open fun shouldShowIncompleteAgentName(): Boolean = false

    open fun getRemainingHighlightDuration(): String? {
        return null
    }

    open fun isRejectionReasonVisible(): Boolean = false
}
