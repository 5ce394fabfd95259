/*
 * Closed deals, together with the response's Links and Meta objects.
 */
package agent

data class TruBrokerAgentClosedDealsResponse(
    val data: List<ClosedDeal>,
    val links: Links,
    val meta: Meta
)
