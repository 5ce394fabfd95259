/*
 * Decides when in-app meta must be uploaded and synced with the server for one SdkInstance, and
 * tracks whether that sync succeeded. syncMeta is the entry point and runs under lock. An
 * IMMEDIATE call with an event syncs only if the event's uid or identities differ from the cached
 * ones, and queues the event if a sync is in progress. Every other call syncs only when
 * isServerSyncRequired says so, after refreshing the cached identities. syncMetaWithIdentifiers
 * does the upload and flag updates, then always hands the next queued event to triggerPendingSync.
 */
package inapp

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import app.compliance.CoreFacade
import app.config.model.SdkInstance
import event.NotificationEvent
import json.JsonHelper
import kotlinx.serialization.json.JsonObject
import model.CacheRepository
import model.NortaVanEventData
import payload.NonEmptyBreadcrumbFilter
import request.RequestBodyFactory
import app.nortavan.NortaVanEventHelper
import utils.AppInfoUtils
import utils.SdkUtils

class MetaSyncManager(private val sdkInstance: SdkInstance) {
    private val tag = "InApp_9.1.0_MetaSyncManager"
    private val lock = Any()
    /**
     * syncInProgress is true only while syncMetaWithIdentifiers runs; syncCompleted and
     * syncSuccessful together feed isMetaSynced.
     */
    private var syncInProgress = false
    private var syncSuccessful = false
    private var syncCompleted = false
    private val pendingImmediateSyncs = ArrayList<NotificationEvent>()
    /**
     * Hold the identities last read by fetchUserIdentitiesAndSyncMeta; IMMEDIATE events are
     * compared against them.
     */
    private var uid: String? = null
    private var userIdentities: Map<String, Any>? = emptyMap()
    /**
     * Meta read just before the last successful upload; a different current meta forces a new
     * server sync.
     */
    private var lastSyncedMeta: CacheRepository? = null

    private fun triggerPendingSync(
        context: Context,
        syncType: NonEmptyBreadcrumbFilter,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log {
                "$tag triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
            }

            // Events are replayed first in, first out. Each replay's finally calls back here, so
            // the queue drains recursively; only when it is empty are syncInProgress cleared and
            // syncCompleted set.
            if (pendingImmediateSyncs.isNotEmpty()) {
                syncMeta(context, syncType, pendingImmediateSyncs.removeAt(0), onMetaSyncSuccess, onMetaSyncFailed)
            } else {
                syncInProgress = false
                syncCompleted = true
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag triggerPendingSync(): " }
        }
    }

    fun isMetaSynced(): Boolean {
        return syncCompleted && syncSuccessful
    }

    fun isServerSyncRequired(
        lastSyncTime: Long,
        currentTime: Long,
        syncInterval: Long,
        isSynced: Boolean,
        meta: CacheRepository?,
    ): Boolean {
        sdkInstance.logger.log(4) { "$tag isServerSyncRequired(): " }

        // Example: lastSyncTime 1000, syncInterval 900 and currentTime 2000 give 1900 < 2000, so a
        // sync is required even when synced with unchanged meta; at currentTime 1900 it is not.
        return (!isSynced || lastSyncTime + syncInterval < currentTime || lastSyncedMeta != meta)
    }

    fun resetMetaSyncStatus() {
        sdkInstance.logger.log { "$tag resetMetaSyncStatus() : Reset InApp Meta sync status" }

        // syncInProgress, lastSyncedMeta and the pending queue are left as they are.
        syncCompleted = false
        syncSuccessful = false
        uid = null
        userIdentities = null
    }

    fun haveIdentitiesChanged(uid: String?, userIdentities: Map<String, Any>?, event: NotificationEvent?): Boolean {
        val eventUserIdentities = event?.data?.getMap("identities")
        val eventUid = event?.data?.getString("uid")

        // A null event gives null for both values, so after resetMetaSyncStatus it counts as
        // unchanged, while against the initial emptyMap identities it counts as changed.
        return eventUid != uid || eventUserIdentities != userIdentities
    }

    fun syncMeta(
        context: Context,
        syncType: NonEmptyBreadcrumbFilter,
        event: NotificationEvent?,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        synchronized(lock) {
            sdkInstance.logger.log { "$tag syncMeta() : $event, syncType: $syncType" }
            // An IMMEDIATE call with a null event falls through to the interval-based branch
            // below.
            if (syncType == NonEmptyBreadcrumbFilter.IMMEDIATE && event != null) {
                if (syncInProgress) {
                    sdkInstance.logger.log(4) {
                        "$tag syncMeta(): Sync already in progress, adding to pendingImmediateSyncs"
                    }

                    pendingImmediateSyncs.add(event)

                    sdkInstance.logger.log(4) {
                        "$tag syncMeta(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
                    }

                    return
                }

                // Unchanged identities skip the network call but still go through
                // triggerPendingSync, so queued events are processed and the completion flags are
                // set.
                if (!haveIdentitiesChanged(uid, userIdentities, event)) {
                    sdkInstance.logger.log(4) {
                        "$tag syncMeta(): user identifiers are unchanged, cancelling sync with $syncType"
                    }

                    triggerPendingSync(context, syncType, onMetaSyncSuccess, onMetaSyncFailed)
                } else {
                    // The body comes from the event; the cached uid and userIdentities are not
                    // updated from it.
                    syncMetaWithIdentifiers(
                        context,
                        RequestBodyFactory.buildSyncBody(event),
                        onMetaSyncSuccess,
                        onMetaSyncFailed
                    )
                }
            } else {
                sdkInstance.logger.log { "$tag syncMeta() : will try syncing meta" }
                val cacheController = InAppInstanceCache.getSyncController(context, sdkInstance)
                val meta = cacheController.getCurrentMeta()
                if (isServerSyncRequired(cacheController.getLastUploadTime(), AppInfoUtils.getCurrentTimeSeconds(),
                        cacheController.getSyncInterval(), isMetaSynced(), meta)) {
                    // isMetaSynced() is passed as isSynced, so a failed or reset sync forces a new
                    // one whatever the interval.
                    fetchUserIdentitiesAndSyncMeta(context, onMetaSyncSuccess, onMetaSyncFailed)
                }
            }
        }
    }

    private fun fetchUserIdentitiesAndSyncMeta(
        context: Context,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        sdkInstance.logger.log(4) { "$tag fetchUserIdentitiesAndSyncMeta():" }
        // Cached before the upload so later IMMEDIATE events are compared against the identities
        // actually sent.
        userIdentities = CoreFacade.getAttributes(context, sdkInstance)
        uid = CoreFacade.getUserId(context, sdkInstance)
        sdkInstance.logger.log(4) {
            "$tag fetchUserIdentitiesAndSyncMeta(): user identity: $userIdentities, uid: $uid"
        }
        syncMetaWithIdentifiers(context, RequestBodyFactory.buildIdentities(uid, userIdentities, null), onMetaSyncSuccess, onMetaSyncFailed)
    }

    private fun syncMetaWithIdentifiers(
        context: Context,
        identifiersBody: JsonObject,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log { "$tag syncMeta() :  identifiers: $identifiersBody " }
            // Set before any network call so that a call re-entering syncMeta queues its event
            // instead of starting a second sync.
            syncInProgress = true
            val controller = InAppInstanceCache.getSyncController(context, sdkInstance)
            val meta = controller.getCurrentMeta()
            controller.uploadMeta(
                SdkUtils.getDeviceId(context),
                SdkUtils.getAppVersion(context),
                JsonHelper.toJsonObject(CoreFacade.getDeviceInfoJson(context, sdkInstance)),
                identifiersBody,
                meta
            )
            controller.sync()
            // Reached only after uploadMeta and sync both return; if either throws, the stored
            // sync time is left unchanged.
            controller.updateSyncTime()
            InAppInstanceCache.getEventTracker(context, sdkInstance).onMetaSyncCompleted()
            syncSuccessful = true
            syncInProgress = false
            syncCompleted = true
            // Only a successful sync updates lastSyncedMeta, so after a failure
            // isServerSyncRequired still compares against the older meta.
            lastSyncedMeta = meta

            onMetaSyncSuccess(context)
        } catch (e: Throwable) {
            // Only a failed request emits the failure event; a disabled account or SDK is logged
            // without the exception, and other errors with it.
            if (e is NetworkRequestFailedException) {
                sdkInstance.logger.log(1, e) { "$tag syncMeta() : Meta Sync API Failed" }
                NortaVanEventHelper.sendNortaVanEvent(
                    sdkInstance,
                    NortaVanEventData(
                        eventName = "TEST_INAPP_META_SYNC_FAIL",
                        attributes = getBaseAttributes(sdkInstance)
                    )
                )
            } else if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$tag syncMeta() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, e) { "$tag syncMeta() : " }
            }
            syncSuccessful = false
            syncInProgress = false
            syncCompleted = true
            onMetaSyncFailed(context)
        } finally {
            // Runs after both success and failure, so one failed sync does not stall queued
            // events.
            triggerPendingSync(context, NonEmptyBreadcrumbFilter.IMMEDIATE, onMetaSyncSuccess, onMetaSyncFailed)
        }
    }
}
