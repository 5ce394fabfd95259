/*
 * Fetches one page of an agent's closed deals through AgentsRepository and turns the raw JSON
 * reply into a TruBrokerAgentClosedDealsResponse. Error and loading results pass through
 * unchanged. Only a success is parsed, into three parts: the deal list, the top-level paging
 * links, and the meta block with its own link list. Missing keys fall back to fixed defaults, so a
 * sparse reply still produces a model.
 */
package com.ixrotor.main.trubroker.domain

import agent.ClosedDeal
import agent.Link
import agent.Links
import agent.Meta
import agent.TruBrokerAgentClosedDealsResponse
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.browselisting.repository.ClaimedDealsRequest
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import org.json.JSONArray
import org.json.JSONObject

class AgentClosedDealsUseCase(private val agentsRepository: AgentsRepository) {

    /**
     * Makes a single repository call and maps its result. The when covers ApiError, ApiLoading and
     * ApiSuccess, and returns the first two exactly as received.
     */
    suspend operator fun invoke(
        externalId: String,
        status: String?,
        pageNumber: Int,
        itemsPerPage: Int,
        startDate: List<String>?
    ): ApiResult<TruBrokerAgentClosedDealsResponse> {
        // ClaimedDealsRequest takes the page size before the page number, which is the reverse of
        // this function's parameter order, so the arguments are swapped here on purpose.
        return when (val result: ApiResult<JSONObject> = agentsRepository.fetchAgentClosedDeals(
            ClaimedDealsRequest(
                externalId,
                status,
                itemsPerPage,
                pageNumber,
                startDate
            )
        )) {
            is ApiError -> result
            is ApiLoading -> result
            is ApiSuccess -> {
                val jsonObject = result.data

                // A missing or non-array "data" value gives an empty deal list rather than an
                // error, so a reply that holds only paging info still succeeds.
                val dataArray = jsonObject.optJSONArray("data") ?: JSONArray()
                val closedDeals = mutableListOf<ClosedDeal>()
                for (i in 0 until dataArray.length()) {
                    // Entries that are not JSON objects are skipped, so the deal list can be
                    // shorter than dataArray.length().
                    val closedDealObj = dataArray.optJSONObject(i) ?: continue
                    // Every field uses an opt lookup with a default. A missing id becomes -1, a
                    // missing price becomes 0 and missing strings become empty, while
                    // rejectionReason gets null as its fallback.
                    closedDeals.add(
                        ClosedDeal(
                            id = closedDealObj.optInt("id", -1),
                            transactionId = closedDealObj.optString("transaction_id", ""),
                            price = closedDealObj.optInt("price", 0),
                            status = closedDealObj.optString("status", ""),
                            transactedAt = closedDealObj.optString("transacted_at", ""),
                            rejectionReason = closedDealObj.optString("rejection_reason", null),
                            createdAt = closedDealObj.optString("created_at", ""),
                            updatedAt = closedDealObj.optString("updated_at", ""),
                        )
                    )
                }

                // A missing links object is replaced by an empty one, so first and last come out
                // as empty strings.
                val linksObj = jsonObject.optJSONObject("links") ?: JSONObject()
                // Unlike first and last, prev and next get null as their fallback.
                val links = Links(
                    first = linksObj.optString("first", ""),
                    last = linksObj.optString("last", ""),
                    prev = linksObj.optString("prev", null),
                    next = linksObj.optString("next", null)
                )

                val metaObj = jsonObject.optJSONObject("meta") ?: JSONObject()
                // The meta block carries its own links array, separate from the top-level links.
                // Both meta and that array default to empty when absent.
                val linksArray = metaObj.optJSONArray("links") ?: JSONArray()
                val metaLinks = mutableListOf<Link>()
                for (i in 0 until linksArray.length()) {
                    val linkObj = linksArray.optJSONObject(i) ?: continue
                    metaLinks.add(
                        Link(
                            url = linkObj.optString("url", null),
                            label = linkObj.optString("label", ""),
                            active = linkObj.optBoolean("active", false)
                        )
                    )
                }
                // Every numeric paging field defaults to 0, so a reply with no meta gives
                // currentPage 0 and total 0.
                val meta = Meta(
                    currentPage = metaObj.optInt("current_page", 0),
                    from = metaObj.optInt("from", 0),
                    lastPage = metaObj.optInt("last_page", 0),
                    links = metaLinks,
                    path = metaObj.optString("path", ""),
                    perPage = metaObj.optInt("per_page", 0),
                    to = metaObj.optInt("to", 0),
                    total = metaObj.optInt("total", 0)
                )

                val modelResponse = TruBrokerAgentClosedDealsResponse(
                    data = closedDeals,
                    links = links,
                    meta = meta
                )

                // The parsed model is wrapped with the repository result's statusCode, so callers
                // still see the status of the fetch.
                ApiSuccess(modelResponse, result.statusCode)
            }
        }
    }
}
