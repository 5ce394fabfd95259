/*
 * Builds Test InApp tracking events and hands them to the push handler of each SDK instance, taken
 * from InAppInstanceCache. Each event is a NotificationDateHeaderItem with an event name, optional
 * EventAttributes and the instance data from getEventData. Most trackers log and then pass the
 * event to sendNortaVanEvent, which calls the push handler's trackNortaVanEvent. The two
 * evaluation callbacks instead call processNortaVanEvent directly and then sync the storage
 * handler. Campaign-scoped trackers first read the meta sync handler's repository, and drop the
 * event when there is no repository or when its campaign ID differs from the one given.
 */
package app.nortavan

import android.content.Context
import app.compliance.SdkInstanceManager
import app.config.model.SdkInstance
import event.SdkEvent
import executor.SdkExecutor
import inapp.InAppInstanceCache
import inapp.getEventData
import logger.Logger2
import model.EventAttributes
import model.NotificationDateHeaderItem
import position.InAppPosition
import session.AgentProfileViewModel

/**
 * Helper class that builds Test InApp tracking events and hands them over
 * for processing.
 */
internal object NortaVanEventHelper {

    /**
     * Tracks the activity launch event for Test InApp Campaign.
     */
    private fun trackActivityLaunNortaVanEvent(context: Context) {
        try {
            // Loops over every instance from SdkInstanceManager inside one try block. A throwable
            // from any instance ends the loop, so later instances are not tracked on that call.
            SdkInstanceManager.getInstances().values.forEach { instance ->
                val inAppManager = InAppInstanceCache.getInAppManager(instance)
                // When t() on the InApp manager returns false, the repository is refreshed from a
                // sync controller built with this context. This happens before the launch event is
                // built.
                if (!inAppManager.t()) {
                    instance.logger.log {
                        "InApp_9.1.0_NortaVanEventHelper trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache"
                    }
                    val controller = InAppInstanceCache.getSyncController(context, instance)
                    InAppInstanceCache.getMetaSyncHandler(instance).updateRepository(controller)
                }

                instance.logger.log {
                    "InApp_9.1.0_NortaVanEventHelper trackActivityLaunchEvent(): Activity Launched"
                }

                // Track Activity Launch event
                val nortaVanEvent = NotificationDateHeaderItem(
                    "ACTIVITY_LAUNCHED", data = getEventData(instance),
                )
                // Unlike the trigger callbacks, this goes through trackNortaVanEvent rather than
                // processing inline, so the event is handled later as a separate task.
                sendNortaVanEvent(instance, nortaVanEvent)
            }
        } catch (e: Throwable) {
            // Any throwable from the loop is caught here and logged with Logger2 at level 1, so
            // the executor task does not end with an exception.
            Logger2.print(1, e) {
                "InApp_9.1.0_NortaVanEventHelper trackActivityLaunchEvent():"
            }
        }
    }


    /**
     * Only checks whether the current campaign ID is a key in campaigns; the SdkEvent value is not
     * read. When the key is found, it records TRIGGER_TEST_INAPP_EVENT_TRIGGERED with empty
     * attributes and then syncs storage. For example, campaigns {"c1": e} with repository campaign
     * "c1" tracks the event, while repository campaign "c2" does nothing. A missing repository or
     * campaign ID returns without logging.
     */
    fun onCampaignEvaluationSuccess(
        sdkInstance: SdkInstance,
        campaigns: Map<String, SdkEvent>,
        context: Context,
    ) {
        try {
            val repository = InAppInstanceCache.getMetaSyncHandler(sdkInstance).getRepository()
                ?: return
            val campaignId = repository.getCampaignId() ?: return

            // Check whether trigger event is available for the campaign, If not return
            val triggerEventsHaveCampaignTypeKey = campaigns.containsKey(campaignId)
            if (triggerEventsHaveCampaignTypeKey) {
                val nortaVanEvent = NotificationDateHeaderItem(
                    "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
                    EventAttributes(), getEventData(sdkInstance)
                )
                // processNortaVanEvent runs on this thread rather than through a submitted task,
                // so it has returned before sync(context) is called.
                InAppInstanceCache.getPushHandler(sdkInstance).processNortaVanEvent(nortaVanEvent)
                InAppInstanceCache.getStorageHandler(sdkInstance).sync(context)

            }
        } catch (e: Throwable) {
            sdkInstance.logger.log {
                "InApp_9.1.0_NortaVanEventHelper onCampaignEvaluationSuccess(): "
            }
        }
    }

    /**
     * Records TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL for the current campaign's trigger
     * event, then syncs storage. The event carries the trigger event's name as trigger_event and
     * its attributes as event_attributes. A missing repository or campaign ID returns silently,
     * and a campaign with no entry in campaigns only logs.
     */
    fun onTriggerEvaluationFailed(
        sdkInstance: SdkInstance,
        campaigns: Map<String, SdkEvent>,
        context: Context,
    ) {
        try {
            val repository = InAppInstanceCache.getMetaSyncHandler(sdkInstance).getRepository()
                ?: return
            val campaignId = repository.getCampaignId() ?: return

            // Check whether trigger event is available for the campaign, If not return
            val sdkEvent = campaigns[campaignId]
            if (sdkEvent == null) {
                sdkInstance.logger.log { "InApp_9.1.0_NortaVanEventHelper onTriggerEvaluationFailed(): " }
                return
            }

            // Track NortaVan event with the trigger event's name and attributes
            val eventAttributes = EventAttributes().apply {
                addString("trigger_event", sdkEvent.getEventName())
                addMap("event_attributes", sdkEvent.getAttributes())
            }
            val nortaVanEvent = NotificationDateHeaderItem(
                "TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL",
                eventAttributes, getEventData(sdkInstance),
            )
            // As in onCampaignEvaluationSuccess, the event is processed on this thread before the
            // storage sync.
            InAppInstanceCache.getPushHandler(sdkInstance).processNortaVanEvent(nortaVanEvent)
            InAppInstanceCache.getStorageHandler(sdkInstance).sync(context)
        } catch (e: Throwable) {
            sdkInstance.logger.log {
                "InApp_9.1.0_NortaVanEventHelper onTriggerEvaluationFailed(): "
            }
        }
    }

    /**
     * Tracks the activity launch event for all SDK instances on a background executor.
     */
    fun trackActivityLaunchEventAsync(context: Context) {
        // Returns at once. The work for all instances runs later on the shared SdkExecutor, and
        // the context is held until then.
        SdkExecutor.getExecutor().execute { trackActivityLaunNortaVanEvent(context) }
    }

    /**
     * Tracks the DELIVERY_FAILURE event if the campaign ID matches the
     * current Test InApp session.
     */
    fun trackDeliveryFunnelError(sdkInstance: SdkInstance, reason: String, campaignId: String?) {
        val repository = InAppInstanceCache.getMetaSyncHandler(sdkInstance).getRepository() ?: return
        // A null campaignId passes this check only when the repository's campaign ID is also null.
        // With repository "c1" and campaignId null, the method returns.
        if (repository.getCampaignId() != campaignId) {
            return
        }
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:$campaignId ,Reason: $reason"
        }
        val eventAttributes = EventAttributes().apply {
            // The reason text is sent unchanged under the reason key.
            addString("reason", reason)
        }
        val nortaVanEvent = NotificationDateHeaderItem(
            "DELIVERY_FAILURE", eventAttributes,
            getEventData(sdkInstance)
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Tracks the TEST_INAPP_SHOWN event if the campaign ID matches the
     * current Test InApp session.
     */
    fun trackInAppShownEvent(sdkInstance: SdkInstance, campaignId: String) {
        val repository = InAppInstanceCache.getMetaSyncHandler(sdkInstance).getRepository() ?: return
        // Same session check as trackDeliveryFunnelError: no repository, or a different campaign
        // ID, drops the event without logging.
        if (repository.getCampaignId() != campaignId) {
            return
        }
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackInAppShownEvent(): Track InApp Shown Event - $campaignId"
        }
        val nortaVanEvent = NotificationDateHeaderItem(
            "TEST_INAPP_SHOWN",
            data = getEventData(sdkInstance),
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Tracks user session changed event
     */
    fun trackSessionChangedEvent(sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackSessionChangedEvent(): "
        }
        // No repository or campaign ID check is made before this event is sent.
        val nortaVanEvent = NotificationDateHeaderItem(
            "MOE_USER_SESSION_CHANGED", data = getEventData(sdkInstance),
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Tracks the session termination event with its reason.
     */
    fun trackSessionTerminationEvent(
        sdkInstance: SdkInstance,
        sessionTerminationType: AgentProfileViewModel,
    ) {
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackSessionTerminationEvent(): Session Termination Reason $sessionTerminationType"
        }
        val eventAttributes = EventAttributes().apply {
            // The value's name is lowercased, so a name such as ABC_DEF is sent as abc_def.
            addString("reason", sessionTerminationType.name.lowercase())
        }
        val nortaVanEvent = NotificationDateHeaderItem(
            "TEST_INAPP_SESSION_TERMINATED", eventAttributes,
            getEventData(sdkInstance)
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Tracks that showing an InApp was triggered.
     */
    fun trackShowInAppCalledEvent(sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackShowInAppCalledEvent(): "
        }
        val nortaVanEvent = NotificationDateHeaderItem(
            "SHOW_INAPP_TRIGGERED", data = getEventData(sdkInstance)
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Records SHOW_NUDGE_TRIGGERED with the position's name under the position key. Unlike the
     * session termination reason, this name is not lowercased.
     */
    fun trackShowNudgeEvent(sdkInstance: SdkInstance, inAppPosition: InAppPosition) {
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackShowNudgeEvent(): $inAppPosition"
        }
        val eventAttributes = EventAttributes().apply {
            addString("position", inAppPosition.name)
        }
        val nortaVanEvent = NotificationDateHeaderItem(
            "SHOW_NUDGE_TRIGGERED", eventAttributes, getEventData(
                sdkInstance
            )
        )
        sendNortaVanEvent(sdkInstance, nortaVanEvent)
    }

    /**
     * Submits the given Test InApp event for tracking.
     */
    fun sendNortaVanEvent(
        sdkInstance: SdkInstance,
        nortaVanEventTrackingData: NotificationDateHeaderItem,
    ) {
        sdkInstance.logger.log {
            "InApp_9.1.0_NortaVanEventHelper trackNortaVanEvent(): $nortaVanEventTrackingData"
        }
        // Only the push handler's trackNortaVanEvent is called here; no campaign or session check
        // is made at this point.
        InAppInstanceCache.getPushHandler(sdkInstance).trackNortaVanEvent(nortaVanEventTrackingData)
    }
}
