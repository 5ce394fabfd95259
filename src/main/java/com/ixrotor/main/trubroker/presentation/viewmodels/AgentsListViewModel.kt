/*
 * Drives an agent leaderboard centred on one selected agent. Filters live in a MutableStateFlow,
 * and while leaderboardFilters is collected, each distinct filter value triggers
 * getAgentsForLeaderboard. That method asks for the page holding the selected agent, keeps it as
 * the anchor page, and loads it into leaderboardAgents with that agent highlighted. loadMoreAgents
 * pages forward from the anchor into the same flow, while loadPreviousAgents walks backwards into
 * previousLeaderboardAgents and lowers the anchor. initAgent has to run before any fetch, because
 * the highlight check reads the lateinit agent.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import agent.AgentSearchResult
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.LocationBySlugUseCase
import com.ixrotor.main.trubroker.domain.TruBrokerAgentRankingUseCase
import com.ixrotor.main.trubroker.domain.TruBrokerRankingFetcher
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getTruBrokerSelectedAgentPageUseCase finds the anchor page for the current filters,
 * getTruBrokerAgentsUseCase fetches one page of agents, and getLocationFromSlugUseCase resolves
 * the agent's default location slug.
 */
class AgentsListViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getTruBrokerSelectedAgentPageUseCase: TruBrokerAgentRankingUseCase,
    private val getTruBrokerAgentsUseCase: TruBrokerRankingFetcher,
    private val getLocationFromSlugUseCase: LocationBySlugUseCase,
    val truBrokerEventLogger: TruBrokerAnalytics
) : BaseViewModel(application) {
    /**
     * Starts as ApiLoading and is set back to ApiLoading before each fetch.
     */
    private val _leaderboardAgents = MutableStateFlow<ApiResult<AgentSearchResult>>(ApiLoading)
    val leaderboardAgents = _leaderboardAgents.asStateFlow()

    /**
     * Stays null until loadPreviousAgents first runs, and then holds only the most recently loaded
     * earlier page.
     */
    private val _previousLeaderboardAgents = MutableStateFlow<ApiResult<AgentSearchResult>?>(null)
    val previousLeaderboardAgents = _previousLeaderboardAgents.asStateFlow()

    /**
     * Buy and rent categories are kept in separate fields, so each purpose keeps its own choice.
     */
    private val _leaderboardFilters: MutableStateFlow<TruBrokerFilterModel> =
        MutableStateFlow(
            TruBrokerFilterModel(
                type = TruBrokerType.AGENTS,
                purpose = PurposeType.BUY,
                categoryTypeBuy = CategoryType.ResidentialCategory.RESIDENTIAL,
                categoryTypeRent = CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM,
                completionStatus = CompletionStatusEnum.ALL,
                locations = emptyList(),
                agents = emptyList(),
                agencies = emptyList(),
                languages = emptyList()
            )
        )
    /**
     * The upstream StateFlow replays its current value when collected and drops values equal to
     * the current one. As a result, the first subscriber triggers a fetch and setting identical
     * filters again does not. With WhileSubscribed, changes made while nothing collects start no
     * fetch until a collector arrives.
     */
    val leaderboardFilters = _leaderboardFilters
        .onEach {
            isInitialLoad = true
            getAgentsForLeaderboard()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            _leaderboardFilters.value
        )

    /**
     * Set by initAgent. getAgents, getAgentEmirate, getAgentName, getHighlightedAgentPosition and
     * updateFiltersForLeaderboard read it and throw UninitializedPropertyAccessException if it was
     * never set.
     */
    private lateinit var agent: TruBrokerListingModel.BrokerModel
    /**
     * Holds the running anchor fetch, so a newer filter emission cancels it before it can
     * overwrite newer results.
     */
    private var fetchAgentsJob: Job? = null
    /**
     * When true, the anchor use case is called without a page size and returns one alongside the
     * page.
     */
    var isForOverview = false
    private val pageSize = 10

    /**
     * Page number, counted from 1, of the earliest page loaded so far. loadMoreAgents offsets from
     * it, and a successful loadPreviousAgents lowers it.
     */
    private var _startingPage = 1
    /**
     * Only ever assigned true inside this class.
     */
    var isInitialLoad = true

    // Picks up to five agents around the highlighted one.
    fun getAgentRangeForLeaderboard(
        agents: List<TruBrokerListingModel.BrokerModel>
    ): List<TruBrokerListingModel.BrokerModel> {
        // With no highlighted agent the index is -1, which yields the first five agents, or all of
        // a shorter list.
        val highlightedIndex = agents.indexOfFirst { it.isHighlighted }

        val maxCount = 5
        // Aims for two agents above the highlighted one, and requiredSize is what remains from the
        // highlighted index onward. Example: index 4 in a list of 10 gives start 2, requiredSize 3
        // and end 7, so indices 2 to 6 are returned.
        val initialStart = (highlightedIndex - 2).coerceAtLeast(0)
        val requiredSize = maxCount - (highlightedIndex - initialStart)

        val endIndex = (highlightedIndex + requiredSize)
            .coerceAtMost(agents.size)

        // When the list ends early, the shortfall is taken from above instead. Example: index 8 of
        // 10 gives start 6, requiredSize 3, end 10 and missingCount 1, so start moves to 5 and
        // indices 5 to 9 are returned.
        val missingCount = requiredSize - (endIndex - highlightedIndex)
        val startIndex = if (missingCount != 0) {
            (initialStart - missingCount).coerceAtLeast(0)
        } else {
            initialStart
        }

        return agents.subList(startIndex, endIndex)
    }

    fun getSelectedPurpose(): PurposeType {
        return _leaderboardFilters.value.purpose
    }

    /**
     * Any purpose other than BUY reads the rent category.
     */
    fun getSelectedCategory(): CategoryType {
        val value = _leaderboardFilters.value
        return if (value.purpose == PurposeType.BUY) {
            value.categoryTypeBuy
        } else {
            value.categoryTypeRent
        }
    }

    fun getSelectedCompletionStatus(): CompletionStatusEnum {
        return _leaderboardFilters.value.completionStatus
    }

    fun getCategoryOptions(): List<CategoryType> {
        return if (_leaderboardFilters.value.purpose == PurposeType.BUY) {
            CategoryType.ResidentialCategory.values().toList()
        } else {
            CategoryType.RentCategoryType.values().toList()
        }
    }

    fun getCompletionStatusOptions(): List<CompletionStatusEnum> {
        return CompletionStatusEnum.values().toList()
    }

    fun initAgent(agent: TruBrokerListingModel.BrokerModel) {
        this.agent = agent
    }

    fun getAgentEmirate(): String = agent.activeInEmirate

    fun getAgentName(): String = agent.name

    /**
     * Runs in two steps: resolve the anchor page containing the selected agent, then load that
     * page through getAgents. A page of -1 means the agent could not be placed, and it is reported
     * as NO_DATA_RECEIVED. An ApiLoading reply leaves the state at ApiLoading.
     */
    fun getAgentsForLeaderboard() {
        fetchAgentsJob?.cancel()
        fetchAgentsJob = viewModelScope.launch {
            // Reset the state before fetching new data
            _leaderboardAgents.update { ApiLoading }

            if (!isForOverview) {
                when (val result = getTruBrokerSelectedAgentPageUseCase(pageSize, _leaderboardFilters.value)) {
                    is ApiSuccess -> {
                        if (result.data != -1) {
                            _startingPage = result.data
                            getAgents(result.data, _leaderboardFilters.value)
                        } else {
                            _leaderboardAgents.update { ApiError(ErrorResponseEnum.NO_DATA_RECEIVED) }
                        }
                    }

                    is ApiError -> {
                        _leaderboardAgents.update { ApiError(result.error) }
                    }
                    else -> Unit
                }
            } else {
                // In overview mode the use case returns the page paired with a page size, and
                // getAgents uses that size instead of pageSize.
                when (val result = getTruBrokerSelectedAgentPageUseCase(_leaderboardFilters.value)) {
                    is ApiSuccess -> {
                        if (result.data.first != -1) {
                            _startingPage = result.data.first
                            getAgents(result.data.first, _leaderboardFilters.value, result.data.second)
                        } else {
                            _leaderboardAgents.update { ApiError(ErrorResponseEnum.NO_DATA_RECEIVED) }
                        }
                    }

                    is ApiError -> {
                        _leaderboardAgents.update { ApiError(result.error) }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The guard ignores calls while a previous-page request is in flight. Example: with
     * _startingPage 3 it requests page 2, and on success the anchor becomes 2, so the next call
     * asks for page 1.
     */
    fun loadPreviousAgents() {
        if (_previousLeaderboardAgents.value is ApiLoading) return
        _previousLeaderboardAgents.update { ApiLoading }
        viewModelScope.launch {

            _previousLeaderboardAgents.update {
                when (val result = getTruBrokerAgentsUseCase(
                    page = _startingPage - 1,
                    pageSize = pageSize,
                    filter = _leaderboardFilters.value,
                    withSecondaryRange = true
                )) {
                    is ApiError -> result

                    ApiLoading -> result
                    is ApiSuccess -> {
                        // Lowering the anchor only on success keeps canLoadPreviousAgents and
                        // canLoadMoreAgents in step with the pages actually loaded. A failure
                        // leaves the anchor unchanged.
                        _startingPage -= 1
                        val agentsMap =
                            result.data.agents.map {
                                it.copy(
                                    shouldShowRanking = true
                                )
                            }
                        ApiSuccess(result.data.copy(agents = agentsMap))
                    }
                }
            }
        }
    }

    /**
     * Each call replaces leaderboardAgents with the result for one page, passing through
     * ApiLoading first. Agents whose externalId matches the selected agent are flagged as
     * highlighted, and the response status code is kept.
     */
    private suspend fun getAgents(page: Int, filters: TruBrokerFilterModel, perPage: Int = pageSize) {
        _leaderboardAgents.update { ApiLoading }
        _leaderboardAgents.update {
            when (val result = getTruBrokerAgentsUseCase(
                page = page,
                pageSize = perPage,
                filter = filters,
                withSecondaryRange = true
            )) {
                is ApiError -> result

                ApiLoading -> result
                is ApiSuccess -> {
                    val agentsMap =
                        result.data.agents.map {
                            it.copy(
                                shouldShowRanking = true,
                                isHighlighted = it.externalId == agent.externalId
                            )
                        }

                    ApiSuccess(
                        result.data.copy(agents = agentsMap),
                        result.statusCode
                    )
                }
            }.let { agentsResult ->
                if (agentsResult is ApiSuccess && agentsResult.data.agents.isEmpty()) {
                    // A successful page with no agents becomes the same NO_DATA_RECEIVED error
                    // used for an unplaced anchor.
                    ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
                } else {
                    agentsResult
                }
            }
        }
    }

    fun getDefaultCategory(): CategoryType {
        return if (_leaderboardFilters.value.purpose == PurposeType.BUY) {
            CategoryType.ResidentialCategory.RESIDENTIAL
        } else {
            CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM
        }
    }

    fun getDefaultCompletionStatus(): CompletionStatusEnum {
        return CompletionStatusEnum.ALL
    }

    /**
     * Falls back to 0 when the selected agent is absent or the list is empty, so the result is
     * never -1.
     */
    fun getHighlightedAgentPosition(agents: List<TruBrokerListingModel.BrokerModel>): Int {
        return agents.indexOfFirst { it.externalId == agent.externalId }.let {
            if (it != -1) {
                it
            } else {
                0
            }
        }
    }

    /**
     * StateFlow compares values by equals, so filters equal to the current ones cause no emission
     * and no refetch.
     */
    fun initLeaderboardFilters(filters: TruBrokerFilterModel) {
        _leaderboardFilters.update { filters.copy() }
    }

    /**
     * With no logged-in user, the right-hand side is null.
     */
    fun isItMe(brokerModel: TruBrokerListingModel.BrokerModel): Boolean {
        return brokerModel.externalId == appUserManager.getLoginUser()?.profile?.externalId
    }

    /**
     * Offsets from the anchor by the whole pages already shown. Integer division floors, so with
     * _startingPage 3 and either 20 or 25 agents shown, page 5 is requested. This coroutine is not
     * kept in fetchAgentsJob, so a filter change does not cancel it.
     */
    fun loadMoreAgents(totalAgents: Int) {
        viewModelScope.launch {
            val newPageCount = _startingPage + (totalAgents / pageSize)
            getAgents(newPageCount, _leaderboardFilters.value)
        }
    }

    /**
     * Resets the filters to the selected agent's defaults. The agent's category goes into the slot
     * for its purpose, the other slot gets its default, and the location slug resolves to at most
     * one location.
     */
    fun updateFiltersForLeaderboard() {
        viewModelScope.launch {
            if (!networkUtils.isConnectedToInternet()) {
                _leaderboardAgents.update { ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION) }
                return@launch
            } else {
                isInitialLoad = true
                _leaderboardAgents.update { ApiLoading }

                val agentLocationFilter = agent.defaultLeaderboardFilters

                val latestKnownLocation = getLocationFromSlugUseCase(agentLocationFilter.locationSlug)

                val previousFilters = _leaderboardFilters.value
                _leaderboardFilters.emit(
                    _leaderboardFilters.value.copy(
                        purpose = agentLocationFilter.getPurposeEnum(),
                        categoryTypeBuy = if (agentLocationFilter.getPurposeEnum() == PurposeType.BUY) {
                            agentLocationFilter.getCategoryEnum()
                        } else {
                            CategoryType.ResidentialCategory.RESIDENTIAL
                        },
                        categoryTypeRent = if (agentLocationFilter.getPurposeEnum() == PurposeType.RENT) {
                            agentLocationFilter.getCategoryEnum()
                        } else {
                            CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM
                        },
                        completionStatus = CompletionStatusEnum.ALL,
                        locations = latestKnownLocation?.let { listOf(it) } ?: emptyList(),
                        agents = listOf(agent)
                    )
                )
                // Emitting filters equal to the previous ones never reaches onEach, so the fetch
                // is started directly. Otherwise the emission starts it.
                if (_leaderboardFilters.value == previousFilters) getAgentsForLeaderboard()
            }
        }
    }

    /**
     * Only the category slot of the current purpose changes. As with the other update methods, the
     * new value refetches through onEach while leaderboardFilters is collected.
     */
    fun updateLeaderboardCategory(categoryType: CategoryType) {
        _leaderboardFilters.update { current ->
            if (current.purpose == PurposeType.BUY) {
                current.copy(categoryTypeBuy = categoryType)
            } else {
                current.copy(categoryTypeRent = categoryType)
            }
        }
    }

    fun updateLeaderboardCompletionStatus(completionStatusEnum: CompletionStatusEnum) {
        _leaderboardFilters.update { current ->
            current.copy(completionStatus = completionStatusEnum)
        }
    }

    fun updateLeaderboardLocation(locations: List<LocationInfo>) {
        _leaderboardFilters.update { current ->
            current.copy(locations = locations)
        }
    }

    /**
     * The category slots are left untouched, so switching purpose back restores the category
     * chosen earlier for it.
     */
    fun updateLeaderboardPurpose(purpose: PurposeType) {
        _leaderboardFilters.update { current ->
            current.copy(purpose = purpose)
        }
    }

    /**
     * Remaining hits are counted after the pages before the anchor. For example,
     * nbHits 57 with _startingPage 2 allows loading while size is below 47. No load is offered
     * while a fetch is in flight or when the last result was not a success.
     */
    fun canLoadMoreAgents(size: Int): Boolean =
        size < ((_leaderboardAgents.value as? ApiSuccess)?.data?.nbHits ?: 0) - (_startingPage - 1) * pageSize &&
                _leaderboardAgents.value !is ApiLoading

    /**
     * Pages count from 1, so earlier pages exist only while the anchor is above page 1.
     */
    fun canLoadPreviousAgents() =
        _startingPage > 1
}
