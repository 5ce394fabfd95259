/*
 * Reads inbox messages and records clicks for one SDK instance through the controller cached by
 * InboxControllerProvider. Fetch results always carry the instance's account meta, even when
 * reading fails. A click marks the message through the controller, then sends a
 * NOTIFICATION_CLICKED_MOE event. Its attributes combine the campaign id, the source, optional
 * campaign attributes from the payload, and the group and collapse keys.
 */
package app.inbox.core

import analytics.AnalyticsHelper
import android.content.Context
import app.config.model.SdkInstance
import attributes.Attributes
import coreutils.getAccountMeta
import model.InboxMessage
import model.InboxMessagesResult
import org.json.JSONObject

internal class InboxProcessor {

    private val logTag = "InboxCore_4.1.0_InboxProcessor"

    fun fetchMessages(context: Context, sdkInstance: SdkInstance, tag: String = ""): InboxMessagesResult {
        try {
            sdkInstance.logger.log { "$tag fetchMessages():" }
            // A blank tag, including the default empty one, returns every message; otherwise only
            // the messages for that tag are returned.
            return if (tag.isBlank()) {
                InboxMessagesResult(
                    getAccountMeta(sdkInstance),
                    InboxControllerProvider.getController(context, sdkInstance).getAllMessages()
                )
            } else {
                return InboxMessagesResult(
                    getAccountMeta(sdkInstance),
                    InboxControllerProvider.getController(context, sdkInstance).getMessages(tag)
                )
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag fetchMessages() : " }
        }
        // Reached only after an exception, so callers get an empty list instead of an error.
        return InboxMessagesResult(getAccountMeta(sdkInstance), emptyList())
    }

    fun trackMessageClicked(context: Context, sdkInstance: SdkInstance, inboxMessage: InboxMessage) {
        try {
            sdkInstance.logger.log { "$logTag trackMessageClicked(): $inboxMessage" }
            // Messages without a stored id are not tracked.
            if (inboxMessage.id == -1L) return
            val controller = InboxControllerProvider.getController(context, sdkInstance)
            controller.trackMessageClicked(inboxMessage)
            val attributes = Attributes()
            attributes.putAny("gcm_campaign_id", inboxMessage.campaignId)
            attributes.putAny("source", "inbox")

            // optString gives an empty string for a missing key, which the blank check skips. Text
            // that is not valid JSON makes JSONObject throw; the outer catch logs it and no event
            // is sent, although the controller has already recorded the click.
            inboxMessage.payload.optString("moe_cid_attr")?.let {
                if (!it.isNullOrBlank()) {
                    val json = JSONObject(it)
                    if (json.length() > 0) {
                        json.keys().forEach { key -> attributes.putAny(key, json.get(key)) }
                    }
                }
            }

            inboxMessage.groupKey?.let { attributes.putAny("group_key", it) }
            inboxMessage.collapseKey?.let { attributes.putAny("collapse_key", it) }
            AnalyticsHelper.trackEvent(
                context,
                "NOTIFICATION_CLICKED_MOE",
                attributes,
                sdkInstance.instanceMeta.instanceName
            )

        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag trackMessageClicked() : " }
        }
    }

}
