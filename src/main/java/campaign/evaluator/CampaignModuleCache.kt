/*
 * Holds one module's in-memory index of campaign paths. It maps each primary and each secondary
 * event name to the campaign ids it appears in, keeps full path info by campaign id, and tracks
 * pending events, pending campaigns and a path-available flag. addCacheForCampaignPath fills the
 * indexes by walking a path's node tree, and removeCampaignFromCache takes one campaign back out.
 * The collections are plain mutable maps and sets with no locking, and ModuleCacheManager reads
 * and writes them directly.
 */
package campaign.evaluator

import core.Event
import app.config.model.SdkInstance
import java.util.Stack
import models.CampaignEvaluationListener
import models.CampaignPathInfo
import models.NodeType
import models.PathNode
import models.TriggerPoint

internal class CampaignModuleCache(
    private val sdkInstance: SdkInstance,
    internal val campaignEvaluationListener: CampaignEvaluationListener
) {

    /**
     * Starts false. ModuleCacheManager sets it through updateEvaluationPathAvailableStatus and
     * resets it to false in deleteCache.
     */
    internal var pathAvailable = false

    /**
     * Contains the Primary Events as Key.
     * And The camapigns As value.
     */
    internal val primaryEventCampaigns = mutableMapOf<String, MutableSet<String>>()

    /**
     * Contains the Secondary Events as the Key and
     * The campaign as value
     */
    internal  val secondaryEventCampaigns = mutableMapOf<String, MutableSet<String>>()

    /**
     * Holds the Campaign Paths
     */
    internal  val campaignPaths = mutableMapOf<String, CampaignPathInfo>()

    /**
     * Pending events and campaigns wait here for later handling; pendingCampaigns is keyed by
     * campaign id. ModuleCacheManager clears both together in removePendingCache and in
     * deleteCache.
     */
    internal val pendingEvents = mutableSetOf<Event>()
    internal val pendingCampaigns = mutableMapOf<String, TriggerPoint>()

    internal fun addCacheForCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}" }
        // The stack gives an iterative depth-first walk, so deep paths don't grow the call stack.
        // Every node reachable through children is visited, and a node listed under two parents is
        // visited once for each.
        val pathNodes = Stack<PathNode>()
        pathNodes.addAll(campaignPathInfo.pathNodes)

        while (pathNodes.isNotEmpty()) {
            val node = pathNodes.pop()
            // Only PRIMARY and SECONDARY nodes are indexed. Nodes of any other type are skipped
            // for indexing, but their children are still pushed and walked.
            when(node.nodeType) {
                NodeType.PRIMARY -> {
                    // A set holds each campaign id once per event name, so revisiting a node or
                    // re-adding a campaign creates no duplicates. The map write below is what
                    // stores a newly created set.
                    val primaryList = primaryEventCampaigns[node.eventName]
                        ?: mutableSetOf()
                    primaryList.add(campaignPathInfo.campaignId)

                    primaryEventCampaigns[node.eventName] = primaryList
                }
                NodeType.SECONDARY -> {
                    val secondaryList = secondaryEventCampaigns[node.eventName]
                        ?: mutableSetOf()
                    secondaryList.add(campaignPathInfo.campaignId)

                    secondaryEventCampaigns[node.eventName] = secondaryList

                }
                else -> {}
            }

            pathNodes.addAll(node.children)

        }
        // Re-adding a campaign id replaces its stored path info. Event-name entries from the
        // earlier path stay in the indexes unless removeCampaignFromCache ran first.
        campaignPaths[campaignPathInfo.campaignId] = campaignPathInfo
    }


    internal fun removeCampaignFromCache(campaignId: String) {
        sdkInstance.logger.log { "$tag removeCampaignFromCache() : $campaignId" }
        // The id is removed from every event set, but emptied sets stay in the maps. Lookups for
        // those event names then return an empty set rather than nothing.
        primaryEventCampaigns.forEach { (_, value) -> value.remove(campaignId) }
        secondaryEventCampaigns.forEach { (_, value) -> value.remove(campaignId) }
        campaignPaths.remove(campaignId)
    }

    private val tag = "TriggerEvaluator_2.0.0_CampaignModuleCache"
}
