/*
 * Turns in-app model objects into kotlinx.serialization JSON objects. A batch payload nests one
 * event object per NortaVanEvent, and each event nests its state object, so a batch converts its
 * whole event tree in list order.
 */
package inapp

import json.JsonHelper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import model.CacheRepository
import model.NortaVanBatch
import model.NortaVanEvent
import model.NortaVanState

internal fun testMetaSyncPayload(meta: CacheRepository) : JsonObject {
    return buildJsonObject {
        put("campaignId", JsonPrimitive(meta.campaignId))
        // cidAttr goes in unwrapped, unlike the other fields, because put takes it as an existing
        // JSON element.
        put("moe_cid_attr", meta.cidAttr)
        put("test_inapp_version", JsonPrimitive(meta.inAppVersion))
        put("session_start_time", JsonPrimitive(meta.sessionStartTime))
    }
}

internal fun testBatchPayload(nortaVanBatch: NortaVanBatch) : JsonObject {
    return buildJsonObject {
        put("campaignId", JsonPrimitive(nortaVanBatch.campaignId))
        put("moe_cid_attr", nortaVanBatch.cidAttr)
        put("events", buildEventsArray(nortaVanBatch.events))
        // The campaign path key is written only when campaignPath is non-null, so readers must
        // allow it to be absent.
        nortaVanBatch.campaignPath?.let { put("campaign_path_android", it) }
    }
}

internal fun testStatePayload(currentState: NortaVanState) : JsonObject {
    return buildJsonObject {
        put("screenName", JsonPrimitive(currentState.screenName))
        val stack = mutableListOf<JsonPrimitive>()
        // Context entries keep their order; an empty context gives an empty array.
        currentState.context.forEach { stack.add(JsonPrimitive(it)) }
        put("context",  JsonArray(stack))
    }
}

internal fun testMetaPayload(nortaVanMeta: CacheRepository) : JsonObject {
    return buildJsonObject {
        // Wraps values with JsonHelper.toJsonValue rather than JsonPrimitive, and uses different
        // keys than testMetaSyncPayload for the same fields.
        put("test_cid", JsonHelper.toJsonValue(nortaVanMeta.campaignId))
        put("test_inapp_version", JsonHelper.toJsonValue(nortaVanMeta.inAppVersion))
    }
}

internal fun testEventPayload(nortaVanEvent: NortaVanEvent) : JsonObject {
    return buildJsonObject {
        put("name", JsonPrimitive(nortaVanEvent.name))
        put("currentState", testStatePayload(nortaVanEvent.currentState))
        put("timestamp", JsonPrimitive(nortaVanEvent.timestamp))
        put("attributes", JsonHelper.toJsonValue(nortaVanEvent.attributes))
    }
}

private fun buildEventsArray(nortaVanEvents: List<NortaVanEvent>) : JsonArray {
    return buildJsonArray {
        nortaVanEvents.forEach {
            add(testEventPayload(it))
        }
    }
}
