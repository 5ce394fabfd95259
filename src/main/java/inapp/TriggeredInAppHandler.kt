/*
 * Connects the trigger evaluator with in-app delivery for one SDK instance. onSdkInitialised
 * registers this object as the in-app listener and initialises the module once.
 * onMetaSyncCompleted pushes the trigger conditions of the synced campaigns to the evaluator, and
 * events reach the evaluator through showTriggeredInAppIfPossible. On success, eligible campaigns
 * are matched to their synced data and passed to the in-app manager, or held in pendingCampaigns
 * until processPendingCampaignsIfAny runs. Failures from an expired secondary path update and
 * upload delivery stats.
 */
package inapp

import android.content.Context
import cache.CampaignEntityMapper
import core.AppVisibility
import evaluator.TriggerEvaluator
import model.AgentProfileViewModel
import app.config.model.SdkInstance
import sync.SyncData
import app.nortavan.NortaVanEventHelper
import trigger.CampaignEvaluationListener
import trigger.CampaignFailureReason
import trigger.ModuleType
import trigger.TriggerCampaign
import types.EvaluationStatusCode

internal class TriggeredInAppHandler(
  private val context: Context,
  private val sdkInstance: SdkInstance
) : CampaignEvaluationListener {

    private val tag = "InApp_9.1.0_TriggeredInAppHandler"

    /**
     * True once the in-app module has been registered with the trigger evaluator; read by
     * onAppOpen and checked again under the lock.
     */
    private var isSdkInitialised = false
    /**
     * Monitor for onSdkInitialised, so concurrent calls cannot both register the listener.
     */
    private val lock = Any()

    // Eligible campaigns received before the in-app meta was synced
    private val pendingCampaigns = LinkedHashMap<String, AgentProfileViewModel>()

    override fun onCampaignEvaluationFailed(
      campaignFailureReason: CampaignFailureReason,
      campaignIds: Set<String>
    ) {
        sdkInstance.logger.log(message = {
            "$tag onCampaignEvaluationFailed() : $campaignFailureReason, $campaignIds"
        })

        // Stats work runs on the instance's task handler, so the calling thread does not wait for
        // it. Only SECONDARY_PATH_TIME_EXPIRED records a status; every other reason is just
        // logged.
        sdkInstance.taskHandler().execute {
            try {
                when (campaignFailureReason) {
                    CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED -> {
                        // Ids with no cached or stored data are dropped by the lookup, so stats
                        // cover only the campaigns that could be resolved.
                        InAppInstanceCache.getDeliveryManager(sdkInstance).updateStatsForCampaigns(
                          this.getTriggerCampaignsForCampaignIDs(campaignIds),
                          EvaluationStatusCode.TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED
                        )
                        InAppInstanceCache.getDeliveryManager(sdkInstance).uploadStats(context)
                    }
                    else -> {
                        sdkInstance.logger.log(message = { "$tag onCampaignEvaluationFailed() : stats logging not required" })
                    }
                }
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable, message = { "$tag onCampaignEvaluationFailed() : " })
            }
        }
    }

    /**
     * Forwards the failed campaigns to the event helper on the caller's thread.
     */
    override fun onTriggerEvaluationFailed(campaigns: Map<String, AgentProfileViewModel>) {
        NortaVanEventHelper.onTriggerEvaluationFailed(sdkInstance, campaigns, context)
    }

    override fun onCampaignEvaluationSuccess(eligibleCampaigns: Map<String, AgentProfileViewModel>) {
        try {
            sdkInstance.logger.log(message = { "$tag onCampaignEvaluationSuccess() : $eligibleCampaigns" })
            // Gates run in order. A disabled module drops the result silently, a backgrounded app
            // records USER_NOT_ON_APP stats, and unsynced meta defers the campaigns. Campaigns are
            // delivered only when all three gates pass.
            if (!isModuleEnabled(context, sdkInstance)) {
                sdkInstance.logger.log(message = { "$tag onCampaignEvaluationSuccess() : Module not enabled, not processing further" })
                return
            }

            if (AppVisibility.isAppInBackground()) {
                sdkInstance.logger.log(message = { "$tag onCampaignEvaluationSuccess() : User not on app, logging failure." })
                InAppInstanceCache.getDeliveryManager(sdkInstance).updateStatsForCampaigns(
                  getTriggerCampaignsForCampaignIDs(eligibleCampaigns.keys)
                  , EvaluationStatusCode.TRIGGERED_CONDITION_USER_NOT_ON_APP
                )
                InAppInstanceCache.getDeliveryManager(sdkInstance).uploadStats(context)
                return
            }

            if (!InAppInstanceCache.getInAppManager(sdkInstance).isInAppSynced()) {
                sdkInstance.logger.log(message = { "$tag onCampaignEvaluationSuccess() : InApp meta not synced, adding campaigns to pending list" })
                // A repeated id overwrites the earlier view model, while the map keeps the
                // position where that id was first inserted.
                pendingCampaigns.putAll(eligibleCampaigns)
                return
            }

            // Keys are the synced campaign data and values are the evaluator's view model. Order
            // follows the cached list, not eligibleCampaigns, and ids missing from that list are
            // left out. For example, ids {b, a} with a cached list [a, c, b] give [a, b].
            val updatedMap = LinkedHashMap<SyncData, AgentProfileViewModel>()
            getTriggerCampaignsForCampaignIdsInSortedOrder(eligibleCampaigns.keys).forEach {
                val campaignInfo = eligibleCampaigns[it.payload().campaignId()]
                if (campaignInfo != null) {
                    updatedMap[it] = campaignInfo
                }
            }
            // The helper receives every eligible campaign, including those dropped from
            // updatedMap.
            NortaVanEventHelper.onCampaignEvaluationSuccess(sdkInstance, eligibleCampaigns, context)
            InAppInstanceCache.getInAppManager(sdkInstance).processTriggeredCampaigns(context, updatedMap)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, message = { "$tag onCampaignEvaluationSuccess() : " })
        }
    }

    /**
     * Looks up each id first in the list returned by getExpiredCampaigns, then in stored campaigns
     * through the sync controller, mapped through CampaignEntityMapper. Ids found in neither place
     * are logged and skipped. The output follows the iteration order of campaignIds.
     */
    private fun getTriggerCampaignsForCampaignIDs(campaignIds: Set<String>): List<SyncData> {

        sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : $campaignIds" })

        val campaignList = mutableListOf<SyncData>()
        val translator = CampaignEntityMapper()
        campaignIds.forEach { campaignId ->
            var campaign = InAppInstanceCache.getMetaSyncHandler(sdkInstance).getExpiredCampaigns()
              .firstOrNull { campaignId == it.payload().campaignId() }
              .also {
                    if (it != null)
                        sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : $campaignId fetched from cache" })
                }

            if (campaign == null) {
                sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : $campaignId not available in cache, trying to fetch from storage" })
                val payload = InAppInstanceCache.getSyncController(context, sdkInstance).getStoredCampaign(campaignId)
                if (payload != null) {
                    sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : $campaignId fetched from storage" })
                    campaign = translator.toCampaign(payload)
                }
            }

            if (campaign == null) {
                sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : $campaignId not found" })
            }

            campaign?.let {
                sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIDs() : adding $campaignId to list" })
                campaignList.add(it)
            }
        }

        return campaignList
    }

    /**
     * The unlocked read is only a quick check; onSdkInitialised tests the flag again under the
     * lock.
     */
    fun onAppOpen() {
        sdkInstance.logger.log(message = { "$tag onAppOpen() : " })
        if (isSdkInitialised.not()) {
            sdkInstance.logger.log(message = { "$tag onAppOpen() : will try to process sdk initialisation" })
            onSdkInitialised()
        }
    }

    /**
     * Errors from the evaluator are logged, not thrown. Eligibility results come back through the
     * listener callbacks once onSdkInitialised has registered them.
     */
    fun showTriggeredInAppIfPossible(event: AgentProfileViewModel) {
        try {
            sdkInstance.logger.log(message = { "$tag showTriggeredInAppIfPossible() : $event" })
            TriggerEvaluator.onEventPerformed(
              context,
              sdkInstance,
              ModuleType.IN_APP,
              event
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, message = { "$tag showTriggeredInAppIfPossible() : " })
        }
    }

    fun onSdkInitialised() {
        synchronized(lock) {
            try {
                sdkInstance.logger.log(message = { "$tag onSdkInitialised() : " })

                if (isSdkInitialised) {
                    sdkInstance.logger.log(message = { "$tag onSdkInitialised() : SDK initialisation already processed" })
                    return
                }

                if (!isModuleEnabled(context, sdkInstance)) {
                    sdkInstance.logger.log(message = { "$tag onSdkInitialised() : module not enabled" })
                    return
                }

                sdkInstance.logger.log(message = { "$tag onSdkInitialised() : processing SDK initialisation" })

                val moduleType = ModuleType.IN_APP
                // Registration comes before initialisation and the flag is set last, so a throw
                // from either leaves isSdkInitialised false and a later call retries.
                TriggerEvaluator.registerListener(sdkInstance, moduleType, this)
                TriggerEvaluator.initialiseModule(context, sdkInstance, moduleType)
                isSdkInitialised = true
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable, message = { "$tag onSdkInitialised() : " })
            }
        }
    }

    fun deleteData() {
        try {
            sdkInstance.logger.log(message = { "$tag deleteData() : " })
            // Clears only the evaluator's in-app data; pendingCampaigns is left as it is.
            TriggerEvaluator.clearData(context, sdkInstance, ModuleType.IN_APP)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, message = { "$tag deleteData() : " })
        }
    }

    /**
     * Rebuilds the evaluator's full campaign list from the cached synced campaigns. Campaigns
     * without a trigger are not sent to it.
     */
    fun onMetaSyncCompleted() {
        try {
            sdkInstance.logger.log(message = { "$tag onMetaSyncCompleted() : " })
            val handler = InAppInstanceCache.getMetaSyncHandler(sdkInstance)
            val scheduleList = mutableListOf<TriggerCampaign>()
            handler.getExpiredCampaigns().forEach { cache ->
                val conditions = cache.payload().trigger()
                if (conditions != null) {
                    val scheduleInfo = TriggerCampaign(
                      cache.payload().campaignId(),
                      conditions.condition(),
                      cache.payload().expiryTime() * 1000
                    )
                    scheduleList.add(scheduleInfo)
                }
            }
            TriggerEvaluator.updateCampaigns(context, sdkInstance, ModuleType.IN_APP, scheduleList)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, message = { "$tag onMetaSyncCompleted() : " })
        }
    }

    /**
     * No sorting happens here: the result keeps the order of the cached list. It includes each
     * cached entry whose campaign id is in campaignIds, so two entries for one id would both
     * appear.
     */
    private fun getTriggerCampaignsForCampaignIdsInSortedOrder(campaignIds: Set<String>): List<SyncData> {

        sdkInstance.logger.log(message = { "$tag getTriggerCampaignsForCampaignIdsInSortedOrder() : $campaignIds" })

        val campaignList = mutableListOf<SyncData>()
        campaignList.addAll(
          InAppInstanceCache.getMetaSyncHandler(sdkInstance).getExpiredCampaigns()
            .filter {
                campaignIds.contains(it.payload().campaignId())
            }
        )
        return campaignList
    }

    fun processPendingCampaignsIfAny() {
        sdkInstance.logger.log(message = { "$tag processPendingCampaignsIfAny() : " })
        try {
            // Replays the deferred campaigns through the same gates as a live callback, then
            // empties the map.
            if (pendingCampaigns.isEmpty().not()) {
                sdkInstance.logger.log(message = { "$tag processPendingCampaignsIfAny() : will process all pending campaign" })
                onCampaignEvaluationSuccess(pendingCampaigns)
                pendingCampaigns.clear()
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable, message = { "$tag processPendingCampaignsIfAny() : " })
        }
    }
}
