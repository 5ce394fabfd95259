/*
 * Holds the filter for a broker search screen and turns each filter change into a paged fetch of
 * agents or agencies. Every mutator swaps the immutable filter model held in one MutableStateFlow.
 * While the public filter flow is collected, each emission runs fetchDataForListings, which
 * cancels running loads and fetches the first page, or the page that holds a selected agent.
 * Results land in the agent and agency result flows, whose onEach hooks copy hit totals into two
 * count flows; truBrokerCount picks one of them by the current type. startingPage is shared by
 * forward paging, backward paging and the agent load-more check.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase2
import com.ixrotor.main.trubroker.domain.SearchResultBuilder
import com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase
import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import agent.AgentSearchResult
import agent.TruBrokerAgencyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

/**
 * Search state for agents or agencies; the use cases do the fetching and this class owns the
 * filter, the paging position and the derived flags on each returned agent.
 */
open class TruBrokerViewModel2(
    application : Application,
    private val appUserManager : UserSessionManager,
    private val getTruBrokerAgentsUseCase: TruBrokerRankingFetcher,
    private val getTruBrokerAgencyUseCase: AgencySearchUseCase2,
    private val getTruBrokerSelectedAgentPageUseCase: TruBrokerAgentRankingUseCase,
    private val parseSearchDeepLinkUseCase: SearchResultBuilder,
    val truBrokerEventLogger: TruBrokerAnalytics,
    val truBrokerLeadEventLogger: LeadEventLogger
) : BaseViewModel(application) {

    /**
     * Cancelled and replaced on every refetch, so an older filter's load cannot overwrite a newer
     * result.
     */
    private var fetchDataJob : Job? = null
    /**
     * Also cancelled on refetch, so a next page started under the old filter is dropped;
     * loadMoreAgencies and loadPreviousAgents do not store their jobs here.
     */
    private var loadMoreAgentsJob : Job? = null
    /**
     * Starting filter and reset target; resetFilterModel restores every field except type and
     * showTruBrokersOnly.
     */
    private val _defaultFilterModel = TruBrokerFilterModel(
        type = TruBrokerType.AGENTS,
        purpose = PurposeType.BUY,
        categoryTypeBuy = CategoryType.ResidentialCategory.RESIDENTIAL,
        categoryTypeRent = CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM,
        completionStatus = CompletionStatusEnum.ALL,
        locations = emptyList(),
        agents = emptyList(),
        agencies = emptyList(),
        languages = emptyList(),
        showTruBrokersOnly = false
    )

    /**
     * The single source of the filter; every update and remove method writes here, and fetches
     * read its latest value rather than a captured copy.
     */
    private val _truBrokerFilterState = MutableStateFlow(_defaultFilterModel)


    /**
     * Because of SharingStarted.Lazily, nothing is fetched until this flow gets its first
     * collector; from then on, every emission, the initial one included, starts a fetch. A
     * StateFlow does not emit a value equal to its current one, so re-setting an identical filter
     * does not refetch; retry exists for that case.
     */
    val truBrokerFilterState = _truBrokerFilterState
        .onEach {
            fetchDataForListings()
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, _truBrokerFilterState.value)

    /**
     * While true, agent results also refresh the agent count and an empty success turns into
     * NO_DATA_RECEIVED; fetchDataForListings sets it to true before each fresh load.
     */
    var isToClearLastLoadedAgents = true

    /**
     * Null only before the first load; the public flow starts as ApiLoading instead.
     */
    protected val _truBrokerAgents = MutableStateFlow<ApiResult<AgentSearchResult>?>(null)
        /**
         * Mirrors each result into the agent count: errors and loading pass through, and a success
         * is reduced to its nbHits total. This happens only while the flow is collected.
         */
        val truBrokerAgents = _truBrokerAgents.onEach {
            if (isToClearLastLoadedAgents && it != null) {
                _truBrokerAgentCount.update { _ ->
                    when (it) {
                        is ApiError -> {
                            it
                        }

                        is ApiLoading -> {
                            it
                        }

                        is ApiSuccess<AgentSearchResult> -> {
                            ApiSuccess(data = it.data.nbHits, statusCode = it.statusCode)
                        }
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiLoading)


    /**
     * Kept apart from the main agent results so that a page loaded by loadPreviousAgents can be
     * shown ahead of the current list without replacing it.
     */
    private val _previousTruBrokerAgents = MutableStateFlow<ApiResult<AgentSearchResult>?>(null)
    val previousTruBrokerAgents = _previousTruBrokerAgents.asStateFlow()

    /**
     * Agency counterpart of isToClearLastLoadedAgents, set to true by fetchDataForListings.
     */
    var isToClearLastLoadedAgencies = true


    private val _truBrokerAgencies = MutableStateFlow<ApiResult<TruBrokerAgencyResponse>?>(null)
        /**
         * Same count mirroring as for agents, feeding the agency count from each agency result.
         */
        val truBrokerAgencies = _truBrokerAgencies.onEach {
            if (isToClearLastLoadedAgencies && it != null) {
                _truBrokerAgencyCount.update { _ ->
                    when (it) {
                        is ApiError -> {
                            it
                        }

                        is ApiLoading -> {
                            it
                        }

                        is ApiSuccess<TruBrokerAgencyResponse> -> {
                            ApiSuccess(data = it.data.nbHits, statusCode = it.statusCode)
                        }
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiLoading)


    /**
     * Both counts start as loading and change only through the mirroring hooks above.
     */
    private val _truBrokerAgentCount = MutableStateFlow<ApiResult<Int>>(ApiLoading)
    private val _truBrokerAgencyCount = MutableStateFlow<ApiResult<Int>>(ApiLoading)
    /**
     * Type is read from the filter each time either count changes; switching type starts a fetch,
     * and its loading state makes the combine emit again for the new type.
     */
    val truBrokerCount =
        combine(_truBrokerAgentCount, _truBrokerAgencyCount){agentsCount, agenciesCount ->
            if(_truBrokerFilterState.value.type == TruBrokerType.AGENTS) {
                agentsCount
            } else {
                agenciesCount
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiLoading)

    /**
     * Entry point for a fresh search: cancels both tracked jobs, then loads page one of the list
     * matching the current type.
     */
    private fun fetchDataForListings() {
        fetchDataJob?.cancel()
        loadMoreAgentsJob?.cancel()
        // Runs on the IO dispatcher; the result flows are thread-safe, so writes from here are
        // fine.
        fetchDataJob = viewModelScope.launch(Dispatchers.IO) {
            val trubrokerModel = _truBrokerFilterState.value
            when (trubrokerModel.type) {
                TruBrokerType.AGENTS -> {
                    isToClearLastLoadedAgents = true
                    // Reset before getAgents, which may move it to the page that holds the
                    // selected agent.
                    startingPage = 1
                    getAgents(trubrokerModel)
                }

                TruBrokerType.AGENCIES -> {
                    isToClearLastLoadedAgencies = true
                    getAgencies(1, trubrokerModel)
                }
            }
        }
    }


    /**
     * Marks agencies as loading, then fetches and publishes through a compare-and-set loop: if the
     * flow changed between the read and the set, for example because another load wrote to it, the
     * page is fetched again. Each agency is stamped in place with its index within the page and
     * the page number; on page 3, for example, the agencies get pageNumber 3 and positions 0 to
     * n-1.
     */
    private suspend fun getAgencies(pageNumber: Int, truBrokerModel: TruBrokerFilterModel) {
        _truBrokerAgencies.update {
            ApiLoading
        }
        var expectedValue: ApiResult<TruBrokerAgencyResponse>?
        var newValue: ApiResult<TruBrokerAgencyResponse>

        do {
            expectedValue = _truBrokerAgencies.value
            newValue = getTruBrokerAgencyUseCase(pageNumber, truBrokerModel).run {
                when (this) {
                    is ApiError, is ApiLoading -> {
                        this
                    }

                    is ApiSuccess -> {
                        val newData = data
                        newData.agencies.forEachIndexed { indexAgency, agencyModel2 ->
                            agencyModel2.position = indexAgency
                            agencyModel2.pageNumber = pageNumber
                        }
                        ApiSuccess<TruBrokerAgencyResponse>(newData, statusCode)
                    }
                }
            }
            when (newValue) {
                is ApiError, is ApiLoading -> {

                }

                is ApiSuccess -> {
                    // An empty page on a fresh load is shown as a no-data error instead of an
                    // empty list.
                    if (isToClearLastLoadedAgencies && newValue.data.agencies.isEmpty()) {
                        newValue = ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                    }
                }
            }
        } while (!_truBrokerAgencies.compareAndSet(expectedValue, newValue))
    }

    protected var startingPage = 1
    /**
     * With no selected agent, or with a language filter set, loads startingPage directly and
     * passes the first agent's id, if any, to the fetcher. Otherwise it asks the ranking use case
     * which page holds the selected agent: -1 means not found and becomes NO_DATA_RECEIVED; a page
     * such as 3 becomes startingPage, so that page loads first and canLoadPreviousAgents turns
     * true.
     */
    protected open suspend fun getAgents(listingModel: TruBrokerFilterModel) {
        _truBrokerAgents.update { ApiLoading }
        if(listingModel.agents.isEmpty() || listingModel.languages.isNotEmpty()) {
            getAgents(startingPage, listingModel, true)
        } else {
            // Resolve the page that holds the selected agent before loading it
            getTruBrokerSelectedAgentPageUseCase(ITEMS_PER_PAGE, listingModel).also {
                when (it) {
                    is ApiError -> {
                        _truBrokerAgents.update { _ ->
                            ApiError(errorType = it.error)
                        }
                    }

                    ApiLoading -> {}
                    is ApiSuccess -> {
                        // Stops here if a newer fetch cancelled this one, before startingPage is
                        // overwritten.
                        coroutineContext.ensureActive()
                        if(it.data.toInt() == -1) {
                            _truBrokerAgents.update {
                                ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
                            }
                        } else {
                            startingPage = it.data.toInt()
                            getAgents(startingPage, listingModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches one page of agents and decorates each with TruPoints and ranking visibility, a
     * highlight when it is the selected agent, and a stories count forced to 0 when remote config
     * disables stories. The agent id is sent only when the flag is set.
     */
    protected suspend fun getAgents(pageNo : Int, listingModel: TruBrokerFilterModel, isToIncludeAgentId : Boolean = false) {
        _truBrokerAgents.update { ApiLoading }
        val agentId = if(isToIncludeAgentId) listingModel.agents.firstOrNull()?.externalId  else null
        val truBrokerAgent =
            getTruBrokerAgentsUseCase(
                page = pageNo,
                pageSize = ITEMS_PER_PAGE,
                filter = listingModel,
                includeAgentId = agentId
            ).run {
                when (this) {
                    is ApiError, is ApiLoading -> {
                        this
                    }

                    is ApiSuccess -> {
                        val newData = data.copy(
                            agents = data.agents.mapIndexed { index, agent ->
                                agent.copy(
                                    shouldShowTruPoints = shouldShowTruPoints(agent),
                                    shouldShowRanking = shouldShowRanking(),
                                    isHighlighted = agent.externalId == getSelectedAgentId(),
                                    agentAdStoriesCount = if(RemoteConfigController().isTruBrokerStoriesEnabled()) agent.agentAdStoriesCount else 0
                                ).apply {
                                    // Set on the copy after construction, so every agent carries
                                    // the page and the in-page index it came from.
                                    pageNumber = pageNo
                                    position = index
                                }
                            })
                        ApiSuccess(data = newData, statusCode = statusCode)
                    }
                }
            }
        // Drops the result if the job was cancelled while the request was running.
        coroutineContext.ensureActive()
        _truBrokerAgents.update { _ ->
            if (truBrokerAgent is ApiSuccess && truBrokerAgent.data.agents.isEmpty() && isToClearLastLoadedAgents) {
                ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
            } else {
                truBrokerAgent
            }
        }
    }

    /**
     * The selected agent is the first entry of the filter's agent list, or null when none is
     * selected.
     */
    private fun getSelectedAgentId() = _truBrokerFilterState.value.agents.firstOrNull()?.externalId

    /**
     * Shown only to a logged-in user whose profile is a Keycloak agent, and only when a selected
     * location has one of two specific city ids with a level above 1 (a non-numeric level counts
     * as 0), the agent's comboXp is positive, and either the user is downgraded or the agent is
     * not the user.
     */
    private fun shouldShowTruPoints(agent: TruBrokerListingModel.BrokerModel): Boolean {
        if(appUserManager.getLoginUser()?.profile?.isKeyCloakAgent == true) {
            return _truBrokerFilterState.value.locations.any {
                    (it.cityId == "5002" || it.cityId == "6020") &&
                            (it.level.toIntOrNull() ?: 0) > 1
                } &&
                    agent.comboXp > 0 &&
                    ((appUserManager.getLoginUser()?.profile?.isDowngraded == true) ||
                            !isItMe(agent)
                            )
        } else {
            return false
        }
    }
    /**
     * Ranking is shown only for exactly one location whose level parses to 2 or more; a level of
     * "3" gives true, and a non-numeric level, no location or two locations give false.
     */
    open fun shouldShowRanking() : Boolean {
        return _truBrokerFilterState.value.locations.run {
            if(size == 1) {
                (first().level.toIntOrNull() ?: 0) >= 2
            } else {
                false
            }
        }
    }

    /**
     * Open defaults that subclasses can override; this class itself does not call them.
     */
    open fun isRankBasedFiltrationAllowed() = true
    open fun isPurposeBasedFiltrationAllowed() = true

    /**
     * Like every filter mutator, a changed value starts a refetch through the filter flow.
     */
    open fun updateTruBrokerToggle(isToggle : Boolean) {
        _truBrokerFilterState.update {
            it.copy(showTruBrokersOnly = isToggle)
        }
    }

    open fun displayTruBrokerFilter() = false


    /**
     * True while fewer agencies are loaded than the reported total and no agency load is running;
     * the total counts as 0 until the count is a success.
     */
    fun canLoadMoreAgencies(totalCount: Int) =
        totalCount < ((_truBrokerAgencyCount.value as? ApiSuccess<Int>)?.data ?: 0) &&
                _truBrokerAgencies.value !is ApiLoading

    /**
     * The total is reduced by the agents that come before startingPage. For example, 130 hits with
     * startingPage 3 leaves 130 - 80 = 50, so 40 loaded allows more and 50 does not.
     */
    fun canLoadMoreAgents(totalCount: Int) =
        totalCount < (((_truBrokerAgentCount.value as? ApiSuccess<Int>)?.data ?: 0) - ((startingPage - 1) * ITEMS_PER_PAGE)) &&
                _truBrokerAgents.value !is ApiLoading

    /**
     * Earlier pages exist only when loading started after page one, as it does when the selected
     * agent's page is loaded first.
     */
    fun canLoadPreviousAgents() =
        startingPage > 1

    /**
     * Compares the agent's externalId with that of the logged-in profile; with no user logged in,
     * the right side is null.
     */
    fun isItMe(brokerModel: TruBrokerListingModel.BrokerModel) =
        brokerModel.externalId == appUserManager.getLoginUser()?.profile?.externalId

    /**
     * Counts up to 100 are shown exactly. Larger counts keep the leading digit, fill the other
     * digits with zeros and add a plus sign: 4567 has leading digit 4 and three more digits,
     * giving 4 × 10^3 = 4000, which is formatted and followed by "+".
     */
    fun getTotalFormattedCount(count: Int): String {
        val totalValue =
            if (count <= 100) {
                ConversionUtils.getCommaFormattedNumber(count)
            } else {
                // Keep the leading digit and round the rest down to zeros
                val totalCount1 = count.toString().substring(0, 1).toInt().toDouble()
                val totalCount2 =
                    count.toString().substring(1).length
                "${
                    ConversionUtils.getCommaFormattedNumber(totalCount1 * 10.0.pow(totalCount2.toDouble()))
                }+"
            }
        return totalValue
    }

    /**
     * The ranking followed by whatever StringUtils.getOrdinalNumber returns for its integer value.
     */
    fun getBrokerRanking(brokerModel: TruBrokerListingModel.BrokerModel): String {
        val rankingValue =
        brokerModel.ranking.run {
            plus(StringUtils.getOrdinalNumber(toInt()))
        }
        return rankingValue
    }


    /**
     * Builds a web link from the current filter: base URL, language code, "brokers" or
     * "companies", the first location's slug, or "/search" when there is none, then a query
     * holding only non-default choices. For rent with locations a and b and languages en and ar,
     * the query is purpose=for-rent&languages=en,ar&locations=b.
     */
    fun generateShareableLink(): String {
        var shareableLink = ""
        _truBrokerFilterState.value.run {
            val baseUrl = ApiUtilsBase.getApi7BaseUrl()
            val typeSlug =
                if (type == TruBrokerType.AGENTS) {
                    "brokers"
                } else {
                    "companies"
                }

            val location =
                if (locations.isEmpty()) {
                    "/search"
                } else {
                    locations.first().locationSlug
                }

            val query = mutableListOf<String>()

            if (purpose == PurposeType.RENT) {
                query.add("purpose=for-rent")
            }

            // Category is added only when it differs from the default for the current purpose.
            if (purpose == PurposeType.BUY && categoryTypeBuy != CategoryType.ResidentialCategory.RESIDENTIAL) {
                query.add("category=${categoryTypeBuy.querySlug}")
            } else if (purpose == PurposeType.RENT && categoryTypeRent != CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM) {
                query.add("category=${categoryTypeRent.querySlug}")
            }

            if (languages.isNotEmpty()) {
                val language = languages.joinToString(",") { language -> language.key }
                query.add("languages=$language")
            }

            // The first location is already in the path, so only the rest go into the query.
            if (locations.size > 1) {
                val otherLocations = locations.subList(1, locations.size).joinToString(",") {
                    it.locationSlug
                }
                query.add("locations=$otherLocations")
            }


            // Only the first agent is shared, matching the single-agent selection, but every
            // selected agency is listed.
            if (type == TruBrokerType.AGENTS && agents.isNotEmpty()) {
                query.add("agents=${agents.first().externalId}")
            } else if (type == TruBrokerType.AGENCIES && agencies.isNotEmpty()) {
                val agencySlug = agencies.joinToString(",") { it.externalId }
                query.add("agencies=$agencySlug")
            }

            shareableLink =
                "$baseUrl${languageConfigurationUtils.getLanguageCodeForDeepLink()}${typeSlug}" +
                        "${location}/?${query.joinToString("&")}"
        }
        return shareableLink
    }

    /**
     * Total hits from the current agent result, or 0 while it is loading, failed or empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun getFormattedAgentCount(): String {
        return ConversionUtils.getCommaFormattedNumber(
            (_truBrokerAgents.value as? ApiSuccess<AgentSearchResult>)?.data?.nbHits ?: 0
        )
    }

    /**
     * Replaces the whole filter; if it differs from the current one and the filter flow is
     * collected, this starts a fetch.
     */
    fun initFilterModel(model: TruBrokerFilterModel) {
        _truBrokerFilterState.update {
            model
        }
    }

    /**
     * Parses the deep link and stores the result with a compare-and-set loop, so the parse is
     * repeated if the filter changed between the read and the write.
     */
    fun initFilterModel(uri: Uri) {
        viewModelScope.launch {
            do {
                val currentModel = _truBrokerFilterState.value
                val parsedModel = parseSearchDeepLinkUseCase(uri)
            } while (!_truBrokerFilterState.compareAndSet(currentModel, parsedModel))
        }
    }

    /**
     * page counts from startingPage: with startingPage 3, page 1 loads page 4. The job is tracked
     * so that a refetch can cancel it.
     */
    fun loadMoreAgents(page: Int) {
        loadMoreAgentsJob = viewModelScope.launch {
            getAgents(page + startingPage, _truBrokerFilterState.value)
        }
    }

    /**
     * Unlike agents, the agency page number is used as given, with no offset.
     */
    fun loadMoreAgencies(page: Int) {
        viewModelScope.launch {
            getAgencies(page, _truBrokerFilterState.value)
        }
    }

    /**
     * Loads the page before startingPage into the separate previous-agents flow. On success it
     * lowers startingPage by one, so repeated calls walk backward, for example from 3 to 2, and
     * stop once canLoadPreviousAgents turns false at 1.
     */
    fun loadPreviousAgents() {
        viewModelScope.launch {
            _previousTruBrokerAgents.update {
                ApiLoading
            }
            var expectedValue: ApiResult<AgentSearchResult>?
            var newValue: ApiResult<AgentSearchResult>
            val previousPage = startingPage - 1

            do {
                expectedValue = _previousTruBrokerAgents.value
                newValue =
                    getTruBrokerAgentsUseCase(
                        page = previousPage,
                        pageSize = ITEMS_PER_PAGE,
                        filter = _truBrokerFilterState.value).run {
                        when (this) {
                            is ApiError, is ApiLoading -> {
                                this
                            }

                            is ApiSuccess -> {
                                val newData = data
                                startingPage = previousPage
                                ApiSuccess(
                                    data = newData.copy(
                                        agents = newData.agents.mapIndexed { index, agent ->
                                            agent.copy(
                                                shouldShowTruPoints = shouldShowTruPoints(agent),
                                                shouldShowRanking = shouldShowRanking(),
                                                isHighlighted = agent.externalId == getSelectedAgentId(),
                                            ).apply {
                                                pageNumber = previousPage
                                                position = index
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
            } while (!_previousTruBrokerAgents.compareAndSet(expectedValue, newValue))
        }
    }

    /**
     * Read-through accessors of the current filter; they do not track changes.
     */
    val purpose: PurposeType
        get() = _truBrokerFilterState.value.purpose

    val selectedLocations: List<LocationInfo>
        get() = _truBrokerFilterState.value.locations

    /**
     * Returns the buy category or the rent category depending on the current purpose.
     */
    val selectedCategory: CategoryType
        get() = if (purpose == PurposeType.BUY) {
            _truBrokerFilterState.value.categoryTypeBuy
        } else {
            _truBrokerFilterState.value.categoryTypeRent
        }

    fun updatePurpose(purpose: PurposeType) {
        _truBrokerFilterState.update { listingModel ->
            listingModel.copy(
                purpose = purpose
            )
        }
    }

    fun updateAgents(agents: List<TruBrokerListingModel.BrokerModel>) {
        _truBrokerFilterState.update { listingModel ->
            listingModel.copy(
                agents = agents
            )
        }
    }

    fun updateAgencies(agencies: List<TruBrokerListingModel.AgencyModel2>) {
        _truBrokerFilterState.update { listingModel ->
            listingModel.copy(
                agencies = agencies
            )
        }
    }

    /**
     * Writes into the slot for the current purpose, so buy and rent each keep their own category
     * across purpose switches.
     */
    fun updateCategoryType(categoryType: CategoryType) {
        _truBrokerFilterState.update { listingModel ->
            when (listingModel.purpose) {
                PurposeType.BUY -> {
                    listingModel.copy(categoryTypeBuy = categoryType)
                }

                PurposeType.RENT -> {
                    listingModel.copy(categoryTypeRent = categoryType)
                }
            }

        }
    }

    fun updateLocations(locations: List<LocationInfo>) {
        _truBrokerFilterState.update { listingModel ->
            listingModel.copy(
                locations = locations
            )
        }
    }

    /**
     * minus removes only the first element equal to the given location.
     */
    fun removeLocation(location: LocationInfo) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                locations = (oldValue.locations).minus(location)
            )
        }
    }

    fun removeAgency(agency: TruBrokerListingModel.AgencyModel2) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                agencies = (oldValue.agencies).minus(agency)
            )
        }
    }

    /**
     * Clears the whole agent list, since only the first agent is ever used as the selection.
     */
    fun removeAgent() {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                agents = emptyList()
            )
        }
    }

    fun removeAllLocations() {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                locations = emptyList()
            )
        }
    }

    fun updateLanguages(languages: List<Language>) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                languages = languages
            )
        }
    }

    /**
     * Matches on key, so every language with that key is removed.
     */
    fun removeLanguage(language: Language) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                languages = (oldValue.languages).filter { it.key != language.key }
            )
        }
    }

    fun removeAllLanguages() {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                languages = emptyList()
            )
        }
    }

    fun removeAllAgencies() {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                agencies = emptyList()
            )
        }
    }

    /**
     * A type change switches the next fetch between the agent and agency branches.
     */
    fun updateTruBrokerType(type: TruBrokerType) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                type = type
            )
        }
    }

    fun updateCompletionStatus(completionStatus: CompletionStatusEnum) {
        _truBrokerFilterState.update { oldValue ->
            oldValue.copy(
                completionStatus = completionStatus
            )
        }
    }

    /**
     * Index of the selected agent in the given list; 0 when there is no selection or the agent is
     * absent.
     */
    fun getHighlightedAgentPosition(agents: List<TruBrokerListingModel.BrokerModel>): Int {
        val position = agents.indexOfFirst { item -> item.externalId == getSelectedAgentId() }
        return position.takeIf { it != -1 } ?: 0
    }

    /**
     * Refetches with the unchanged filter, which setting the same filter again would not do.
     */
    fun retry() {
        fetchDataForListings()
    }

    /**
     * Restores the defaults but leaves the current type and the TruBroker-only toggle as they are.
     */
    fun resetFilterModel() {
        _truBrokerFilterState.update {
            it.copy(
                purpose = _defaultFilterModel.purpose,
                categoryTypeBuy = _defaultFilterModel.categoryTypeBuy,
                categoryTypeRent = _defaultFilterModel.categoryTypeRent,
                completionStatus = _defaultFilterModel.completionStatus,
                locations = _defaultFilterModel.locations,
                agents = _defaultFilterModel.agents,
                agencies = _defaultFilterModel.agencies,
                languages = _defaultFilterModel.languages,
            )
        }
    }

    /**
     * Labels derived from the current type: one for agents, one for agencies.
     */
    fun getPageType() = if(_truBrokerFilterState.value.type == TruBrokerType.AGENTS) "searchagents" else "searchagencies"
    fun getPageSection() = if(_truBrokerFilterState.value.type == TruBrokerType.AGENTS) "agents" else "agencies"

    companion object {
        /**
         * Page size for every agent and agency request, also used to turn startingPage into an
         * item offset in canLoadMoreAgents.
         */
        private const val ITEMS_PER_PAGE = 40
    }
}
