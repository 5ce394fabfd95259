/*
 * Holds the state for an agent search screen. A text query runs a cancellable search whose result
 * is published in agents. The user's chosen agents are kept in selectedAgents; they can be saved
 * as recent searches and read back into recentlySearchedAgents. Each piece of state is a private
 * MutableStateFlow exposed read-only. selectAgent replaces the whole selection, so the selection
 * holds at most one agent, and that is the list saveRecentlySearchedAgents stores.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.trubroker.domain.GetRecentSearchedAgentsUseCase
import com.ixrotor.main.trubroker.domain.RecentlySearchedAgentsUseCase
import com.ixrotor.main.trubroker.domain.SearchAgents
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgentSearchViewModel(
    application: Application,
    private val searchForAgentUseCase: SearchAgents,
    private val getRecentlySearchedAgentUseCase: GetRecentSearchedAgentsUseCase,
    private val saveRecentlySearchedAgentUseCase: RecentlySearchedAgentsUseCase
) : BaseViewModel(application) {

    private val _recentlySearchedAgents: MutableStateFlow<List<TruBrokerListingModel.BrokerModel>> =
        MutableStateFlow(listOf())
    val recentlySearchedAgents = _recentlySearchedAgents.asStateFlow()

    private val _agents: MutableStateFlow<ApiResult<*>?> = MutableStateFlow(null)
    val agents = _agents.asStateFlow()

    private val _selectedAgents: MutableStateFlow<List<TruBrokerListingModel.BrokerModel>> =
        MutableStateFlow(emptyList())
    val selectedAgents = _selectedAgents.asStateFlow()

    private var searchJob: Job? = null

    fun clearSelectedAgents() {
        _selectedAgents.update { emptyList() }
    }

    /**
     * Drops every agent whose externalId matches a selected agent, matching by id rather than by
     * equality. For example, agents A, B and C with B selected give A and C.
     */
    fun filterSelectedAgents(
        agents: List<TruBrokerListingModel.BrokerModel>,
    ): List<TruBrokerListingModel.BrokerModel> {
        return agents.filter { listingAgent ->
            _selectedAgents.value.none { selectedAgent ->
                selectedAgent.externalId == listingAgent.externalId
            }
        }
    }

    fun saveRecentlySearchedAgents() {
        viewModelScope.launch {
            saveRecentlySearchedAgentUseCase.invoke(_selectedAgents.value)
        }
    }

    fun search(query: String) {
        // Cancelling the previous job first means only the latest query can write a result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // A blank query clears the result to null without calling the use case.
            if (query.isBlank()) {
                _agents.update { null }
                return@launch
            }

            val agentList = searchForAgentUseCase.invoke(query)
            // A successful but empty response becomes an ApiError with NO_DATA_RECEIVED, so the
            // screen shows an empty-result error. Any other result passes through unchanged.
            val listingResult = if (agentList is ApiSuccess && agentList.data.isEmpty()) {
                ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED)
            } else {
                agentList
            }
            // Throws if a newer search cancelled this job while the use case ran, so a stale
            // result never overwrites a newer one.
            ensureActive()
            _agents.update { listingResult }
        }
    }

    fun selectAgent(agent: TruBrokerListingModel.BrokerModel) {
        _selectedAgents.update {
            listOf(agent)
        }
    }

    fun unselectAgent(agent: TruBrokerListingModel.BrokerModel) {
        _selectedAgents.update {
            // minus removes the first element equal to agent. This matches by equals, not by
            // externalId as filterSelectedAgents does.
            it.minus(agent)
        }
    }

    fun loadRecentlySearchedAgents() {
        viewModelScope.launch {
            _recentlySearchedAgents.update { getRecentlySearchedAgentUseCase.invoke() }
        }
    }
}
