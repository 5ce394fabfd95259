/*
 * Builds the JSON request body for each in-app API call as a kotlinx JsonObject, which ApiManager
 * then serializes to text. Optional keys are added only when their source data is present, so
 * absent or empty data leaves the key out instead of sending null or an empty value.
 */
package app.inapp.api

import jsonutils.toJsonElement
import jsonutils.toJsonObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import models.CampaignRequest
import models.InAppMetaRequest
import models.StatsRequest
import models.TestEventsRequest
import nortavan.toJson

internal class RequestBodyBuilder {
    /**
     * With no identifiers, the body is an empty object, {}.
     */
    fun testCampaignRequestBody(campaignRequest: CampaignRequest): JsonObject {
        val jsonObject = buildJsonObject {
            if (campaignRequest.identifiers.isNotEmpty()) {
                put("identifiers", campaignRequest.identifiers)
            }
        }
        return jsonObject
    }

    fun campaignRequestBody(campaignRequest: CampaignRequest): JsonObject {
        val jsonObject = buildJsonObject {
            // The event object is sent only when eventData is non-null, and its attributes are
            // converted through toJsonElement.
            if (campaignRequest.eventData != null) {
                put(
                    "event",
                    buildJsonObject {
                        put("name", campaignRequest.eventData.name)
                        put("time", campaignRequest.eventData.time)
                        put(
                            "attributes",
                            toJsonElement(campaignRequest.eventData.attributes)
                        )
                    }
                )
            }

            if (campaignRequest.identifiers.isNotEmpty()) {
                put("identifiers", campaignRequest.identifiers)
            }

            // query_params is always present, even when every other key is left out.
            put("query_params", toJsonElement(campaignRequest.queryParams.json))

            // A blank screen name such as "  " is treated like null and left out.
            if (!campaignRequest.screenName.isNullOrBlank()) {
                put("screen_name", campaignRequest.screenName)
            }

            // contexts is sent as a JSON array only when the list is non-null and non-empty.
            if (!campaignRequest.contexts.isNullOrEmpty()) {
                put("contexts", buildJsonArray { campaignRequest.contexts.forEach { add(it) } })
            }

            if (campaignRequest.campaignContext != null) {
                put("campaign_context", toJsonElement(campaignRequest.campaignContext.payload))
            }
        }
        return jsonObject
    }

    fun metaRequestBody(requestMeta: InAppMetaRequest): JsonObject {
        val jsonObject = buildJsonObject {
            // query_params and user_session_attributes are always written; test_data and
            // identifiers depend on the request.
            put("query_params", toJsonObject(requestMeta.queryParams.json))

            if (requestMeta.testData != null) {
                put("test_data", requestMeta.testData.toJson())
            }

            put("user_session_attributes", requestMeta.userSessionAttributes)

            if (requestMeta.identifiers.isNotEmpty()) {
                put("identifiers", requestMeta.identifiers)
            }
        }
        return jsonObject
    }

    fun statsRequestBody(request: StatsRequest): JsonObject {
        val jsonObject = buildJsonObject {
            // Both keys are always written. The stats payload comes from request.stats, the same
            // object whose batchId ApiManager sends as a header.
            put("stats", toJsonObject(request.stats.payload))
            put("query_params", toJsonObject(request.queryParams.json))
        }
        return jsonObject
    }

    fun testEventsRequestBody(request: TestEventsRequest): JsonObject {
        val jsonObject = buildJsonObject {

            // Each event entry becomes a top-level key. query_params and meta are written
            // afterwards, so if an event has one of those names, its value is replaced.
            request.events.forEach { (event, jsonValue) ->
                put(event, jsonValue)
            }

            put("query_params", request.queryParamsJson)

            // meta object is a part of the payload. Not passed as a header.
            put("meta", request.meta)
        }
        return jsonObject
    }
}
