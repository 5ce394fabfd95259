/*
 * Decides whether each Test InApp event is stored for one SDK instance, and holds some events in
 * memory until they can be handled. trackNortaVanEvent submits a background SdkTask that calls
 * processNortaVanEvent. That method checks, in order: a session repository exists, u() on the
 * InApp manager, sync data for events that need it, the campaign category and type rules, and r()
 * on the repository. Only then is the event written with addTestEvent. Events held back by the
 * second or third check stay in a synchronized list until processPendingNortaVanEvents drains it
 * and resubmits each one.
 */
package app.nortavan

import app.config.model.SdkInstance
import campaign.SyncData
import inapp.InAppInstanceCache
import inapp.cache.InAppCache
import model.NotificationDateHeaderItem
import model.NortaVanEvent
import task.SdkTask
import utils.getUnixTime
import java.util.Collections

internal class NortaVanEventProcessor(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_9.1.0_NortaVanEventProcessor"

    /**
     * Synchronized because adds happen inside processNortaVanEvent while
     * processPendingNortaVanEvents can run from another thread without the object lock.
     */
    private val nortaVanEventTrackingDataCache =
        Collections.synchronizedList(mutableListOf<NotificationDateHeaderItem>())

    /**
     * These events are judged by campaign category and type, so they are held in the cache instead
     * of dropped while sync data is missing.
     */
    private val metaRequiredEvents = setOf(
        "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
        "SHOW_NUDGE_TRIGGERED",
        "SHOW_SELF_HANDLED_TRIGGERED",
        "SHOW_INAPP_TRIGGERED",
    )

    /**
     * Determines whether a test event should be tracked based on the current
     * campaign type.
     */
    private fun shouldTrackNortaVanEvent(
        data: NotificationDateHeaderItem,
        syncData: SyncData?,
    ): Boolean {
        sdkInstance.logger.log {
            "$tag shouldTrackNortaVanEvent(): Evaluating NortaVan Event : $data"
        }
        val testEventName = data.getEventName()
        val campaignCategory = syncData?.getCampaignCategory()
        val campaignType = syncData?.getCampaign()?.getCampaignType()
        // Example: SHOW_INAPP_TRIGGERED with category general and type FULL_SCREEN passes, and
        // with type NON_INTRUSIVE it fails. An event not listed here, such as DELIVERY_FAILURE,
        // always passes.
        return when (testEventName) {
            "SHOW_INAPP_TRIGGERED" ->
                campaignCategory == "general" &&
                        (campaignType == "POP_UP" ||
                                campaignType == "FULL_SCREEN")

            "SHOW_SELF_HANDLED_TRIGGERED" ->
                campaignCategory == "general" && campaignType == "SELF_HANDLED"

            "SHOW_NUDGE_TRIGGERED" ->
                campaignCategory == "general" && campaignType == "NON_INTRUSIVE"

            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED" ->
                campaignCategory == "smart"

            else -> true
        }
    }

    /**
     * Stores the NortaVan event in the cache.
     */
    private fun storeDataPoint(data: NotificationDateHeaderItem, repository: InAppCache) {
        sdkInstance.logger.log {
            "$tag storeDataPoint() : Track Test InApp Event -  $data"
        }
        // The campaign ID comes from the event's own campaign details, not the repository, and
        // expiryTime is the Unix time at the moment of storing.
        repository.addTestEvent(
            NortaVanEvent(
                eventType = data.getEventName(),
                campaignId = data.getCampaignDetails().getCampaignId(),
                data = data.getAttributes(),
                expiryTime = getUnixTime(),
            )
        )
    }

    /**
     * Submits all pending NortaVan events held in memory for tracking again.
     */
    fun processPendingNortaVanEvents() {
        sdkInstance.logger.log {
            "$tag processPendingNortaVanEvents() : Processing Pending Test InApp Events"
        }
        // Copy and clear happen under the list lock, so an add from another thread is neither lost
        // nor resubmitted twice. Resubmitted events that are still blocked get added back by
        // processNortaVanEvent.
        val pendingTrackingData = synchronized(nortaVanEventTrackingDataCache) {
            val snapshot = nortaVanEventTrackingDataCache.toList()
            // Clear the cache before tracking the events again
            nortaVanEventTrackingDataCache.clear()
            snapshot
        }
        pendingTrackingData.forEach { trackNortaVanEvent(it) }
    }

    /**
     * The object lock serialises concurrent tasks for this instance, but
     * processPendingNortaVanEvents does not take it.
     */
    @Synchronized
    fun processNortaVanEvent(nortaVanEventTrackingData: NotificationDateHeaderItem) {
        try {
            sdkInstance.logger.log {
                "$tag processNortaVanEvent(): Trying to Track Test InApp Event: $nortaVanEventTrackingData"
            }
            val inAppInstance = InAppInstanceCache.getInAppManager(sdkInstance)
            val metaSyncHandler = InAppInstanceCache.getMetaSyncHandler(sdkInstance)
            // Without a session repository the event is dropped, not cached.
            if (metaSyncHandler.getRepository() == null) {
                sdkInstance.logger.log {
                    "$tag processNortaVanEvent(): Test InApp Session Not found, returning"
                }
                return
            }

            if (inAppInstance.u()) {
                sdkInstance.logger.log {
                    "$tag processNortaVanEvent(): Session Termination in Progress, Adding Event to Cache"
                }
                nortaVanEventTrackingDataCache.add(nortaVanEventTrackingData)
                return
            }

            val syncData = metaSyncHandler.getSyncData()
            // Only events in metaRequiredEvents wait for sync data. Other events reach
            // shouldTrackNortaVanEvent with null syncData and pass only through its else branch.
            if (syncData == null && metaRequiredEvents.contains(nortaVanEventTrackingData.getEventName())) {
                sdkInstance.logger.log {
                    "$tag processNortaVanEvent(): NortaVanCampaign Meta Not found, adding it to cache"
                }
                nortaVanEventTrackingDataCache.add(nortaVanEventTrackingData)
                return
            }

            if (!shouldTrackNortaVanEvent(nortaVanEventTrackingData, syncData)) {
                sdkInstance.logger.log {
                    "$tag processNortaVanEvent(): NortaVanEvent cannot be tracked for campaign type"
                }
                return
            }

            if (inAppInstance.r(metaSyncHandler.getRepository())) {
                sdkInstance.logger.log {
                    "$tag processNortaVanEvent(): NortaVan Session is Expired, Returning. "
                }
                return
            }

            storeDataPoint(nortaVanEventTrackingData, metaSyncHandler)

            sdkInstance.logger.log {
                "$tag processNortaVanEvent(): Test InApp Event Successfully Tracked, $nortaVanEventTrackingData "
            }

        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag trackNortaVanEvent(): "
            }
        }
    }


    /**
     * Submits a task to track a Test InApp event when required.
     */
    fun trackNortaVanEvent(nortaVanEventTrackingData: NotificationDateHeaderItem) {
        sdkInstance.logger.log {
            "$tag trackNortaVanEvent() : Track test InApp event if required"
        }
        sdkInstance.getTaskHandler().submit(
            SdkTask(
                job = "TEST_IN_APP_EVENT_PROCESS_JOB", executeOnCaller = false,
                task = { processNortaVanEvent(nortaVanEventTrackingData) })
        )
    }
}
