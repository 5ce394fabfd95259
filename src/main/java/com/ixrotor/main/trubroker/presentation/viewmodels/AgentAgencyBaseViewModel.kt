/*
 * Base ViewModel for agent and agency search screens that exposes every result as a StateFlow for
 * the UI to collect. Search queries go to the locations repository on the IO dispatcher: each
 * query's flow is first reset to ApiLoading and then set to the result, and a newer query cancels
 * the older one. Recently searched agents, agencies and locations are read into their own flows
 * and saved back through use cases or the repository, while click events are passed straight to
 * the analytics logger. saveTruBrokerRecentLocations merges with the current
 * recentLocationsResult, so it only keeps earlier entries once fetchRecentlySearchedLocations has
 * filled that flow.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.repositries.AnalyticsEventLogger
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgenciesUseCase
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase
import com.ixrotor.main.trubroker.domain.RecentAgencySaver
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.LocationInfo
import com.talrinia.locations.model.RecentLocationsModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Open, so subclasses can override getLocations and getFilters. The internal constructor limits
 * direct construction to this module.
 */
open class AgentAgencyBaseViewModel internal constructor(
    application: Application,
    val locationsRepository: AlgoliaLocationsRepository,
    private val getRecentlySearchedAgentUseCase: GetRecentSearchedAgentsUseCase,
    private val saveRecentlySearchedAgentUseCase: RecentlySearchedAgentsUseCase,
    private val firebaseEventsRepository: AnalyticsEventLogger,
    private val getRecentlySearchedAgencyUseCase: GetRecentSearchedAgenciesUseCase,
    private val saveRecentlySearchedAgencyUseCase: RecentAgencySaver
) : BaseViewModel(application) {

    /**
     * Starts as ApiLoading, so a collector shows loading before any agent query has been issued.
     */
    private val _locationsAndAgentsResult = MutableStateFlow<ApiResult<*>>(ApiLoading)
    val locationsAndAgentsResult: StateFlow<ApiResult<*>> = _locationsAndAgentsResult.asStateFlow()

    private val _locationsAndAgenciesResult = MutableStateFlow<ApiResult<*>>(ApiLoading)
    /**
     * Each search keeps a handle to its running coroutine, so the next query can cancel it.
     */
    private var locationsAndAgenciesJob: Job? = null
    private var locationsAndAgentsJob: Job? = null
    val locationsAndAgenciesResult: StateFlow<ApiResult<*>> = _locationsAndAgenciesResult.asStateFlow()

    /**
     * Besides feeding the UI, this value is the base list that saveTruBrokerRecentLocations
     * extends before saving.
     */
    private val _recentLocationsResult = MutableStateFlow<List<LocationInfo>>(emptyList())
    val recentLocationsResult: StateFlow<List<LocationInfo>> = _recentLocationsResult

    val _popularLocationsResult = MutableStateFlow<List<LocationInfo>>(emptyList())
    val popularLocationsResult: StateFlow<List<LocationInfo>> = _popularLocationsResult

    private val _recentlySearchedAgents = MutableStateFlow<List<TruBrokerListingModel.BrokerModel>>(emptyList())
    val recentlySearchedAgents: StateFlow<List<TruBrokerListingModel.BrokerModel>> = _recentlySearchedAgents.asStateFlow()

    private val _recentlySearchedAgencies = MutableStateFlow<List<TruBrokerListingModel.AgencyModel2>>(emptyList())
    val recentlySearchedAgencies: StateFlow<List<TruBrokerListingModel.AgencyModel2>> = _recentlySearchedAgencies.asStateFlow()


    fun logFindMyAgentAgencyCLickEvent(agencyName: String) {
        firebaseEventsRepository.logFindMyAgentAgencyCLickEvent(agencyName)
    }

    fun logAgentTabLocationCLickEvent(purpose: String, locationName: String) {
        firebaseEventsRepository.logAgentTabLocationCLickEvent(purpose, locationName)
    }

    fun logAgentTabAgentCLickEvent(purpose: String, agentName: String, isSelected: Boolean) {
        firebaseEventsRepository.logAgentTabAgentCLickEvent(purpose, agentName, isSelected)
    }

    /**
     * Every record gets the current time as createdDate and LOCATION_TYPE_ADD, including locations
     * that were already in the recent list. The whole saved list is therefore stamped with the
     * same moment.
     */
    private fun toRecentLocationsModel(info: LocationInfo): RecentLocationsModel {
        val recentLocationsModel = RecentLocationsModel()
        recentLocationsModel.apply {
            cityId = info.cityId
            locationId = info.locationId
            createdDate = Date(System.currentTimeMillis())
            locationType = RecentLocationsModel.LOCATION_TYPE_ADD
        }
        return recentLocationsModel
    }

    fun saveTruBrokerRecentLocations(location: LocationInfo) {
        // Copies the flow's value so the list it holds is not changed in place. The flow itself is
        // not updated here, so it keeps the old list until fetchRecentlySearchedLocations runs
        // again.
        val listOfRecentLocations = ArrayList(recentLocationsResult.value)
        // Duplicates are matched by locationId. For example, with recent ids [A, B], saving B
        // leaves [A, B] and saving C gives [A, B, C], passed with size 3.
        if (listOfRecentLocations.none { it.locationId == location.locationId })
            listOfRecentLocations.add(location)

        val list = listOfRecentLocations.map { toRecentLocationsModel(it) }
        locationsRepository.saveOrUpdateRecentLocations(list, list.size)
    }

    /**
     * Runs on IO and replaces the popular locations with whatever the repository returns for
     * getFilters().
     */
    open fun getLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            _popularLocationsResult.update {
                locationsRepository.getLocations(getFilters())
            }
        }
    }

    /**
     * Subclasses override this to change the location query. The default expression is passed to
     * the repository unchanged.
     */
    protected open fun getFilters(): String {
        return "level >= 2  AND  hierarchy.externalID:5002  OR  hierarchy.externalID:6020  AND  adCount > 0"
    }

    /**
     * Uses the ViewModel scope's default dispatcher, while the agent save below runs on IO. Both
     * are cancelled if the ViewModel is cleared first.
     */
    fun saveRecentlySearchedAgencies(agencySelected: List<TruBrokerListingModel.AgencyModel2>) {
        viewModelScope.launch {
            saveRecentlySearchedAgencyUseCase(agencySelected)
        }
    }

    fun saveRecentlySearchedAgents(agentSelected: List<TruBrokerListingModel.BrokerModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            saveRecentlySearchedAgentUseCase(agentSelected)
        }
    }

    /**
     * Replaces the whole list with the use case's result rather than merging with the current
     * value.
     */
    fun fetchRecentlySearchedAgencies() {
        viewModelScope.launch {
            _recentlySearchedAgencies.update {
                getRecentlySearchedAgencyUseCase()
            }
        }
    }

    fun fetchRecentlySearchedAgents() {
        viewModelScope.launch(Dispatchers.IO) {
            _recentlySearchedAgents.update {
                getRecentlySearchedAgentUseCase()
            }
        }
    }

    /**
     * This is a two-step lookup: stored ids are read from the local database first, then the full
     * location records are fetched for those ids and replace the recent list.
     */
    fun fetchRecentlySearchedLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            val listOfIds =
                locationsRepository.getIdsOfRecentLocationsFromDatabase(10)
            _recentLocationsResult.update {
                locationsRepository.getLocationsAgainstIds(listOfIds, "0")
            }
        }
    }

    fun getLocationsAndAgenciesFromAlgolia(queryInput: String) {
        locationsAndAgenciesJob?.cancel()
        locationsAndAgenciesJob = viewModelScope.launch(Dispatchers.IO) {
            // Reset to ApiLoading before the request so a collector sees loading for this query
            // instead of the previous query's result. Each call cancels the previous coroutine, so
            // only the latest query publishes its result.
            _locationsAndAgenciesResult.update { ApiLoading }
            val apiResult = locationsRepository.getLocationsAndAgenciesFromAlgolia(queryInput)
            // Cancellation is cooperative, so a repository call may still return after a newer
            // query has cancelled this job. This check throws in that case, and the stale result
            // never reaches the flow.
            ensureActive()
            _locationsAndAgenciesResult.update { apiResult }
        }
    }

    /**
     * Follows the same cancel, reset and publish pattern as the agency search, but with its own
     * job and flow. An agent query therefore never cancels or overwrites an agency query.
     */
    fun getLocationsAndAgentsFromAlgolia(queryInput: String) {
        locationsAndAgentsJob?.cancel()
        locationsAndAgentsJob = viewModelScope.launch(Dispatchers.IO) {
            _locationsAndAgentsResult.update { ApiLoading }
            val apiResult = locationsRepository.getLocationsAndAgentsFromAlgolia(queryInput)
            ensureActive()
            _locationsAndAgentsResult.update { apiResult }
        }
    }
}
