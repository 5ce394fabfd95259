/*
 * Coordinates trigger-campaign evaluation for one module: it builds and stores campaign paths,
 * matches incoming events against their primary and secondary nodes, evaluates the paths and
 * reports successes and failures through the repository. The internal entry points initialise,
 * createCampaignPaths, evaluateEvent and evaluateCampaign wrap their work in SdkTask submissions
 * to the SDK task handler. Until initialisation or path creation marks the module's evaluation
 * path as available, events and campaigns are parked in the repository's pending lists and later
 * replayed by evaluatePendingEventsAndCampaigns. State is shared between the repository cache and
 * persistent storage, both taken from CacheProvider, and every path change is written back with
 * saveCampaignPath. Delayed hasNot checks run as unique WorkManager jobs named by campaign id and
 * tagged so that resets and deletions can cancel them.
 */
package campaign.evaluator

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.config.model.Event
import app.config.model.SdkInstance
import attributes.EventAttributes
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException
import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker
import device.DeviceInfo
import models.CampaignData
import models.CampaignFailureReason
import models.CampaignPathInfo
import models.EvaluationResult
import models.EventConstants
import models.SdkEvent
import models.TriggerPoint
import tasks.SdkTask
import utils.AppInfoUtils
import utils.SdkUtils
import java.util.concurrent.TimeUnit

/**
 * Class responsible for all event and campaign based processing for modules.
 */
internal class CampaignHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val module: EventConstants
) {
    private val tag = "TriggerEvaluator_2.0.0_CampaignHandler"
    /**
     * Repository cache for this SDK instance; it holds the campaign paths, the pending events and
     * campaigns and the availability flag that every evaluation checks first.
     */
    private val repository = CacheProvider.repository(sdkInstance)
    /**
     * Only onEventPerformedTask takes this lock; evaluateHasNotExecutedCampaign and
     * updateCampaignsForEvaluation touch the same paths without it.
     */
    private val lock = Any()

    /**
     * Loads stored paths and replays pending work on the task handler; until that task finishes
     * the evaluation path stays unavailable.
     */
    internal fun initialise() {
        sdkInstance.getTaskHandler().submitTask(SdkTask("TAG_TRG_EVL_MODULE_INITIALISATION", false) {
            onSdkInitialised()
        })
    }

    /**
     * Queues creation or update of campaign paths from the given campaign list; the list is also
     * treated as the complete set of active campaigns.
     */
    internal fun createCampaignPaths(campaignsData: List<CampaignData>) {
        sdkInstance.getTaskHandler().submitTask(
            SdkTask("TAG_TRG_EVL_CAMPAIGN_PATH_CREATION", false) {
                updateCampaignsForEvaluation(triggerCampaignData = campaignsData)
            }
        )
    }

    /**
     * Queues evaluation of one event; pending-event replay also comes through here, so replayed
     * events are queued again rather than run inline.
     */
    internal fun evaluateEvent(event: Event) {
        sdkInstance.getTaskHandler().submitTask(
            SdkTask("TAG_TRG_EVL_EVENT_EVALUATION", false) {
                onEventPerformedTask(event)
            }
        )
    }

    /**
     * Queues evaluation of one campaign for the given trigger point; pending-campaign replay uses
     * this as well.
     */
    internal fun evaluateCampaign(campaignId: String, triggerPoint: TriggerPoint) {
        sdkInstance.getTaskHandler().submitTask(
            SdkTask("TAG_TRG_EVL_CAMPAIGN_EVALUATION", false) {
                evaluateHasNotExecutedCampaign(campaignId, triggerPoint)
            }
        )
    }

    /**
     * Runs the deletion through the task handler's execute rather than as a named SdkTask.
     */
    internal fun deleteAllCampaignPaths() {
        sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : " }
        sdkInstance.getTaskHandler().execute {
            deleteAllCampaignPathsTask()
        }
    }

    /**
     * Scheduler hasNotJob to evaluate condition without actions
     */
    private fun scheduleNotExecutedJob(campaignId: String, duration: Long) {
        // duration is in milliseconds and comes from the path's delay time, so a delay of 3600000
        // runs the worker one hour after the primary event matched.
        sdkInstance.logger.log { "$tag scheduleHasNotProcessing() : campaignId = $campaignId, duration = $duration" }
        try {
            sdkInstance.logger.log { "$tag scheduleHasNotProcessing() : job scheduled for $campaignId" }
            // The worker receives the campaign id, the module name and the instance id as input
            // data.
            val inputData = Data.Builder().putString("campaign_id", campaignId)
                .putString("campaign_module", module.toString())
                .putString("moe_app_id", sdkInstance.getInstanceMeta().getInstanceId())
                .build()

            // The tag from EventTypeResolver.getJobTag is what resetCampaignPath,
            // deleteCampaignPath and deleteAllCampaignPathsTask cancel by, while the unique work
            // name is the raw campaign id.
            val hasNotExecutedWork = OneTimeWorkRequest.Builder(CampaignEvaluationWorker::class.java)
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag(EventTypeResolver.getJobTag(sdkInstance, campaignId))
                .setInputData(inputData)
                .build()
            // Enqueue a work request. If work with this campaign id is scheduled it's old schedule will be cancelled.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(campaignId, ExistingWorkPolicy.REPLACE, hasNotExecutedWork)
        } catch (t: Throwable) {
            // Scheduling failures are only logged, so the path is still saved by the caller but
            // has no delayed evaluation.
            sdkInstance.logger.log(1, t) { "$tag scheduleHasNotProcessing() : " }
        }
    }

    /**
     * Process an event for all module campaigns. If the evaluation path is not ready yet the
     * event is added to the pending list.
     */
    private fun onEventPerformedTask(event: Event) {
        // Serialises event handling so two events cannot mark and reset the same paths at the same
        // time.
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$tag onEventPerformed() : event = $event" }
                // When the path is not yet available the event is kept in pending events and
                // replayed once initialisation or path creation completes.
                val status = repository.isEvaluationPathAvailable(module)

                if (status) {
                    // Event, app and device attributes are merged into one SdkEvent so node
                    // conditions can match on any of them.
                    val campaignEvent = SdkEvent(
                        event.getName(),
                        EventTypeResolver.buildEventAttributes(
                            EventAttributes.transform(event.getAttributes()),
                            DeviceInfo.getAppAttributes(context),
                            DeviceInfo.getDeviceAttributes(context)
                        )
                    )
                    sdkInstance.logger.log { "$tag onEventPerformed() : processing event $campaignEvent" }

                    // Primary processing runs first, so any path reset it does in
                    // onPrimaryNodeMatched is already in place when the same event is matched
                    // against secondary nodes.
                    val primaryResult = processEventForPrimaryCondition(event, campaignEvent)
                    val primaryEvaluationSuccessPayload = primaryResult.first
                    val primaryEvaluationFailed = primaryResult.second
                    val secondaryResult = processEventForSecondaryCondition(campaignEvent)
                    val secondaryEvaluationSuccessPayload = secondaryResult.first
                    val secondaryEvaluationFailed = secondaryResult.second
                    // Map plus lets the right-hand map win on duplicate ids; if campaign c1
                    // succeeds in both steps, the secondary payload (the stored path payload)
                    // replaces the primary event.
                    val campaignSuccessEvaluationPayload =
                        primaryEvaluationSuccessPayload.plus(secondaryEvaluationSuccessPayload)
                    val campaignFailureEvaluationPayload =
                        primaryEvaluationFailed.plus(secondaryEvaluationFailed)

                    // Success and failure notifications are sent only when their maps are
                    // non-empty, at most one of each per event.
                    if (campaignSuccessEvaluationPayload.isNotEmpty()) {
                        sdkInstance.logger.log { "$tag onEventPerformed() : successfully evaluated campaign - $campaignSuccessEvaluationPayload" }
                        repository.notifyCampaignEvaluationSuccess(
                            module,
                            campaignSuccessEvaluationPayload
                        )
                    }

                    if (campaignFailureEvaluationPayload.isNotEmpty()) {
                        sdkInstance.logger.log { "$tag onEventPerformed() : Trigger Evaluation failed evaluated campaign - $campaignFailureEvaluationPayload" }
                        repository.notifyTriggerEvaluationFailed(
                            module = module,
                            triggerEvaluationFailed = campaignFailureEvaluationPayload
                        )
                    }
                } else {
                    sdkInstance.logger.log { "$tag onEventPerformed() : path not ready for evaluation, adding event to pending list" }
                    // Stores the raw Event, not the SdkEvent, so attributes are rebuilt when the
                    // event is replayed.
                    repository.addEventToPendingEvents(module, event)
                }
                sdkInstance.logger.log { "$tag onEventPerformed() : $event evaluation completed" }
            } catch (e: Throwable) {
                // Any error aborts the rest of this event's processing and is logged;
                // notifications already sent are not undone.
                sdkInstance.logger.log(1, e) { "$tag onEventPerformed() : " }
            }
        }
    }

    /**
     * Evaluates the campaign for the given trigger point. If the evaluation path is not ready yet
     * the campaign is added to the pending list.
     */
    internal fun evaluateHasNotExecutedCampaign(campaignId: String, triggerPoint: TriggerPoint) {
        // Runs without the lock used for events; a missing path for campaignId makes this a no-op
        // apart from logging.
        try {
            sdkInstance.logger.log {
                "$tag evaluateHasNotExecutedCampaign() : campaignId = $campaignId"
            }
            // Unavailable path: the campaign id and trigger point are kept as pending and replayed
            // through evaluateCampaign later.
            val status = repository.isEvaluationPathAvailable(module)
            if (status) {
                sdkInstance.logger.log {
                    "$tag evaluateHasNotExecutedCampaign() : processing campaign"
                }
                val campaignPath = repository.getCampaignPath(module, campaignId)
                campaignPath?.let {
                    // A successful evaluation has already reset the path, including cancelling its
                    // scheduled job, before the success is reported below.
                    val success = evaluateCampaignAndResetPathIfRequired(
                        campaignPath,
                        triggerPoint = triggerPoint
                    )

                    if (success) {
                        sdkInstance.logger.log {
                            "$tag evaluateHasNotExecutedCampaign() : evaluation success"
                        }
                        // The payload is the event stored by onPrimaryNodeMatched; if none was
                        // stored no success is reported, although the path was still reset.
                        val payload = campaignPath.getPayloadForPath()
                        payload?.let {
                            repository.notifyCampaignEvaluationSuccess(
                                module,
                                mapOf(campaignId to payload)
                            )
                        }
                    }
                }
                sdkInstance.logger.log {
                    "$tag evaluateHasNotExecutedCampaign() : evaluation completed"
                }
            } else if (status.not()) {
                sdkInstance.logger.log {
                    "$tag evaluateHasNotExecutedCampaign() : campaign path not available, " +
                            "adding to pending list"
                }
                repository.addCampaignToPendingCampaigns(module, campaignId, triggerPoint)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag evaluateHasNotExecutedCampaign() : " }
        }
    }

    /**
     * Loads the stored campaign paths into the cache and then evaluates pending events and
     * campaigns.
     *
     * If a campaign's secondary path is expired the path is reset and the campaign is reported
     * as failed.
     */
    private fun onSdkInitialised() {
        try {
            sdkInstance.logger.log { "$tag onSdkInitialised() : $module" }

            // Paths are read from storage, not the cache, because the cache is filled from them in
            // this loop.
            val storage = CacheProvider.storage(context, sdkInstance)
            val allCampaignPaths = storage.getAllCampaignPaths(module)

            val evaluator = CampaignEvaluator(sdkInstance)
            val campaignTimeExpired = mutableSetOf<String>()
            allCampaignPaths.forEach {
                sdkInstance.logger.log { "$tag onSdkInitialised() : processing $it" }
                // Expired paths are reset (job cancelled, nodes cleared, saved) before being
                // cached, so the cache holds the reset state.
                if (evaluator.isSecondaryPathExpired(campaignPath = it)) {
                    sdkInstance.logger.log { "$tag onSdkInitialised() : secondary path expired" }
                    campaignTimeExpired.add(it.getCampaignId())
                    resetCampaignPath(it)
                }
                repository.addCacheForCampaignPath(it)
            }

            // The flag is set before replaying pending work; otherwise replayed events and
            // campaigns would be parked as pending again.
            repository.updateEvaluationPathAvailableStatus(module, true)
            // All expired campaigns are reported in a single failure notification with the
            // secondary-path-expired reason.
            if (campaignTimeExpired.isNotEmpty()) {
                repository.notifyCampaignEvaluationFailed(
                    module = module,
                    reasonToDiscard = CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    discardedCampaign = campaignTimeExpired
                )
            }
            evaluatePendingEventsAndCampaigns()
            sdkInstance.logger.log { "$tag onSdkInitialised() : initialisation setup for $module completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onSdkInitialised() : " }
        }
    }

    private fun evaluatePendingEventsAndCampaigns() {
        sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : $module" }
        try {
            // Iterate over copies, the pending cache is cleared afterwards.
            val campaignList = repository.getPendingCampaigns(module).toMap()
            // Campaigns are replayed before events, and both calls only queue tasks, so the
            // evaluations run after removePendingCache has cleared the lists.
            campaignList.forEach { (campaignId, triggerPoint) ->
                sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : processing $campaignId, $triggerPoint" }
                evaluateCampaign(campaignId, triggerPoint)
            }

            val events = repository.getPendingEvents(module).toList()
            events.forEach {
                sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : processing $it" }
                evaluateEvent(it)
            }
            // Safe to clear here because the replay above used copies and the availability flag is
            // already true, so replayed work is not added back.
            repository.removePendingCache(module)
            sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag evaluatePendingEventsAndCampaigns() : " }
        }
    }

    /*
     * Marks the matching secondary nodes of the campaigns for the event and evaluates those
     * campaigns. If the full path is completed the campaign payload is returned as a success.
     */
    @Throws(ModuleNotInitialisedException::class)
    private fun processEventForSecondaryCondition(event: SdkEvent): Pair<Map<String, Event>, Map<String, SdkEvent>> {
        // Returns successes keyed by campaign id with the stored path payload, and failures keyed
        // by campaign id with the current event.
        sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : " }
        val evaluationSuccessPayload = mutableMapOf<String, Event>()
        val evaluationFailureCampaignList = mutableMapOf<String, SdkEvent>()
        val campaignManager = CampaignPathManager(sdkInstance)
        // Only campaigns registered for this event name as a secondary event are considered.
        val secondaryCampaigns = repository.getCampaignsForSecondaryEvent(module, event.getName())
        for (campaignId in secondaryCampaigns) {
            sdkInstance.logger.log {
                "$tag processEventForSecondaryCondition() : campaignId = $campaignId"
            }
            val campaignPath = repository.getCampaignPath(module, campaignId)
            if (campaignPath != null) {
                // The first value says whether any node was marked; the second independently puts
                // the campaign into the failure map, even if it is also evaluated below.
                val markResult = campaignManager.markMatchingSecondaryNodesForEvent(
                    campaignPath.getPrimaryNodes(), event
                )
                val isMarked = markResult.first
                if (markResult.second) {
                    evaluationFailureCampaignList[campaignId] = event
                }

                if (isMarked) {
                    sdkInstance.logger.log {
                        "$tag processEventForSecondaryCondition() : secondary nodes " +
                                "marked"
                    }
                    // Evaluation can succeed, expire the campaign, expire the secondary window or
                    // report an incomplete path; only success returns true.
                    val success = evaluateCampaignAndResetPathIfRequired(
                        campaignPath,
                        TriggerPoint.EVENT_PERFORMED
                    )
                    if (success) {
                        sdkInstance.logger.log {
                            "$tag processEventForSecondaryCondition() : campaign evaluation success"
                        }
                        // Read after the success reset, which does not clear the payload, so the
                        // primary event saved when the path started is still returned.
                        val payload = campaignPath.getPayloadForPath()
                        payload?.let {
                            evaluationSuccessPayload[campaignId] = payload
                        }
                    } else if (repository.getCampaignPath(module, campaignId) != null) {
                        sdkInstance.logger.log {
                            "$tag processEventForSecondaryCondition() : will save the path"
                        }
                        val storage = CacheProvider.storage(context, sdkInstance)
                        // Persists the newly marked secondary nodes so progress survives a
                        // restart.
                        storage.saveCampaignPath(campaignPath)
                    }
                }
            }
        }
        return evaluationSuccessPayload to evaluationFailureCampaignList
    }

    /*
     * Marks the matching primary nodes of the campaigns for the event and evaluates those
     * campaigns. If the evaluation does not succeed the path is reset from the matched primary
     * node and a hasNot job is scheduled when the path contains a hasNot executed event.
     */
    @Throws(ModuleNotInitialisedException::class)
    private fun processEventForPrimaryCondition(
        event: Event,
        campaignEvent: SdkEvent
    ): Pair<Map<String, Event>, Map<String, SdkEvent>> {
        // Returns successes keyed by campaign id with the triggering event itself, and failures
        // keyed by campaign id with the SdkEvent.
        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : " }
        val evaluationSuccessPayload = mutableMapOf<String, Event>()
        val evaluationFailureCampaignList = mutableMapOf<String, SdkEvent>()
        val campaignManager = CampaignPathManager(sdkInstance)
        val primaryCampaigns =
            repository.getCampaignsForPrimaryEvent(module, campaignEvent.getName())
        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : processing " + "primary campaigns " }
        for (id in primaryCampaigns) {
            sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaignId = $id" }
            val campaignPath = repository.getCampaignPath(module, id)
            if (campaignPath != null) {
                // The pair has the same meaning as in secondary matching: marked flag first,
                // failure flag second.
                val markResult = campaignManager.markMatchingPrimaryNodesForEvent(
                        campaignPath.getPrimaryNodes(),
                        campaignEvent
                    )
                val isMarked = markResult.first
                if (markResult.second) {
                    evaluationFailureCampaignList[id] = campaignEvent
                }
                if (isMarked) {
                    sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : node " + "marked" }
                    val success = evaluateCampaignAndResetPathIfRequired(
                        campaignPath, TriggerPoint.EVENT_PERFORMED
                    )
                    if (success) {
                        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : " + "campaign evaluation success" }
                        // Unlike the secondary case, the payload is the current event because the
                        // primary event itself completed the path.
                        evaluationSuccessPayload[id] = event
                    } else if (repository.getCampaignPath(module, id) != null) {
                        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaign evaluation failed" }
                        // A matched primary node with an incomplete path starts or restarts the
                        // secondary window for this campaign.
                        onPrimaryNodeMatched(campaignPath, event, campaignEvent)
                    }
                }
            }
        }
        return evaluationSuccessPayload to evaluationFailureCampaignList
    }

    private fun onPrimaryNodeMatched(
        campaignPath: CampaignPathInfo,
        payload: Event,
        sdkEvent: SdkEvent
    ) {
        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : " }
        val storage = CacheProvider.storage(context, sdkInstance)
        val campaignManager = CampaignPathManager(sdkInstance)
        // The trigger time marks when the secondary window started; resetCampaignPath sets it back
        // to -1 meaning not started.
        campaignPath.setCampaignTriggerTime(AppInfoUtils.currentMillis())
        // Stored so a later secondary match or hasNot evaluation can report this event as the
        // campaign payload.
        campaignPath.setPayloadForPath(payload)
        // Clears primary nodes that did not match this event so only the matching branch stays
        // active.
        campaignManager.resetNonMatchingPrimaryEvent(
            campaignPath.getPrimaryNodes(),
            sdkEvent
        )
        // Guards first() on an empty list; only the children of the first primary node are reset,
        // which restarts its secondary path.
        if (campaignPath.getPrimaryNodes().isNotEmpty()) {
            campaignManager.resetCampaignNodes(campaignPath.getPrimaryNodes().first().childNodes)
        }
        val doesContainHasNotEvent =
            campaignManager.doesContainHasNotEvent(campaignPath.getPrimaryNodes())
        // A hasNot condition can only be decided once time has passed, so a delayed job is
        // scheduled; REPLACE drops any job from an earlier match.
        if (doesContainHasNotEvent) {
            sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : path contain hasNot executed event" }
            scheduleNotExecutedJob(campaignPath.getCampaignId(), campaignPath.getDelayTime())
        }
        // Saved last so storage holds the trigger time, payload, reset nodes and, in the cache,
        // the same object.
        storage.saveCampaignPath(campaignPath)
        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : primary node reset completed" }
    }

    @Throws(ModuleNotInitialisedException::class)
    private fun evaluateCampaignAndResetPathIfRequired(
        campaignPath: CampaignPathInfo,
        triggerPoint: TriggerPoint
    ): Boolean {
        sdkInstance.logger.log {
            "$tag evaluateCampaignAndResetPathIfRequired() : $campaignPath" +
                    ", $triggerPoint"
        }
        // Returns true only for SUCCESS; the other outcomes update the path or notify failure and
        // return false.
        val evaluationResult =
            CampaignEvaluator(sdkInstance).evaluateCampaign(triggerPoint, campaignPath)
        var success = false
        when (evaluationResult) {
            EvaluationResult.SUCCESS -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : success" }
                success = true
                // Resetting after success cancels the delayed job and clears all nodes so the
                // campaign can trigger again from the start.
                resetCampaignPath(campaignPath)
            }

            EvaluationResult.CAMPAIGN_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : campaign expired" }
                // Removes the campaign from cache and storage; callers detect this by finding no
                // path in the repository afterwards.
                deleteCampaignPath(campaignPath)
                repository.notifyCampaignEvaluationFailed(
                    module = module,
                    reasonToDiscard = CampaignFailureReason.CAMPAIGN_EXPIRED,
                    discardedCampaign = setOf(campaignPath.getCampaignId())
                )
            }

            EvaluationResult.SECONDARY_PATH_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path expired" }
                // The path is reset and reported as failed, but stays cached, so a primary match
                // still restarts it through onPrimaryNodeMatched.
                resetCampaignPath(campaignPath)
                repository.notifyCampaignEvaluationFailed(
                    module = module,
                    reasonToDiscard = CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    discardedCampaign = setOf(campaignPath.getCampaignId())
                )
            }

            // Nothing changes; callers decide whether to save the partly marked path.
            EvaluationResult.PATH_NOT_COMPLETED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path not completed" }
            }
        }
        return success
    }

    /**
     * Cancels the delayed job, clears the trigger time and every node, then persists the cleared
     * path; the path stays in the cache.
     */
    private fun resetCampaignPath(campaignPath: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag resetCampaignPath() : " }
        val id = campaignPath.getCampaignId()
        val scheduleId = EventTypeResolver.getJobTag(sdkInstance, id)
        SdkUtils.cancelScheduledWork(context, scheduleId)
        campaignPath.setCampaignTriggerTime(-1L)
        val campaignManager = CampaignPathManager(sdkInstance)
        campaignManager.resetCampaignNodes(campaignPath.getPrimaryNodes())
        val storage = CacheProvider.storage(context, sdkInstance)
        storage.saveCampaignPath(campaignPath)
        sdkInstance.logger.log { "$tag resetCampaignPath() : path reset completed" }
    }

    /**
     * New campaign ids get a path built from their trigger JSON; known ids are not rebuilt, only
     * their expiry time is compared.
     */
    private fun updateCampaignsForEvaluation(triggerCampaignData: List<CampaignData>) {
        try {
            val storage = CacheProvider.storage(context, sdkInstance)
            val campaignIds = mutableListOf<String>()
            for (campaignData in triggerCampaignData) {
                val campaignId =
                    campaignData.getCampaignId()
                val triggerCriteria = campaignData.getTriggerJson()
                val expiryTime = campaignData.getExpiryTime()
                sdkInstance.logger.log {
                    "$tag updateCampaignsForEvaluation() : campaignId = $campaignId, " +
                            "trigger = $triggerCriteria, expiryTime = $expiryTime"
                }

                // Every listed id is recorded, whether new or known, so removeNonActiveCampaign
                // can delete paths that are no longer listed.
                campaignIds.add(campaignId)
                val campaign = repository.getCampaignPath(module, campaignId)
                if (campaign == null) {
                    sdkInstance.logger.log {
                        "$tag updateCampaignsForEvaluation() : campaign not available, " +
                                "will add to evaluation list"
                    }
                    val campaignManager = CampaignPathManager(sdkInstance)
                    // A new path starts with trigger time -1 and a delay taken from the trigger
                    // JSON, and is written to both cache and storage.
                    val campaignPath = campaignManager.buildCampaignTriggeredPath(triggerCriteria)
                    sdkInstance.logger.log {
                        "$tag updateCampaignsForEvaluation() : path built $campaignPath"
                    }
                    val campaignToSynchronize = CampaignPathInfo(
                        module = module,
                        campaignId = campaignId,
                        expiryTime = expiryTime,
                        primaryNodes = campaignPath,
                        campaignTriggerTime = -1,
                        delayTime = EventTypeResolver.getDelayTime(triggerCriteria)
                    )
                    repository.addCacheForCampaignPath(campaignToSynchronize)
                    storage.saveCampaignPath(campaignToSynchronize)
                    sdkInstance.logger.log {
                        "$tag updateCampaignsForEvaluation() : campaign added " +
                                "in evaluation list"
                    }
                } else {
                    // Example: a cached expiry of 1000 and an incoming expiry of 2000 update the
                    // cache object and storage; equal values leave both untouched.
                    if (campaign.getExpiryTime() == expiryTime) {
                        sdkInstance.logger.log {
                            "$tag updateCampaignsForEvaluation(): $campaignId already available" +
                                    " in cache, ignoring campaign"
                        }
                    } else {
                        sdkInstance.logger.log {
                            "$tag updateCampaignsForEvaluation(): $campaignId already available" +
                                    " in cache, will update the expiry time"
                        }
                        campaign.setExpiryTime(expiryTime)
                        storage.updateExpiryTime(
                            campaignId = campaign.getCampaignId(),
                            expiryTime = campaign.getExpiryTime()
                        )
                    }
                }
            }

            sdkInstance.logger.log {
                "$tag updateCampaignsForEvaluation() : all campaign added to list"
            }
            // Queued as a separate task, so deletion runs after this method returns; an empty
            // campaign list marks every cached path for deletion.
            removeNonActiveCampaign(campaignIds)
            repository.updateEvaluationPathAvailableStatus(module, true)
            // Pending work is replayed here as well, since path creation can complete before or
            // instead of initialisation.
            evaluatePendingEventsAndCampaigns()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag updateCampaignsForEvaluation() : " }
        }
    }

    private fun removeNonActiveCampaign(activeCampaignIds: List<String>) {
        sdkInstance.logger.log {
            "$tag removeNonActiveCampaign() : $activeCampaignIds"
        }
        // Uses its own task tag so the deletion is queued independently of the path creation that
        // called it.
        sdkInstance.getTaskHandler().submitTask(
            SdkTask(REMOVE_EXPIRED_TASK, false) {
                removeNonActiveCampaignTask(activeCampaignIds = activeCampaignIds)
            }
        )
    }

    private fun removeNonActiveCampaignTask(activeCampaignIds: List<String>) {
        try {
            // Compares against cached paths only; paths present in storage but not loaded into the
            // cache are not considered.
            val allCampaignPaths = repository.getCampaignPaths(module)
            val nonActiveCampaigns = mutableListOf<CampaignPathInfo>()
            for ((key, value) in allCampaignPaths) {
                if (activeCampaignIds.contains(key)) {
                    //do nothing
                } else {
                    nonActiveCampaigns.add(value)
                }
            }
            sdkInstance.logger.log {
                "$tag removeNonActiveCampaign() : non-active campaigns $nonActiveCampaigns"
            }
            nonActiveCampaigns.forEach {
                // Each removed campaign also loses its scheduled hasNot job through
                // deleteCampaignPath.
                deleteCampaignPath(it)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag removeNonActiveCampaign() : " }
        }
    }

    @Throws(ModuleNotInitialisedException::class)
    private fun deleteCampaignPath(campaignPath: CampaignPathInfo) {
        sdkInstance.logger.log {
            "$tag deleteCampaignPath() : ${campaignPath.getCampaignId()} deleting data's"
        }
        // The job is cancelled before the data is removed, so a pending worker does not find the
        // campaign mid-deletion.
        val id = campaignPath.getCampaignId()
        val scheduleId = EventTypeResolver.getJobTag(sdkInstance, id)
        SdkUtils.cancelScheduledWork(context, scheduleId)
        repository.removeCampaignFromCache(module, campaignPath.getCampaignId())
        val storage = CacheProvider.storage(context, sdkInstance)
        storage.deleteCampaign(campaignPath.getCampaignId())
    }

    private fun deleteAllCampaignPathsTask() {
        try {
            sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job" }
            val instance = CacheProvider.storage(context, sdkInstance)
            // Ids come from storage so jobs are cancelled even for paths that were never loaded
            // into the cache.
            val campaignIds = instance.getCampaignIds(module)
            for (campaignId in campaignIds) {
                val scheduleId = EventTypeResolver.getJobTag(sdkInstance, campaignId)
                SdkUtils.cancelScheduledWork(context, scheduleId)
            }
            // Storage is cleared before the cache; the availability flag is not changed here.
            instance.deleteAllCampaigns(module)
            repository.deleteCache(module)
            sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : campaigns deleted" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteAllCampaignPaths() : " }
        }
    }

    companion object {
        /**
         * Task tag used when queuing removal of campaigns missing from the latest campaign list.
         */
        private const val REMOVE_EXPIRED_TASK = "TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH"
    }
}
