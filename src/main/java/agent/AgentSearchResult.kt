package agent

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

/**
 * One page of agents found by a search or ranking; nbHits is the total count the server reports.
 */
data class AgentSearchResult(
    val nbHits: Int,
    val agents: List<TruBrokerListingModel.BrokerModel>
)
