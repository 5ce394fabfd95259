/*
 * Moves test in-app events from an in-memory cache into stored data points, groups those points
 * into batches that also carry the current campaign path, and uploads the batches.
 * writeEventsToStorage feeds createAndSaveBatches, which drains data points 100 at a time into
 * batches. syncData then sends stored batches 100 at a time and deletes each one that did not
 * fail. Batching and syncing share one lock, and lastSyncedCampaignPath lets a round with no
 * events still write a batch when the campaign path changes. syncAndTerminateSession raises an
 * in-progress flag so that batchAndSyncData returns early while termination runs.
 */
package app.nortavan

import android.content.Context
import model.NetworkResultFailure
import app.config.model.SdkInstance
import session.SessionTerminationMeta
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import campaign.CampaignSourceType
import meta.CampaignPathData
import evaluation.CampaignFetcher
import entity.Batch
import entity.DataPoint
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import repository.TestInAppMetaParser
import inapp.InAppInstanceCache
import inapp.NortaVanPayloadBuilder
import inapp.CacheUtils
import utils.SdkUtils
import utils.AppInfoUtils
import org.json.JSONObject
import converter.RequestBodyParser

internal class NortaVanHelper(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_9.1.0_NortaVanHelper"

    /**
     * Monitor held by both createAndSaveBatches and syncData, so batching and uploading on this
     * instance never interleave; writeEventsToStorage only runs under it when called from
     * createAndSaveBatches.
     */
    private val lock = Any()

    /**
     * Campaign path put in the most recent batch built by this instance. It is kept in memory only
     * and starts as null, so the first non-null path counts as a change.
     */
    private var lastSyncedCampaignPath: JsonObject? = null

    /**
     * Syncs the pending test InApp data and terminates the test InApp session
     * @param context Context
     * @param sessionTerminationMeta Session Termination Meta
     */
    fun syncAndTerminateSession(context: Context, sessionTerminationMeta: SessionTerminationMeta) {
        try {
            sdkInstance.logger.print { "$tag syncAndTerminateSession(): Sync And Terminate NortaVan Session" }
            NortaVanEventHelper.trackSessionTerminationEvent(
                sdkInstance,
                sessionTerminationMeta.sessionId()
            )
            // Raised before batching so that batchAndSyncData calls made during termination return
            // early instead of batching the same data points a second time.
            InAppInstanceCache.getInAppManager(sdkInstance).setSessionInProgress(true)
            createAndSaveBatches(context)
            syncData(context)
            val controller = InAppInstanceCache.getSyncController(context, sdkInstance)
            val inAppManager = InAppInstanceCache.getInAppManager(sdkInstance)
            // The session ends after syncData returns; its Boolean result is not checked, so
            // termination goes ahead even when an upload failed.
            inAppManager.terminateSession()
            val syncMeta = controller.getSyncMeta()
            sdkInstance.logger.print { "$tag syncAndTerminateSession() : Test InApp Session Terminated for ${syncMeta?.campaignId}" }
            inAppManager.updateSessionState(context)
        } catch (t: Throwable) {
            sdkInstance.logger.print(1, t) { "$tag syncAndTerminateSession(): " }
        } finally {
            // The finally block runs after success and after any throwable, so the flag is always
            // cleared and onSessionTerminated is always notified.
            InAppInstanceCache.getInAppManager(sdkInstance).setSessionInProgress(false)
            InAppInstanceCache.getInAppManager(sdkInstance)
                .onSessionTerminated(context, sessionTerminationMeta)
        }
    }

    /**
     * This function is called to batch and sync test InApp data
     * @param context Context
     */
    fun batchAndSyncData(context: Context) {
        try {
            sdkInstance.logger.print { "$tag batchAndSyncData(): Batch and Sync Test InApp Data" }
            // Termination does its own batching and syncing, so this call steps aside while that
            // flag is set.
            if (InAppInstanceCache.getInAppManager(sdkInstance).isSessionInProgress()) {
                sdkInstance.logger.print { "$tag writeEventsToStorage() : NortaVan Session Termination in Progress,Returning" }
                return
            }
            createAndSaveBatches(context)
            syncData(context)
        } catch (t: Throwable) {
            sdkInstance.logger.print(1, t) { "$tag batchAndSyncData(): " }
        }
    }

    /**
     * True only when a current path exists and differs from the last one. Example: a null current
     * path gives false; current {a:1} with a null last path gives true; two equal objects give
     * false.
     */
    private fun hasCampaignPathChanged(
        lastSyncedCampaignPath: JsonObject?,
        currentCampaignPath: JsonObject?
    ): Boolean {
        sdkInstance.logger.print { "hasCampaignPathChanged() : CurrentCampaignPath: $currentCampaignPath" }
        if (currentCampaignPath == null) {
            return false
        }
        if (lastSyncedCampaignPath == null) {
            sdkInstance.logger.print { "hasCampaignPathChanged() : lastSyncedCampaignPath is Null" }
            return true
        }
        return !CacheUtils.areJsonEquals(currentCampaignPath, lastSyncedCampaignPath)
    }

    /**
     * This function is called to create the batches for sync
     * This is called on the batchAndSyncData() function
     * All the events are written on the storage and batched
     * @param context Context
     */
    fun createAndSaveBatches(context: Context) {
        synchronized(lock) {
            try {
                // Without stored account meta there is nothing to batch, and cached events are not
                // written either.
                if (!CacheUtils.nortaVanAccountMetaExists(context, sdkInstance)) {
                    return
                }
                sdkInstance.logger.print { "$tag createAndSaveBatches() : Create batches for NortaVan Data" }
                val controller = InAppInstanceCache.getSyncController(context, sdkInstance)
                val syncMetaData = controller.getSyncMeta()
                if (syncMetaData == null) {
                    sdkInstance.logger.print { "createAndSaveBatches() : Test InApp Meta is Null" }
                    return
                }
                // Pending cached events become data points first so they are included in this
                // round's batches.
                writeEventsToStorage(context)

                // Each pass takes up to 100 data points and turns them into one batch, then saves
                // it and deletes those points. Example: 250 points give batches of 100, 100 and
                // 50; a fourth pass finds no points and stops unless the fetched path differs from
                // the one just batched. A failed save or delete also ends the loop.
                while (true) {
                    val eventsList: List<DataPoint> = controller.getDataPoints(100)
                    val campaignPayload: JSONObject? =
                        fetchCampaignData(context, syncMetaData.campaignId)
                    val campaignPath: JsonObject? = campaignPayload?.let {
                        RequestBodyParser.toJsonObject(campaignPayload)
                    }
                    if (eventsList.isEmpty()) {
                        // With no events, a batch is still written when the path changed, so a
                        // path-only update reaches the server.
                        if (!hasCampaignPathChanged(lastSyncedCampaignPath, campaignPath)) {
                            sdkInstance.logger.print { "createAndSaveBatches() : No events and campaign path not changed, returning" }
                            break
                        } else {
                            sdkInstance.logger.print { "createAndSaveBatches() : No events but campaign path changed, create batch" }
                        }
                    }

                    val batchPayload = NortaVanPayloadBuilder.testBatchPayload(
                        CampaignPathData(
                            syncMetaData.campaignId, syncMetaData.campaignAttributes,
                            eventsList.map { (TestInAppMetaParser().parseEvent(JSONObject(it.eventData))) },
                            campaignPath
                        )
                    )
                    // Stored so that a later pass with no events only writes a batch again if the
                    // path differs from this one.
                    lastSyncedCampaignPath = campaignPath
                    sdkInstance.logger.print{"createAndSaveBatches() : Updated Last Synced Campaign Path: $lastSyncedCampaignPath"}
                    // A return value of -1L from saveBatch marks a failed write and ends batching
                    // for this call.
                    if (controller.saveBatch(
                            Batch(
                                id = -1L,
                                batchData = batchPayload,
                                time = SdkUtils.currentMillis()
                            )
                        ) == -1L
                    ) {
                        sdkInstance.logger.print(1) { "$tag createAndSaveBatches() : Error writing batch" }
                        break
                    }
                    // Points are deleted only after their batch is saved, so a failed save leaves
                    // them to be batched on a later call.
                    if (controller.deleteDataPoints(eventsList) == -1L) {
                        sdkInstance.logger.print(1) { "$tag createAndSaveBatches() : Error deleting data points" }
                        break
                    }
                }
            } catch (t: Throwable) {
                sdkInstance.logger.print(1, t) { "$tag createAndSaveBatches() : " }
            }
        }
    }

    /**
     * This function is called to sync the batches to the server
     * This is called on the batchAndSyncData() function
     * All the batches are synced to the server
     * @param context Context
     */
    fun syncData(context: Context): Boolean {
        synchronized(lock) {
            try {
                if (CacheUtils.nortaVanAccountMetaExists(context, sdkInstance)) {
                    sdkInstance.logger.print { "$tag syncData() : Sync NortaVan Data" }
                    val controller = InAppInstanceCache.getSyncController(context, sdkInstance)
                    while (true) {
                        // Up to 100 batches per query; the outer loop queries again until nothing
                        // is left.
                        val batches = controller.getBatches(100)
                        if (batches.isEmpty()) {
                            sdkInstance.logger.print { "$tag syncData() : Nothing found to send." }
                            break
                        }
                        for (batch in batches) {
                            sdkInstance.logger.print { "$tag syncData() : Syncing batch, batch-id: ${batch.id}" }
                            // Each request gets a freshly built payload, so request_time shows
                            // when that batch was sent.
                            val responseResult = controller.syncBatch(
                                context,
                                batch.id,
                                batch.batchData,
                                buildSyncPayload()
                            )
                            // The first failure ends the whole sync. The failed batch and any
                            // after it stay stored for the next call, while batches already sent
                            // in this call are gone.
                            if (responseResult is NetworkResultFailure) {
                                sdkInstance.logger.print(1) { "$tag syncData() : Batch Syncing Failed, returning" }
                                return false
                            }
                            // Removed only after a result that is not a failure.
                            controller.deleteBatch(batch)
                        }
                    }
                } else {
                    // No account meta means nothing is sent and the result is false.
                    return false
                }
            } catch (e: Throwable) {
                // A disabled-request exception is logged without its stack trace; any throwable
                // makes the call return false.
                if (e is NetworkRequestDisabledException) {
                    sdkInstance.logger.print(1) { "$tag syncData() : Account or SDK Disabled." }
                } else {
                    sdkInstance.logger.print(1, e) { "$tag syncData() : " }
                }
                return false
            }
            // True when every batch found was sent and deleted, including when none were stored.
            return true
        }
    }

    /**
     * This function is called to write the events to storage
     * This is called on the createAndSaveBatches() function
     * @param context Context
     */
    fun writeEventsToStorage(context: Context) {
        try {
            sdkInstance.logger.print { "$tag writeEventsToStorage() : Writing Events to Storage" }
            val cache = InAppInstanceCache.getMetaSyncHandler(sdkInstance)
            val syncMeta = cache.getSyncMeta()
            if (syncMeta != null) {
                val campaignId = syncMeta.campaignId
                // With no campaign id the method returns before clearing the cache, so the events
                // stay pending.
                if (campaignId == null) {
                    return
                }
                val controller = InAppInstanceCache.getSyncController(context, sdkInstance)
                // A copy is taken before the cache is cleared, so the loop reads a fixed list.
                // Events added after the clear wait for the next call.
                val events = cache.nortaVanEvents.toMutableList()
                cache.clearTestEvents()
                for (event in events) {
                    // The event's time text is parsed into the time stored with the data point.
                    val time = AppInfoUtils.parseTime(event.time)
                    val payload = NortaVanPayloadBuilder.testEventPayload(event)
                    controller.saveDataPoint(
                        DataPoint(
                            id = -1L,
                            campaignId = campaignId,
                            time = time,
                            eventData = payload.toString()
                        )
                    )
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.print(1, t) { "$tag writeEventsToStorage(): " }
        }
    }

    /**
     * This function is called to fetch the campaign data
     * This is called on the createAndSaveBatches() function
     * @param context Context
     * @param campaignId Campaign Id
     */
    private fun fetchCampaignData(context: Context, campaignId: String): JSONObject? {
        // Looks up the campaign as an in-app source. A null result becomes a null campaign path in
        // createAndSaveBatches.
        return CampaignFetcher.fetch(
            context = context,
            sdkInstance = sdkInstance,
            campaignSourceType = CampaignSourceType.IN_APP,
            campaignIdentifier = campaignId
        )
    }

    /**
     * This function is called to build the sync payload
     * This is called on the syncData() function
     * @return JsonObject
     */
    private fun buildSyncPayload(): JsonObject {
        // The sync payload holds the app state and the current time under the appState and
        // request_time keys.
        return buildJsonObject {
            put("appState", JsonPrimitive(SdkUtils.getAppState()))
            put("request_time", JsonPrimitive(AppInfoUtils.currentTime()))
        }
    }
}
