/*
 * Decides whether a trigger point completes a stored campaign path, and whether a single event
 * matches a configured name and attribute filter. evaluateCampaign runs three checks in a fixed
 * order and returns the EvaluationResult of the first one that fails. The order is overall
 * campaign expiry, then the secondary window from hasCampaignSecondaryPathExpired, then path
 * completion through a new CampaignPathManager. evaluateEnrichedEvent stands apart from that
 * chain: it logs any thrown error and then returns false.
 */
package campaign.evaluator

import app.config.model.SdkInstance
import models.CampaignPathInfo
import models.EvaluationResult
import models.SdkEvent
import models.TriggerPoint
import org.json.JSONObject
import utils.currentTimeMillis
import utils.isJsonNullOrEmpty

/**
 * Campaign evaluator is responsible to evaluate, if a campaign path is completed or not.
 */

internal class CampaignEvaluator(private val sdkInstance: SdkInstance) {

    /**
     * Evaluates Campaign Path
     * @param [triggerPoint]
     * @param [campaignPathInfo]
     * @return [EvaluationResult]
     */
    fun evaluateCampaign(
        triggerPoint: TriggerPoint, campaignPathInfo: CampaignPathInfo
    ): EvaluationResult {
        sdkInstance.logger.log { "$tag evaluateCampaign() : triggerPoint = $triggerPoint, pathInfo = $campaignPathInfo" }

        // Expiry is checked first, so an expired campaign reports CAMPAIGN_EXPIRED even when its
        // secondary window or path would also fail. An expiryTime equal to the current time
        // already counts as expired.
        if (campaignPathInfo.expiryTime <= currentTimeMillis()) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): campaign expired" }
            return EvaluationResult.CAMPAIGN_EXPIRED
        }

        if (hasCampaignSecondaryPathExpired(campaignPathInfo)) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): secondary path expired" }
            return EvaluationResult.SECONDARY_PATH_EXPIRED
        }

        // A new CampaignPathManager is built on every call, so no path state carries over between
        // evaluations made here.
        val pathManager = CampaignPathManager(sdkInstance)
        if (!pathManager.doesPathExistForCampaign(
                triggerPoint = triggerPoint,
                pathNodes = campaignPathInfo.pathNodes
            )
        ) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): campaign path not completed" }
            return EvaluationResult.PATH_NOT_COMPLETED
        }
        sdkInstance.logger.log { "$tag evaluateCampaign(): campaign evaluated with success" }
        return EvaluationResult.SUCCESS
    }

    /** Checks if the Event is of the Configuration or not
     * @param [event]
     * @param [eventNameToBeMatch]
     * @param [eventAttributeToBeMatch]
     * @return [Boolean]
     */
    fun evaluateEnrichedEvent(
        event: SdkEvent,
        eventNameToBeMatch: String,
        eventAttributeToBeMatch: JSONObject?
    ): Boolean {
        try {
            sdkInstance.logger.log {
                "$tag evaluateEnrichedEvent() : " +
                        "event = $event, " +
                        "eventNameToBeMatch = $eventNameToBeMatch, " +
                        "eventAttributeToBeMatch = $eventAttributeToBeMatch"
            }
            // The event name must match exactly. A null or empty attribute filter then accepts any
            // attributes, and only a non-empty filter reaches matchEventAttributes. Because of
            // short-circuiting, the attribute match never runs when the name differs.
            val isValid = event.name == eventNameToBeMatch &&
                    (isJsonNullOrEmpty(eventAttributeToBeMatch) ||
                            matchEventAttributes(
                                sdkInstance, eventAttributeToBeMatch, event.attributes
                            ))

            sdkInstance.logger.log { "$tag evaluateEnrichedEvent() : $isValid" }

            return isValid
        } catch (e: Throwable) {
            // Any exception or error raised while matching is logged and swallowed, so the caller
            // sees a non-matching event instead of a failure.
            sdkInstance.logger.log(1, e) { "$tag evaluateEnrichedEvent() : " }
        }

        return false
    }

    /**
     * A timestamp of -1 in either field means that field is unset and yields false. When both are
     * set, the result is true once the secondary timestamp plus the primary timestamp plus 60,000
     * ms falls before now.
     */
    fun hasCampaignSecondaryPathExpired(campaignPathInfo: CampaignPathInfo): Boolean {
        sdkInstance.logger.log { "$tag hasCampaignSecondaryPathExpired() :" }
        val primaryEventTimestamp: Long = campaignPathInfo.primaryEventTimestamp
        val secondaryEventTimestamp: Long = campaignPathInfo.secondaryEventTimestamp
        // Worked example: a primary of 1,000 and a secondary of 5,000 sum with the minute to
        // 66,000. The check reports expired once currentTimeMillis() exceeds 66,000.
        val isSecondaryEventExpired =
            if (primaryEventTimestamp == -1L || secondaryEventTimestamp == -1L) {
                false
            } else {
                (secondaryEventTimestamp + primaryEventTimestamp + (1000 * 60) < currentTimeMillis())
            }
        sdkInstance.logger.log { "$tag hasCampaignSecondaryPathExpired() : $isSecondaryEventExpired" }
        return isSecondaryEventExpired
    }

    private val tag = "TriggerEvaluator_2.0.0_Evaluator"
}
