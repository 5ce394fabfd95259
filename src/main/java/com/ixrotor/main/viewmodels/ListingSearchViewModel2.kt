/*
 * Configures the browse-listing screen by subclassing BrowseListingViewModel. Most overrides
 * return fixed switches or forward analytics events to firebaseEventsRepository, tagged with page
 * names, flowType or getPageGroup(). The rest read or change the shared query model from
 * getPropertySearchQueryModel(). That model drives the ad targeting in buildPublishRequest, the
 * project fetch for sale searches, RTB logging and populateQueryModel. Results of coroutine work
 * reach the UI through LiveData: the favourites data is returned before it is filled, and the
 * project data and its count are held in base-class fields. getLocationIdFromProperty also changes
 * currentLevel, so calling it, directly or through populateQueryModel, moves that shared level.
 */
package com.ixrotor.main.viewmodels

import adrequest.AdRequestBuilderHolder.AdRequestBuilder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import listing.PropertyTypeBottomSheetImpl
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.PropertyTypesListingAdapter
import com.ixrotor.main.analytics.RtbEventTracker
import com.ixrotor.main.browselisting.repository.AlgoliaListingRepository
import com.ixrotor.main.browselisting.repository.ConsumerFavouritesRepository
import com.ixrotor.main.browselisting.repository.SearchQueryActivityRepository
import com.ixrotor.main.browselisting.ui.BrowseListingViewModel
import com.ixrotor.main.enums.PropertyTypeDrawableResolver
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.repositries.UserFeedbackRepository
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.utils.BedCountUtils as AnalyticsBundleHelper
import com.ixrotor.main.utils.AppFilterConstraints
import com.ixrotor.main.utils.DefaultCityHandler
import com.ixrotor.main.utils.PropertySearchQueryHelper
import com.ixrotor.main.utils.constant.AdManagerConstants
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.MapSearchQueryHelperBase
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.leadsButtonModule.GetLeadsUseCase
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.PropertyTypeBottomSheet
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.DLDRepository
import com.talrinia.browselisting.repository.EmailAlertRepository
import com.talrinia.browselisting.utils.PropertyTypeManager
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.Location
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.networking.keycloak.KeyCloakHelper
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.talrinia.recommenderovation.recommender.repository.RecommenderRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.talrinia.browselisting.listing.usecase.RecommendedPropertiesUseCase as RecommendedPropertiesUseCase2
import com.talrinia.browselisting.listing.usecase.SimilarPropertiesUseCase as SimilarPropertiesUseCase2

/**
 * Hands every constructor dependency to BrowseListingViewModel unchanged, and also keeps
 * listingRepository and locationsRepository as private properties for the project fetch and
 * location lookups below.
 */
open class ListingSearchViewModel2(
    application: Application,
    propertyTypeManager: PropertyTypeManager,
    listingContactManager: ListingContactManager,
    communicationManager: CommunicationManager,
    propertyTypesRepository: PropertyTypesRepository,
    emailAlertRepository: EmailAlertRepository,
    private val listingRepository: AlgoliaListingRepository,
    propertySearchQueryRepository: SearchQueryActivityRepository,
    private val locationsRepository: AlgoliaLocationsRepository,
    favouritesRepository: ConsumerFavouritesRepository,
    agencyRepository: AgencyRepository,
    ovationRepository: OvationRepository,
    algoliaManagerBase: AlgoliaSearchManager,
    recommenderRepository: RecommenderRepository,
    appUserManager: UserSessionManager,
    generalRepository: UserFeedbackRepository,
    firebaseEventsRepository: AnalyticsEventLogger,
    dldRepository: DLDRepository,
    leadsUseCase: GetLeadsUseCase,
    keyCloakHelper: KeyCloakHelper,
    recommendedPropertiesUseCase: RecommendedPropertiesUseCase2,
    similarPropertiesUseCase: SimilarPropertiesUseCase2

): BrowseListingViewModel(
    application,
    propertyTypeManager,
    listingContactManager,
    communicationManager,
    propertyTypesRepository,
    emailAlertRepository,
    listingRepository,
    propertySearchQueryRepository,
    locationsRepository,
    favouritesRepository,
    agencyRepository,
    ovationRepository,
    algoliaManagerBase,
    recommenderRepository,
    appUserManager,
    generalRepository,
    firebaseEventsRepository,
    dldRepository,
    leadsUseCase,
    keyCloakHelper,
    recommendedPropertiesUseCase,
    similarPropertiesUseCase
) {

    override fun getBackgroundColor(): Int = R.color.white

    // Logs one event per agency in the current query, labelled "agency_filter" for
    // SellerEntityType.AGENCY and "agent_filter" for any other type. The title is in the language
    // stored in preferences. A null query or a null agency list logs nothing, and an empty list
    // also logs nothing.
    override fun logAgencySelectionEvent() {

        val agencyList = getPropertySearchQueryModel()?.agencyList
        if (agencyList != null) {
            for (agency in agencyList) {
                firebaseEventsRepository.logAgencySelectionEvent(
                    if (agency.type == SellerEntityType.AGENCY) "agency_filter" else "agent_filter",
                    agency.getTitle(
                        LanguageEnum.fromString(
                            preferenceHandler.getLanguage()
                        )
                    )
                )
            }
        }
    }

    // Uses the same agency/agent labelling as the selection event, reported under the
    // PAGE_NEWSEARCH page name.
    override fun logAgencyRemovedEvent(agency: Agency) {
        firebaseEventsRepository.logAgencyRemovedEvent(
            PageNamesEnum.PAGE_NEWSEARCH.value,
            if (agency.type == SellerEntityType.AGENCY) "agency_filter" else "agent_filter",
            agency.getTitle(LanguageEnum.fromString(preferenceHandler.getLanguage()))
        )
    }

    override fun logAgencyClearAllEvent() {
        firebaseEventsRepository.logAgencyClearAllEvent(PageNamesEnum.PAGE_NEWSEARCH.value)
    }

    override fun logNewAgencyScreenOpenEvent() {
        firebaseEventsRepository.logNewAgencyScreenOpenEvent()
    }

    // Reports under the QUICK_FILTER page name and adds the page group from getPageGroup(). The
    // remaining arguments are passed as fixed null and empty values.
    override fun logQuickFilterClickedEvent(pageSection: String) {
        firebaseEventsRepository.logQuickFilterClickEvent(
            pageSection,
            PageNamesEnum.QUICK_FILTER.value,
            null,
            null,
            "",
            getPageGroup()
        )
    }

    override fun logAllFiltersClickEvent() {
        firebaseEventsRepository.logAllFiltersClickEvent(PageNamesEnum.QUICK_FILTER.value, null, flowType)
    }

    override fun logQuickFilterApplyEvent(filterName: String, filterValue: String?) {
        firebaseEventsRepository.logQuickFilterApplyEvent(
            filterName,
            filterValue,
            PageNamesEnum.QUICK_FILTER.value,
            null,
            "",
            null,
            getPageGroup()
        )
    }

    override fun logQuickFilterResetFromBottomSheetEvent(pageSection: String) {
        firebaseEventsRepository.logQuickFilterResetFromBottomSheetEvent(
            pageSection,
            PageNamesEnum.QUICK_FILTER.value,
            null,
            "",
            getPageGroup()
        )
    }

    override fun logClearAllFilterEvent() {
        firebaseEventsRepository.logClearAllFilterEvent(flowType)
    }

    // Only an empty sort type matches the case-insensitive compare with "", and it is reported as
    // "verified". For example "" is logged as "verified", while "price_asc" is logged unchanged.
    override fun logSortChangeEvent(sortType: String) {
        firebaseEventsRepository.logSortChangeEvent(
                if ("".equals(
                        sortType,
                        ignoreCase = true
                    )
                ) "verified" else sortType
            , flowType)
    }

    // Sends the location names of the current query, or null when there is no query model.
    override fun logLocationSelectionEvent() {
        firebaseEventsRepository.logLocationSuggestionSearchName(
            getPropertySearchQueryModel()?.locationNames,
            false,
            false,
            null,
            getPageGroup()
        )
    }

    override fun logCompletionStatusChangeEvent(value: String, pageType: PageNamesEnum) {
        firebaseEventsRepository.logCompletionStatusChangeEvent(value, pageType,"", getPageGroup())
    }

    override fun logFurnishingStatusChangeEvent(value: String, pageType: PageNamesEnum) {
        firebaseEventsRepository.logFurnishingStatusChangeEvent(
            value,
            pageType,
            getPageGroup()
        )
    }

    // A null purpose logs nothing; otherwise the purpose's gaName is reported against
    // PAGE_SEARCH_RESULTS.
    override fun logClickFilterEvent(purposeModel: PurposeModel?) {
        purposeModel?.let {
            firebaseEventsRepository.logChangePurposeEvent(it.gaName, PageNamesEnum.PAGE_SEARCH_RESULTS, null, "")
        }
    }

    override fun logSavedSearchEditEvent() {
        firebaseEventsRepository.logSavedSearchEditEvent()
    }

    override fun logSavedSearchUpdateEvent(title: String) {
        firebaseEventsRepository.logSavedSearchUpdateEvent(
            title,
            getPropertySearchQueryModel()
        )
    }

    override fun logNoDataReceivedEvent() {
        // Uses the sort label from getSortString when the query has a sort, and an empty string
        // when the query or its sort is null.
        val item = getPropertySearchQueryModel()?.sort?.let { getSortString(it) } ?: ""
        firebaseEventsRepository.logNoDataEvent(
            getPropertySearchQueryModel(),
            item,
            flowType
        )
    }

    override fun logClickEventOnNoDataReceived(event: String, flowType: String) {
        firebaseEventsRepository.logClickEventNoDataScreen(event, flowType)
    }

    override fun shouldFireMapViewClickEvent(): Boolean = true

    override fun shouldHideErrorView(): Boolean = true

    // Runs after the BrowseListingViewModel constructor has finished, so code in the base
    // constructor still sees the base's own value of isSelectionBold.
    init {
        isSelectionBold = true
    }

    override fun isQuickFiltersEnabled(): Boolean {
        return true
    }

    override fun updateAreaValues(): Boolean {
        return false
    }

    override fun isAdvancedFiltersEnabled(): Boolean {
        return true
    }

    fun isFurnishingStatusEnabled(): Boolean {
        return true
    }

    fun showMakeSelectedItemTextBold(): Boolean {
        return true
    }

    // Builds ad-targeting key-values from the current query. Any value that is missing is sent as
    // an empty string instead of being left out, so every key is always present. Location levels 1
    // to 4 map to city, locality, sublocality and sub-sub-locality. If anything throws, the
    // exception goes to Crashlytics and publisherAdRequest keeps whatever value it already had.
    override fun buildPublishRequest() {
        val model = getPropertySearchQueryModel()
        try {
            val adRequestBuilder = AdRequestBuilder()
                .put(AdManagerConstants.KEY_VALUE_LANGUAGE, preferenceHandler.language)
                .put(AdManagerConstants.KEY_VALUE_PURPOSE, model?.purpose?.slug ?: "")
                .put(
                    AdManagerConstants.KEY_VALUE_CITY,
                    model?.getLocNamesWithLevels(1) ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_LOCALITY,
                    model?.getLocNamesWithLevels(2) ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_SUBLOCALITY,
                    model?.getLocNamesWithLevels(3) ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_SUB_SUB_LOCALITY,
                    model?.getLocNamesWithLevels(4) ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_TYPE,
                    model?.propertyType?.titleAlt1Lang1
                        ?: getParentTypeName(model?.typeParentId)
                        ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_PRICE_MIN,
                    model?.getConvertedPriceMin(
                        currencyRepository.defaultCurrencyUnit,
                        AdManagerConstants.ADS_PRICE_CONVERSION_DECIMAL_PLACES
                    )
                        ?.takeIf { model.priceMin != 0L } ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_PRICE_MAX,
                    model?.getConvertedPriceMax(
                        currencyRepository.defaultCurrencyUnit,
                        AdManagerConstants.ADS_PRICE_CONVERSION_DECIMAL_PLACES
                    )
                        ?.takeIf { model.priceMax != 0L } ?: ""
                )
                .put(
                    AdManagerConstants.KEY_VALUE_PARENT_TYPE,
                    getParentTypeName(model?.typeParentId) ?: ""
                )
            // The completion status key is added only for sale searches. READY and OFF_PLAN map to
            // their own targeting keys, and any other value, including null, maps to the ALL key.
            if (model?.purpose?.slug == PurposeEnum.for_sale.slug) {
                val completionStatusValue = when (model?.completionStatus) {
                    CompletionStatusEnum.READY.value -> CompletionStatusEnum.READY.customAdTargetingKey
                    CompletionStatusEnum.OFF_PLAN.value -> CompletionStatusEnum.OFF_PLAN.customAdTargetingKey
                    else -> CompletionStatusEnum.ALL.customAdTargetingKey
                }
                adRequestBuilder.put(
                    AdManagerConstants.KEY_VALUE_COMPLETION_STATUS,
                    completionStatusValue
                )
            }

            // The debug flag is always sent as "false", whatever the build.
            adRequestBuilder.put(AdManagerConstants.KEY_VALUE_DEBUG, "false")
            // publisherAdRequest is assigned only after every put succeeds, so a failure partway
            // through never leaves a half-built request there.
            publisherAdRequest = adRequestBuilder.build()
        } catch (e: Exception) {

            Logger.logCrashlyticsException(e)
        }
    }

    // Replaces createAlert with a new LiveData on every call before handing it to the repository
    // with the current query model. Callers must therefore observe the instance that exists after
    // this call, not one read earlier.
    override fun createAlert(context: Context) = run {
        createAlert = MutableLiveData<Any>()
        emailAlertRepository.createAlert(this, createAlert, getPropertySearchQueryModel(), context)
    }

    override var remarketingPropertyId: String = ""

    // The search counts as a remarketing campaign exactly when remarketingPropertyId is non-empty.
    // With the default "" it is not one.
    override fun isRemarketingCampaign(): Boolean = remarketingPropertyId.isNotEmpty()

    override fun shouldAddSaleTypeQuickFilter(): Boolean = false

    override fun getDefaultCityHandler(): DefaultCityHandler {
        return DefaultCityHandler()
    }

    override fun getPropertyTypeDrawableUtils(): PropertyTypeDrawableResolver {
        return PropertyTypeDrawableResolver()
    }

    override fun getMapSearchQueryHelper(): MapSearchQueryHelperBase {
        return PropertySearchQueryHelper()
    }

    // The flow type in the bundle is the map flow value when isMapFlow is true and the current
    // flowType otherwise. For example, isMapFlow = false with flowType "search" sends "search".
    override fun createListingCardBundle(
        listingId: String,
        position: Int,
        isMapFlow: Boolean,
        variant: String
    ): Bundle {
        return AnalyticsBundleHelper.createBundleListingCardItem(
            listingId,
            preferenceHandler.language,
            FirebaseScreensValue.search_results,
            position,
            currentPageNumber,
            getApplication(),
            FlowTypeEnum.FLOW_TYPE_MAP.value.takeIf { isMapFlow } ?: flowType,
            variant
        )
    }

    override fun resetPriceOnPurposeChange(): Boolean = true

    override fun getListingAdapter(
        activity: FragmentActivity,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyRepository: CurrencyRepository,
        areaRepository: AreaRepository,
        listingRow: ListingRow,
        listingAdapterListener: ListingAdapter.OnClickListener,
        propertySearchQueryModel: PropertySearchQueryModel?,
        recentlyViewedHelper: RecentlyViewedHelper,
        areaUnitConstraints: BaseFilterConstraints,
        showAgencyName: Boolean,
        isFeaturePropertiesEnabled: Boolean,
        isDubaiFeatureEnabled: Boolean,
        rangeGeneratorBase: RangeGeneratorBase,
        stringResourceFormatter: BaseStringResourceFormatter,
        flowType: String
    ): ListingAdapter {
        // Returns PropertyTypesListingAdapter. It also receives this view model's
        // propertyTypesRepository, which is not among this method's parameters.
        return PropertyTypesListingAdapter(

            activity,
            mapBoxStaticImageGenerator,
            currencyRepository,
            areaRepository,
            propertyTypesRepository,
            listingRow,
            listingAdapterListener,
            propertySearchQueryModel,
            recentlyViewedHelper,
            areaUnitConstraints,
            showAgencyName,
            isFeaturePropertiesEnabled,
            isDubaiFeatureEnabled,
            rangeGeneratorBase,
            stringResourceFormatter,
            flowType
        )
    }


    override fun getAreaUnitConstraints(): AppFilterConstraints = AppFilterConstraints()

    override fun removeLanguageFromPathPattern(
        pathSegments: MutableList<String>,
        language: String
    ) {
        // Intentionally empty
    }

    override fun getPropertyTypeBottomSheet(): PropertyTypeBottomSheet {
        return PropertyTypeBottomSheetImpl()
    }

    // Resolves a parent type id to a display name by comparing it with the COMMERCIAL type id
    // first and then the RESIDENTIAL one, both read through the application. A null id or any
    // other id returns null, which buildPublishRequest turns into "". For example, an id equal to
    // the residential id returns the residential name.
    private fun getParentTypeName(integer: Int?): String? {

        val commercialTypeId = PropertyTypeEnum.COMMERCIAL.getTypeId(getApplication())
        return if (integer != null && integer == commercialTypeId) {
            PropertyTypeEnum.COMMERCIAL.getTypeName(getApplication())
        } else {
            val residentialTypeId = PropertyTypeEnum.RESIDENTIAL.getTypeId(getApplication())
            if (integer != null && integer == residentialTypeId) {
                PropertyTypeEnum.RESIDENTIAL.getTypeName(getApplication())
            } else {
                null
            }
        }
    }

    override var showAlertButton = false

    // Keeps the constructor's favouritesRepository as a private property, so toggleFavorite below
    // can call it after construction.
    private val favouritesRepository: ConsumerFavouritesRepository = favouritesRepository

    override fun getFrequencyList(): List<KeyValueModel<*>> = AppConstants.frequencyList

    // Sets the inherited per-page ad count to 3 for this screen.
    override var adCountPerPage: Int = 3

    var level: String = ""

    var isFirstTimeLaunched: Boolean = true

    // Works on a copy, so the caller's list is never modified, and a null list gives an empty
    // result. For example ["1", "7+"] becomes ["1", "7"].
    fun getBedsList(list: List<String>?): List<String> {
        val bedsList = ArrayList<String>()
        if (list != null) {
            bedsList.addAll(list)
        }
        // Strip "+" from entries such as "7+", keeping each at its own position
        bedsList.forEachIndexed { index, bed ->
            if (bed.contains("+")) {
                // Replacing an element at its index with set does not change the list's size, so
                // the list can be edited while forEachIndexed walks it without a
                // concurrent-modification error.
                bedsList[index] = bed.replace("+", "")
            }
        }
        return bedsList
    }

    // Returns 0 when there is no query, no first location or no level. Otherwise the first
    // location's level string is converted by StringUtils.toInt with 1 as its second argument.
    override val firstSelectedLocationLevel: Int get() {
        val firstLevel = getPropertySearchQueryModel()?.locationList?.firstOrNull()?.level
        return if (firstLevel != null) StringUtils.toInt(firstLevel, 1) else 0
    }

    // Shows the count when the query has a purpose or the property count is non-zero. Otherwise
    // INVISIBLE hides the view but keeps its space in the layout.
    override fun getPropertyCountVisibility(): Int {
        return View.VISIBLE.takeIf {
            getPropertySearchQueryModel()?.purpose != null || getNoOfProperties() != 0
        } ?: View.INVISIBLE
    }

    // Uses the same condition as the count visibility, but falls back to GONE, which also removes
    // the view's space from the layout.
    override fun getPropertyTypeTextVisibility(): Int {
        return View.VISIBLE.takeIf {
            getPropertySearchQueryModel()?.purpose != null || getNoOfProperties() != 0
        } ?: View.GONE
    }

    override fun logRTBfirstLaunchSearch() {
        // Sends the property-type event before the purpose event.
        logRTBpropertyTypeSearchEvent()
        logRTBpurposeSearchEvent()
    }

    // Prefers the title of the property type selected in the query. When none is selected, it
    // falls back to the name derived from the initial-selection property type id.
    override fun logRTBpropertyTypeSearchEvent() {
        val defaultPropertyType = getStringAgainstParentID(getInitialSelectionPropertyTypeId())

        val propertyTypeName = getPropertySearchQueryModel()?.propertyType?.titleLang1

        if (null != propertyTypeName) {
            // Filtered property
            RtbEventTracker.client.logPropertyImpressionCategory(
                propertyTypeName
            )
        } else {
            // General search
            RtbEventTracker.client.logPropertyImpressionCategory(
                defaultPropertyType
            )
        }
    }

    override fun logRTBpurposeSearchEvent() {
        val purposeModel = getPropertySearchQueryModel()?.purpose?.gaName

        // Logs nothing when the query, its purpose or the purpose's gaName is null.
        purposeModel?.let { RtbEventTracker.client.logPropertyType(it) }
    }

    override fun logMorePhotosEvent(
        propertyInfo: com.talrinia.common.model.PropertyInfo,
        index: Int,
        fatCardVariant: Int
    ) {
        firebaseEventsRepository.logMorePhotosEvent(
            propertyInfo,
            index,
            fatCardVariant,
            "",
            flowType
        )
    }

    override fun swipeEvent(
        propertyInfo: com.talrinia.common.model.PropertyInfo,
        index: Int,
        fatCardVariant: String,
        position: Int
    ) {
        firebaseEventsRepository.logSwipeEvent(propertyInfo, index, fatCardVariant, position)
    }

    override fun logTrucheckOnboardingImpression() {
        firebaseEventsRepository.logTrucheckOnboardingImpression(flowType)

    }

    override fun logApplyPreviousAppliedFilters(flowType: String) {
        firebaseEventsRepository.logApplyPreviousAppliedFilters(flowType)
    }

    override fun logMapPropertyCardClick(propertyInfo: com.talrinia.common.model.PropertyInfo) {
        firebaseEventsRepository.logMapPropertyCardClickEvent(propertyInfo)
    }

    override fun logDismissPreviousAppliedFiltersBottomSheet(flowType: String) {
        firebaseEventsRepository.logMinimizePreviousAppliedFiltersBottomSheet(flowType = flowType)
    }

    override fun logPreviousAppliedFilterImpressionEvent(flowType: String) {
        firebaseEventsRepository.logApplyPreviousAppliedFiltersImpression(flowType = flowType)
    }

    override fun logSwipeableOfferdetailTestEvent(flowType: String) {
        firebaseEventsRepository.logSwipeableOfferdetailTestEvent(flowType)
    }
    fun logViewedContactedBadgeClickedEvent(
        propertyInfo : PropertyInfo,
        inititalPosOfVerticalCard: Int
    ) {
        // Labels the badge "Contacted" only for PropertyViewedStatusEnum.CONTACTED and "Viewed"
        // for every other status, including null.
        firebaseEventsRepository.logViewedContactedBadgeClickEvent(
            propertyInfo,
            inititalPosOfVerticalCard,
            PageNamesEnum.PAGE_SEARCH_RESULTS.value,
            if (propertyInfo.propertyViewedStatusEnum == PropertyViewedStatusEnum.CONTACTED) "Contacted" else "Viewed",
            "",
        )
    }
    override fun logViewedContactedBottomSheetMinimizeEvent(
        propertyInfo : PropertyInfo,
        inititalPosOfVerticalCard: Int
    ) {
        // Uses the same Contacted/Viewed labelling as the badge click event, reported against
        // PAGE_SEARCH_RESULTS.
        firebaseEventsRepository.logViewedContactedSheetMinimizeEvent(
            PageNamesEnum.PAGE_SEARCH_RESULTS.value,
            if (propertyInfo.propertyViewedStatusEnum == PropertyViewedStatusEnum.CONTACTED) "Contacted" else "Viewed",
            propertyInfo,
            inititalPosOfVerticalCard,
            flowType
        )
    }

    override fun logHistoryBadgeEvent(
        propertyInfo: PropertyInfo,
        imagePosition: Int,
        pageNamesEnum: PageNamesEnum,
        section: String?,
    ) {
        firebaseEventsRepository.logPropertyHistoryBadgeEvent(
            propertyInfo,
            imagePosition,
            pageNamesEnum,
            section,
            "",
        )
    }

    override fun logLastImageSwipeEvent(
        propertyInfo : PropertyInfo,
        verticalCardPos: Int,
        expandablePosition: Int
    ) {
        firebaseEventsRepository.logLastImageSwipeEvent(
            propertyInfo,
            verticalCardPos,
            expandablePosition,
            pageSection = "",
            flowType
        )
    }

    override fun logOffplanRailTestEvent(
        testName: String?,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
        firebaseEventsRepository.logOffplanRailTestEvent(testName, propertySearchQueryModel)
    }

    // Copies the fields of a property into the current query model in place, and only when both
    // the model and info are non-null. Any field missing from info leaves the model's earlier
    // value as it was. A purpose other than "for-sale" (compared ignoring case) does not change
    // the model's purpose.
    override fun populateQueryModel(info: PropertyInfo?, locationPosition: Int) {
        val searchQueryModel = getPropertySearchQueryModel()
        if (searchQueryModel != null && info != null) {
            // Set Purpose
            if (info.purpose.equals("for-sale", true)) {
                searchQueryModel.purpose = PurposeEnum.for_sale.value
            }

            // Set Property Type
            info.propertyTypeInfo?.let { propertyTypeInfo ->
                searchQueryModel.propertyType = propertyTypeInfo
                // parentId is converted with toInt(), so a value that is not a valid integer
                // throws here.
                searchQueryModel.typeParentId = propertyTypeInfo.parentId.toInt()
            }

            // Set Frequency for rent properties
            info.rentFrequency?.let { rentFrequency ->
                searchQueryModel.frequency = rentFrequency
            }

            // Set Location
            info.location?.let { locations ->
                searchQueryModel.locationList = arrayListOf(LocationInfo().apply {
                    // Replaces the whole location list with a single entry. The lookup also moves
                    // currentLevel to the chosen location's level.
                    locationId = getLocationIdFromProperty(locations, locationPosition)
                })
            }

            // Set Property ID
            info.externalID?.let { id -> searchQueryModel.propertyId = id }

            // The same instance is reassigned on purpose: LiveData.setValue notifies observers
            // even when the object has not changed, which publishes the in-place edits. setValue
            // must be called on the main thread.
            propertySearchQueryModel.value = searchQueryModel
        }
    }

    // Keeps one sticky event that collects the external ids of favourited properties, creating it
    // with an empty list the first time. The existing event's list is changed and posted again, so
    // ids pile up and a property favourited twice appears twice.
    override fun postOnFavouriteProperty(propertyInfo: PropertyInfo) {
        val event = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
            ?: PropertyFavoriteEvent(ArrayList())
        event.externalId.add(propertyInfo.externalID)
        EventBus.getDefault().postSticky(event)
    }

    // Runs only for sale searches; for any other purpose nothing is posted at all. When
    // resetPageNumber is true, the page goes back to 0 and the count is also marked as loading
    // before the fetch starts.
    override fun processProjectsRequest(resetPageNumber: Boolean) {
        if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.slug) {
            _projectsLiveData.value = ApiLoading
            if (resetPageNumber) {
                projectsPageNumber = 0
                _projectsCountLiveData.value = ApiLoading
            }
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared,
            // and its result is assigned on the scope's dispatcher.
            viewModelScope.launch {
                _projectsLiveData.value = listingRepository.fetchProjects(
                    getPropertySearchQueryModel(),
                    projectsPageNumber,
                    getApplication()
                ).also { result ->
                    // The total count is only published for the first page
                    if (projectsPageNumber == 0) {
                        // The count is read from totalCount on a successful response. It falls
                        // back to 0 when the result is not an ApiSuccess or has no data.
                        _projectsCountLiveData.value = ApiSuccess(
                            (result as? ApiSuccess<ProjectResponse>)?.data?.totalCount ?: 0
                        )
                    }
                }
            }
        }
    }

    override fun shouldShowDeveloperFirstSort(): Boolean {
        // Both conditions must hold: the remote-config flag "developers_sort_enabled" must be on
        // and the query's purpose must be for sale. If either fails, the method returns false.
        if (firebaseRemoteConfig().getBoolean("developers_sort_enabled")) {
            if (getPropertySearchQueryModel()?.purpose?.slug == PurposeEnum.for_sale.value.slug) {
                return true
            }
        }
        return false
    }

    // Returns the LiveData at once, and it stays null until the coroutine finishes. Users whose
    // profile external id is null or empty go through the local toggle, which receives the
    // isFavorite flag. Other users go through the remote toggle with their user id and profile id,
    // and that call is not passed isFavorite.
    override fun toggleFavorite(externalID: String, isFavorite: Boolean): MutableLiveData<ApiResult<*>?> {
        val favoritesMutableLiveData = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {
            val loggedInUser = userDataInfoDao.loggedInUser
            // Users without a profile keep their favourites locally
            val result = if (loggedInUser?.profile?.externalId.isNullOrEmpty()) {
                favouritesRepository.toggleFavoritesLocal(externalID, isFavorite)
            } else {
                favouritesRepository.toggleFavorites(
                    externalID,
                    userManager.userId,
                    userDataInfoDao.loggedInUser?.profile?.externalId!!
                )
            }
            favoritesMutableLiveData.value = result
        }
        return favoritesMutableLiveData
    }

    override fun getLocationAgainstId(locationId: String): LiveData<Any> {
        // The repository's result is cast to LiveData<Any> without a check, so its type is not
        // verified here.
        return locationsRepository.getLocationAgainstId(this, locationId) as LiveData<Any>
    }

    // Picks the location at the given position while it is in range and the last location
    // otherwise. For example, 3 locations with position 5 pick the last one. It also updates
    // currentLevel. Null or empty input returns null and leaves currentLevel unchanged.
    override fun getLocationIdFromProperty(locations: Array<Location>?, position : Int): String? {
        return if (locations.isNullOrEmpty()) {
            null
        } else if (locations.size >= position + 1) {
            currentLevel = locations[position].getLevel()
            locations[position].getExternalID()
        } else {
            currentLevel = locations.last().getLevel()
            locations.last().getExternalID()
        }
    }

    // Uses the same position rule as getLocationIdFromProperty but returns the name in the
    // configured language. Unlike that method, it does not touch currentLevel.
    override fun getLocationTitleFromProperty(locations: Array<Location>?, position: Int): String? {
        return if (locations.isNullOrEmpty()) {
            null
        } else if (locations.size >= position + 1) {
            locations[position].getName(Configuration.getLanguageEnum(preferenceHandler))
        } else {
            locations.last().getName(Configuration.getLanguageEnum(preferenceHandler))
        }
    }

    // Always returns NO_DATA_RECEIVED, whatever withFilterAndLocation is.
    override fun getMessageForNoTruBrokerProperties(withFilterAndLocation: Boolean): ErrorResponseEnum = ErrorResponseEnum.NO_DATA_RECEIVED

    // Passes the given error through unchanged, and uses API_REQUEST_FAILURE only when it is null.
    override fun getErrorForNoTruBrokerProperties(
        errorResponseEnum: ErrorResponseEnum?,
        withFilterAndLocation: Boolean
    ): ErrorResponseEnum = errorResponseEnum ?: ErrorResponseEnum.API_REQUEST_FAILURE

    override fun isTruBrokerActivity(activity: Activity?): Boolean = activity is TruBrokerActivity

    override fun logTrucheckFilterToggleEvent(isSelected: Boolean) {
        firebaseEventsRepository.logTrucheckFilterToggleEvent(isSelected, flowType)
    }

}
