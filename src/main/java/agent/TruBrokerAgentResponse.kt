/*
 * Holds a hit count alongside a list of broker models.
 */
package agent

import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel

data class TruBrokerAgentResponse(
    val nbHits: Int,
    val agents: List<TruBrokerListingModel.BrokerModel>
)
