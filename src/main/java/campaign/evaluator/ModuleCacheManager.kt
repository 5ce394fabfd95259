/*
 * Keeps one CampaignModuleCache per module key and routes cache reads, writes and listener
 * notifications to the cache of the named module. A module must be registered with
 * addModuleForCampaignEvaluation before other calls for it. When the module has no cache, the
 * methods throw ModuleNotInitialisedException instead of returning a default. Registering a module
 * again replaces its cache and listener. Getters hand back the cache's live mutable collections,
 * so changes made by a caller alter the cache itself.
 */
package campaign.evaluator

import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException
import core.Event
import app.config.model.SdkInstance
import models.CampaignEvaluationListener
import models.CampaignPathInfo
import models.EventConstants
import models.FailureReason
import models.TriggerPoint

internal class ModuleCacheManager(private val sdkInstance: SdkInstance) {

    /**
     * An absent key here is what triggers ModuleNotInitialisedException in the methods below.
     */
    private val moduleCaches = mutableMapOf<EventConstants, CampaignModuleCache>()

    internal fun addCacheForCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}" }
        // The campaign is indexed under the module named in its own path info, so that module's
        // cache must already exist.
        moduleCaches[campaignPathInfo.module]?.addCacheForCampaignPath(campaignPathInfo)
            ?: throw ModuleNotInitialisedException()
    }

    internal fun addCampaignToPendingCampaigns(
        module: EventConstants, campaignId: String,
        triggerPoint: TriggerPoint
    ) {
        sdkInstance.logger.log {
            "$tag addCampaignToPendingCampaigns() : " +
                    "module = $module, " +
                    "campaignId = $campaignId, " +
                    "triggerPoint = $triggerPoint"
        }
        (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .pendingCampaigns.put(campaignId, triggerPoint)
    }

    internal fun addEventToPendingEvents(module: EventConstants, event: Event) {
        sdkInstance.logger.log { "$tag addEventToPendingEvents() : module = $module, event = $event" }
        // add returns a non-null Boolean, so the throw fires only when the module has no cache. An
        // event that is already present does not trigger it.
        moduleCaches[module]?.pendingEvents?.add(event)
            ?: throw ModuleNotInitialisedException()

    }

    internal fun addModuleForCampaignEvaluation(
        module: EventConstants,
        campaignEvaluationListener: CampaignEvaluationListener
    ) {
        sdkInstance.logger.log { "$tag addModuleForCampaignEvaluation() : module = $module" }
        // Any existing cache for the module is overwritten, so paths, pending data and the flag
        // start empty again under the new listener.
        moduleCaches[module] = CampaignModuleCache(sdkInstance, campaignEvaluationListener)
    }

    internal fun deleteCache(module: EventConstants) {
        sdkInstance.logger.log { "$tag deleteCache() : module = $module" }
        // Empties every collection and resets the flag, but keeps the cache and its listener
        // registered; removing the module entirely is not done here.
        moduleCaches[module]?.apply {
            primaryEventCampaigns.clear()
            secondaryEventCampaigns.clear()
            campaignPaths.clear()
            pendingCampaigns.clear()
            pendingEvents.clear()
            pathAvailable = false
        } ?: throw ModuleNotInitialisedException()
    }

    /**
     * Returns the live map, not a copy. Despite the nullable return type it never yields null: an
     * unknown module throws instead.
     */
    internal fun getCampaignPaths(module: EventConstants): MutableMap<String, CampaignPathInfo>? {
        sdkInstance.logger.log { "$tag getCampaignPath() : module = $module" }
        return moduleCaches[module]?.campaignPaths
            ?: throw ModuleNotInitialisedException()
    }

    internal fun getCampaignPath(module: EventConstants, campaignId: String): CampaignPathInfo? {
        sdkInstance.logger.log { "$tag getCampaignPath() : module = $module, campaignId = $campaignId" }
        // An unknown module throws, while an unknown campaign id in a known module returns null.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .campaignPaths[campaignId]
    }

    internal fun getCampaignsForPrimaryEvent(module: EventConstants, eventName: String): Set<String> {
        sdkInstance.logger.log { "$tag getCampaignsForPrimaryEvent() : module = $module, event = $eventName" }
        // An unknown event name gives an empty set, and a known name can also give one after
        // removeCampaignFromCache. A non-empty result is the cache's own mutable set.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .primaryEventCampaigns[eventName]
            ?: emptySet()
    }

    internal fun getCampaignsForSecondaryEvent(module: EventConstants, eventName: String): Set<String> {
        sdkInstance.logger.log { "$tag getCampaignsForSecondaryEvent() : module = $module, event = $eventName" }
        // Same lookup as the primary variant, run against the secondary index.
        return (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .secondaryEventCampaigns[eventName]
            ?: emptySet()
    }

    internal fun getPendingCampaigns(module: EventConstants): MutableMap<String, TriggerPoint> {
        sdkInstance.logger.log { "$tag getPendingCampaigns() : module = $module" }
        // Returns the live map keyed by campaign id, so a caller's removals go straight into the
        // cache.
        return moduleCaches[module]?.pendingCampaigns
            ?: throw ModuleNotInitialisedException()
    }

    internal fun getPendingEvents(module: EventConstants): MutableSet<Event> {
        sdkInstance.logger.log { "$tag getPendingEvents() :" }
        return moduleCaches[module]?.pendingEvents
            ?: throw ModuleNotInitialisedException()
    }


    internal fun isEvaluationPathAvailable(module: EventConstants): Boolean {
        sdkInstance.logger.log { "$tag isEvaluationPathAvailable() : module = $module" }
        return moduleCaches[module]?.pathAvailable ?: throw ModuleNotInitialisedException()
    }

    internal fun notifyCampaignEvaluationFailed(
        module: EventConstants,
        failureReason: FailureReason,
        campaignIds: Set<String>
    ) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationFailed() : " +
                    "module = $module, " +
                    "failureReason = $failureReason, " +
                    "campaignIds = $campaignIds"
        }
        // Only the listener registered for this module is told, and the campaign ids pass through
        // unchanged.
        moduleCaches[module]?.campaignEvaluationListener?.onCampaignEvaluationFailed(
            failureReason, campaignIds
        )
            ?: throw ModuleNotInitialisedException()
    }

    internal fun notifyCampaignEvaluationSuccess(module: EventConstants, campaignIds: Map<*, *>) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationSuccess() : " +
                    "module = $module, " +
                    "campaignIds = $campaignIds"
        }
        moduleCaches[module]?.campaignEvaluationListener?.onCampaignEvaluationSuccess(campaignIds)
            ?: throw ModuleNotInitialisedException()
    }

    internal fun notifyTriggerEvaluationFailed(module: EventConstants, campaignIds: Map<*, *>) {
        sdkInstance.logger.log {
            "$tag notifyTriggerEvaluationFailed() : " +
                    "module = $module, " +
                    "campaignIds = $campaignIds"
        }
        moduleCaches[module]?.campaignEvaluationListener?.onTriggerEvaluationFailed(campaignIds)
            ?: throw ModuleNotInitialisedException()
    }

    internal fun removeCampaignFromCache(module: EventConstants, campaignId: String) {
        sdkInstance.logger.log { "$tag removeCampaignFromCache() : module = $module, campaignId = $campaignId" }
        // Removes the id from both event indexes and from the path map, in this module's cache
        // only.
        moduleCaches[module]?.removeCampaignFromCache(campaignId)
            ?: throw ModuleNotInitialisedException()
    }

    internal fun removePendingCache(module: EventConstants) {
        sdkInstance.logger.log { "$tag removePendingCache() : module = $module" }
        // Clears only pending events and pending campaigns. Indexed paths and pathAvailable are
        // kept, unlike in deleteCache.
        moduleCaches[module]?.apply {
            pendingCampaigns.clear()
            pendingEvents.clear()
        }
            ?: throw ModuleNotInitialisedException()
    }

    /**
     * isEvaluationPathAvailable reads this flag back, and deleteCache resets it to false.
     */
    internal fun updateEvaluationPathAvailableStatus(module: EventConstants, isPathAvailable: Boolean) {
        sdkInstance.logger.log { "$tag updateEvaluationPathAvailableStatus() : module = $module, isPathAvailable = $isPathAvailable" }
        (moduleCaches[module] ?: throw ModuleNotInitialisedException())
            .pathAvailable = isPathAvailable
    }

    private val tag = "TriggerEvaluator_2.0.0_ModuleCacheManager"
}
