/*
 * Holds the home screen selection (listing type, purpose, emirate) in a state flow and loads
 * featured agents or featured agencies for it. Each change to the selection cancels the previous
 * fetch and launches a new one in viewModelScope. Results are cached, in a purpose-by-emirate grid
 * for agents and in one slot for agencies, and pushed to two state flows the screen collects, with
 * ApiLoading emitted before any network call. Separately, deep link URIs are turned into a screen
 * route, a tab and an external id once a leading language segment is stripped, and filter models
 * and fixed location objects are built from the current selection.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import agent.TruBrokerAgencyResponse
import agent.AgentSearchResult
import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2
import com.ixrotor.main.trubroker.domain.TruBrokerAgentSearch
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFeaturedItems
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerHomeModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ScreenRoute
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.Configuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subclasses can override hideCitySelection, isPurposeBasedFiltrationAllowed, identifyDeepLink,
 * extractAgentExternalId and agentRegex to change city handling and deep link parsing.
 */
open class TruBrokerHomeViewModel(
    application: Application,
    private val getFeaturedTruBrokerAgentUseCase: TruBrokerAgentSearch,
    private val getTruBrokerAgencyUseCase: AgencySearchUseCase2,
    val truBrokerEventLogger: TruBrokerAnalytics
) : BaseViewModel(application) {


    /**
     * First path segment that identifyDeepLink treats as an agency link, together with the
     * alternative value on the next line.
     */
    val STR_DEEPLINK_COMPANIES = "companies"
    val STR_DEEPLINK_COMPANIES_AR = "\u0627\u0644\u0634\u0631\u0643\u0627\u062a-\u0627\u0644\u0639\u0642\u0627\u0631\u064a\u0629"

    var agentExternalId = ""

    /**
     * Serves both as the first value of the state flow and as the stateIn initial value, so the
     * first fetch is for AGENTS and BUY at the location chosen by getTruBrokerLocation.
     */
    private val _defaultTruBrokerHomeModel =
        TruBrokerHomeModel(TruBrokerType.AGENTS, PurposeType.BUY, getTruBrokerLocation())
    /**
     * Source of truth for the selection; the update functions write here, and the getters below
     * read its current value directly rather than the derived truBrokerHomeState.
     */
    private val _truBrokerHomeState = MutableStateFlow(_defaultTruBrokerHomeModel)

    // One slot per purpose and emirate, filled lazily with the featured agents result
    private val _truBrokerFeaturedItems =
        TruBrokerFeaturedItems(
            ArrayList(PurposeType.values().map { ArrayList(Emirate.values().map { null }) }),
            null
        )

    /**
     * Null means nothing has been requested yet; afterwards it holds ApiLoading, then the cached
     * or fresh result for the current selection.
     */
    private val _featuredAgents = MutableStateFlow<ApiResult<AgentSearchResult>?>(null)
    val featuredAgents = _featuredAgents.asStateFlow()

    private val _featuredAgencies = MutableStateFlow<ApiResult<TruBrokerAgencyResponse>?>(null)
    val featuredAgencies = _featuredAgencies.asStateFlow()

    private var fetchDataJob: Job? = null

    /**
     * Eager sharing starts collection at construction, so the default selection is fetched before
     * any UI collects. A StateFlow drops values equal to the current one, so setting the same
     * selection again does not refetch.
     */
    val truBrokerHomeState = _truBrokerHomeState.onEach {
        fetchDataForHome(it)
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, initialValue = _defaultTruBrokerHomeModel
    )

    private fun fetchDataForHome(truBrokerHomeModel: TruBrokerHomeModel) {
        // Each state change cancels the previous fetch, so switching tabs quickly leaves only the
        // latest selection's request running; a cancelled request can leave its cache slot as
        // ApiLoading, which the next fetch for that slot requests again.
        fetchDataJob?.cancel()
        fetchDataJob = viewModelScope.launch {
            // The category follows the purpose: BUY uses RESIDENTIAL and every other purpose uses
            // RESIDENTIAL_LONG_TERM. For example, RENT with ABU_DHABI calls getAgents(RENT,
            // RESIDENTIAL_LONG_TERM, ABU_DHABI). For AGENCIES, purpose and location are ignored,
            // so changing them there refetches only into the single agency slot.
            when (truBrokerHomeModel.type) {
                TruBrokerType.AGENTS -> {
                    getAgents(
                        truBrokerHomeModel.purpose, if (truBrokerHomeModel.purpose == PurposeType.BUY)
                            CategoryType.ResidentialCategory.RESIDENTIAL
                        else
                            CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM, truBrokerHomeModel.location
                    )
                }

                TruBrokerType.AGENCIES -> {
                    getAgencies()
                }

            }
        }
    }

    /**
     * Called while the default model is built during construction, so an override of
     * hideCitySelection runs before a subclass's own properties are initialized and must not
     * depend on them.
     */
    private fun getTruBrokerLocation(): Emirate {
        return if (hideCitySelection()) Emirate.NONE else Emirate.DUBAI
    }

    open fun hideCitySelection(): Boolean = false

    open fun isPurposeBasedFiltrationAllowed(): Boolean = true

    private suspend fun getAgents(
        purposeType: PurposeType,
        categoryType: CategoryType,
        locationType: Emirate
    ) {
        // The grid is sized from PurposeType.values() and Emirate.values(), so indexing by ordinal
        // gives every enum pair its own slot.
        val apiResult = _truBrokerFeaturedItems.agents[purposeType.ordinal][locationType.ordinal]

        // A cached ApiSuccess is reused without a network call; an empty slot, a cached ApiError
        // or an ApiLoading left by a cancelled request triggers a new request, which is what makes
        // retry work.
        val agentApiResult = if (apiResult != null && apiResult !is ApiError && apiResult !is ApiLoading) {
            apiResult
        } else {
            // The slot is marked ApiLoading before the request; the slot's result replaces it once
            // the request completes.
            _truBrokerFeaturedItems.agents[purposeType.ordinal][locationType.ordinal] = ApiLoading
            _featuredAgents.emit(ApiLoading)

            getFeaturedTruBrokerAgentUseCase.invoke(
                purposeType.querySlug,
                categoryType.querySlug,
                when (locationType) {
                    Emirate.DUBAI -> createDubaiObject()
                    Emirate.ABU_DHABI -> createAbuDhabiObject()
                    else -> null
                }
            ).also {
                _truBrokerFeaturedItems.agents[purposeType.ordinal][locationType.ordinal] = it
            }
        }

        // A cache hit is emitted without a preceding ApiLoading, and the view event is logged on
        // every success, including when the selection returns to an already cached slot.
        _featuredAgents.emit(agentApiResult)
        if (agentApiResult is ApiSuccess) {
            truBrokerEventLogger.logTruBrokerHomePageViewEvent()
        }
    }

    internal suspend fun getAgencies() {
        // Agencies use a single cache slot independent of purpose and emirate; an ApiError or an
        // ApiLoading left by a cancelled request is dropped so the request is repeated.
        val agencyResult = _truBrokerFeaturedItems.agencies?.takeIf {
            it !is ApiError && it !is ApiLoading
        }
            ?: run {
                _truBrokerFeaturedItems.agencies = ApiLoading
                _featuredAgencies.emit(ApiLoading)
                getTruBrokerAgencyUseCase.invoke(
                    1,
                    null
                ).also {
                    _truBrokerFeaturedItems.agencies = it
                }
            }
        _featuredAgencies.emit(agencyResult)
        if (agencyResult is ApiSuccess) {
            truBrokerEventLogger.logTruBrokerHomePageViewEvent()
        }
    }

    /**
     * Example: /en/brokers/john-smith-123.html becomes [brokers, john-smith-123.html]; agentRegex
     * matches, so the route is AGENT_DETAIL. companies/acme-realty-45 gives AGENCY_DETAIL. Fewer
     * than two segments after filtering gives HOME, and two or more segments that match no rule
     * give SEARCH.
     */
    open fun identifyDeepLink(uri: Uri): ScreenRoute {
        val partailPathSegments = uri.pathSegments
        val updatedpathSegment = filterPathSegments(partailPathSegments)
        return if (updatedpathSegment.size > 1) {
            if (updatedpathSegment[0] == STR_DEEPLINK_COMPANIES ||
                updatedpathSegment[0] == STR_DEEPLINK_COMPANIES_AR
            ) {
                if (agencyRegex.matches(updatedpathSegment[1])) {
                    return ScreenRoute.AGENCY_DETAIL
                }
            }
            if (updatedpathSegment[0] == "brokers") {
                if (agentRegex.matches(updatedpathSegment[1])) {
                    return ScreenRoute.AGENT_DETAIL
                }
            }
            // Reached only when the second segment did not already match agentRegex; a review link
            // without a third segment opens the home screen.
            if (updatedpathSegment[0] == "brokers" && updatedpathSegment[1] == "review") {
                if (updatedpathSegment.getOrNull(2) == "agent") {
                    return ScreenRoute.AGENT_DETAIL
                }
                return ScreenRoute.HOME
            }
            return ScreenRoute.SEARCH
        } else {
            ScreenRoute.HOME
        }
    }

    /**
     * Extract agency tab from URI
     */
    fun extractAgencyTab(uri: Uri): AgencyTab {
        // Order matters: an explicit activeTab of active_listings or team wins over filter
        // parameters. An unknown activeTab value falls through to the filter check, and ABOUT is
        // chosen only when neither applies.
        return when {
            uri.getQueryParameter("activeTab") == "active_listings" -> AgencyTab.PROPERTIES
            uri.getQueryParameter("activeTab") == "team" -> AgencyTab.AGENTS
            hasFilters(uri) -> AgencyTab.PROPERTIES
            else -> AgencyTab.ABOUT
        }
    }

    /**
     * Only active_listings is recognized; any other value, or no activeTab at all, returns null.
     */
    fun extractAgentTab(uri: Uri): AgencyTab? {
        return when {
            uri.getQueryParameter("activeTab") == "active_listings" -> AgencyTab.PROPERTIES
            else -> null
        }
    }

    /**
     * Extract agency external ID from URI
     */
    fun extractAgencyExternalId(uri: Uri): String {
        // Takes the text after the last hyphen of the second filtered segment, so
        // companies/acme-realty-45 yields "45". At least two segments are required, which an
        // AGENCY_DETAIL route from identifyDeepLink guarantees.
        return uri.pathSegments.let { segments ->
            val udpradepath = filterPathSegments(segments)
            udpradepath[1].substringAfterLast("-")
        }
    }

    open fun extractAgentExternalId(uri: Uri): String {
        return uri.pathSegments.let { segments ->
            val udpradepath = filterPathSegments(segments)
            // A review link such as brokers/review/agent/789 returns the fourth segment, "789".
            if (udpradepath.contains("review") && udpradepath.contains("agent")) {
                udpradepath[3]
            } else {
                // For john-smith-123.html, the part before the first dot is "john-smith-123", and
                // the text after its last hyphen gives "123".
                udpradepath[1].substringBefore(".").substringAfterLast("-")
            }
        }
    }

    private fun hasFilters(uri: Uri): Boolean {
        // The presence of any listed parameter name is enough, even with an empty value; the
        // values themselves are never read.
        return uri.queryParameterNames.any {
            it in listOf(
                "price_min",
                "rent_frequency",
                "price_max",
                "area_min",
                "area_max",
                "beds_in",
                "beds",
                "baths_in",
                "locations",
                "location_ids",
                "bedroom",
                "studio",
                "agent_id",
                "keywords",
                "completion_status",
                "residence_type",
                "furnishing_status",
                "plan",
                "ready",
                "furnished",
                "unfurnished",
                "has_floorplan",
                "panoramas_min",
                "videos_min",
                "completion_percentage_min",
                "completion_percentage_max",
                "pre_handover_payment_max",
                "handover_date_max"
            )
        }
    }

    /**
     * Returns a new LocationInfo on every call, so callers get separate instances. The text fields
     * are chosen from Configuration.LANGUAGE_CONFIGURATION at call time, and any code other than
     * l1, l2 or l3 gets the English text.
     */
    fun createDubaiObject(): LocationInfo {
        return LocationInfo().apply {
            locationId = "5002"
            cityId = "5002"
            originalId = "2"
            level = "1"
            breadCrumb = ";5002;5001;"
            locationSlug = "/dubai"
            locationKey = "/dubai"
            locationBreadCrumbMapLang1 = when (Configuration.LANGUAGE_CONFIGURATION) {
                "l1" -> {
                    "\u062f\u0628\u064a,\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a,"
                }

                "l2" -> {
                    "\u8fea\u62dc (Dubai),\u963f\u8054\u914b"
                }

                "l3" -> {
                    "\u0414\u0443\u0431\u0430\u0439,\u041e\u0410\u042d"
                }

                else -> {
                    "Dubai,UAE,"
                }
            }
            titleLang1 = when (Configuration.LANGUAGE_CONFIGURATION) {
                "l1" -> {
                    "\u062f\u0628\u064a"
                }

                "l2" -> {
                    "\u8fea\u62dc (Dubai)"
                }

                "l3" -> {
                    "\u0414\u0443\u0431\u0430\u0439"
                }

                else -> {
                    "Dubai"
                }
            }
        }
    }

    /**
     * Built the same way as createDubaiObject, with the Abu Dhabi ids, slug and per-language text.
     */
    fun createAbuDhabiObject(): LocationInfo {
        return LocationInfo().apply {
            locationId = "6020"
            cityId = "6020"
            originalId = "3"
            level = "1"
            breadCrumb = ";6020;5001;"
            locationSlug = "/abu-dhabi"
            locationKey = "/abu-dhabi"
            locationBreadCrumbMapLang1 = when (Configuration.LANGUAGE_CONFIGURATION) {
                "l1" -> {
                    "\u0623\u0628\u0648\u0638\u0628\u064a,\u0627\u0644\u0625\u0645\u0627\u0631\u0627\u062a,"
                }

                "l2" -> {
                    "\u963f\u5e03\u624e\u6bd4,\u963f\u8054\u914b"
                }

                "l3" -> {
                    "\u0410\u0431\u0443-\u0414\u0430\u0431\u0438,\u041e\u0410\u042d"
                }

                else -> {
                    "Abu Dhabi,UAE,"
                }
            }
            titleLang1 = when (Configuration.LANGUAGE_CONFIGURATION) {
                "l1" -> {
                    "\u0623\u0628\u0648\u0638\u0628\u064a"
                }

                "l2" -> {
                    "\u963f\u5e03\u624e\u6bd4"
                }

                "l3" -> {
                    "\u0410\u0431\u0443-\u0414\u0430\u0431\u0438"
                }

                else -> {
                    "Abu Dhabi"
                }
            }
        }
    }

    fun getUserSelectedLocation(): LocationInfo {
        // NONE and every other emirate fall back to an empty LocationInfo.
        return when (_truBrokerHomeState.value.location) {
            Emirate.DUBAI -> createDubaiObject()
            Emirate.ABU_DHABI -> createAbuDhabiObject()
            else -> LocationInfo()
        }
    }

    fun getPageType(): String {
        // Returns "agent_homepage" for AGENTS and "agency_homepage" for any other listing type.
        return if (_truBrokerHomeState.value.type == TruBrokerType.AGENTS) "agent_homepage" else "agency_homepage"
    }

    fun createTruBrokerFilterModel(): TruBrokerFilterModel {
        // With city selection hidden, no location is passed. clearLocation is true, so an AGENCIES
        // model always comes back with an empty location list.
        val emirates: List<LocationInfo> =
            if (hideCitySelection()) emptyList() else listOf(getUserSelectedLocation())
        return createTruBrokerFilterModel(emirates, true)
    }

    fun createTruBrokerFilterModel(
        locations: List<LocationInfo>,
        clearLocation: Boolean
    ): TruBrokerFilterModel =
        _truBrokerHomeState.value.toTruBrokerFilterModel(locations).let {
            return@let if (it.type == TruBrokerType.AGENCIES && clearLocation) {
                it.copy(locations = listOf())
            } else {
                return@let it
            }
        }

    /**
     * Checked with matches, so the whole segment must be one or more hyphen-ended parts followed
     * by digits: "acme-45" matches, while "acme-45.html" and "review" do not.
     */
    protected val agencyRegex: Regex = Regex("(.+-)+\\d+")

    /**
     * Same pattern as agencyRegex, but it also allows a trailing ".html", so "john-smith-123.html"
     * matches.
     */
    open val agentRegex: Regex = Regex("(.+-)+\\d+(\\.html)?")

    fun filterPathSegments(pathSegments: List<String>): List<String> {
        // Strips a leading language code so the same matching works for localized paths; a path
        // with no segments is returned as it is.
        return if (pathSegments.firstOrNull() in listOf("en", "ar", "zh", "ru")) {
            pathSegments.subList(1, pathSegments.size)
        } else {
            pathSegments
        }
    }

    fun updateTruBrokerType(type: TruBrokerType) {
        // Each update emits a new model only if it differs from the current one, which in turn
        // cancels the running fetch and starts one for the new selection.
        _truBrokerHomeState.update {
            it.copy(type = type)
        }
    }

    fun updateTruBrokerPurpose(purpose: PurposeType) {
        _truBrokerHomeState.update {
            it.copy(purpose = purpose)
        }
    }

    fun updateTruBrokerLocation(location: Emirate) {
        _truBrokerHomeState.update {
            it.copy(location = location)
        }
    }

    fun shouldShowTruBrokerOnboarding(): Boolean {
        // Delegates to the preferenceHandler inherited from BaseViewModel;
        // truBrokerOnboardingShown below records that the onboarding has been seen.
        return preferenceHandler.shouldShowTruBrokerOnboarding()
    }

    fun truBrokerOnboardingShown() {
        preferenceHandler.truBrokerOnboardingShown()
    }

    fun retryFeaturedItemRequest() {
        // Calls fetchDataForHome directly because re-emitting the unchanged selection would be
        // dropped by the state flow. Cached ApiError or ApiLoading slots are requested again,
        // while a cached success is simply emitted once more.
        fetchDataForHome(_truBrokerHomeState.value)
    }
}
