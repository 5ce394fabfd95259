/*
 * Turns a campaign's JSON trigger condition into a graph of PathNode objects, records which nodes
 * incoming events have satisfied, and can write the graph back out in the same JSON shape. Parsing
 * makes the primary filters the top-level nodes and hangs the secondary filters under every
 * primary leaf, so one secondary node instance can be reached from several parents, and a flag set
 * on it is seen by all of them. The mark methods set node flags through CampaignEvaluator as
 * events arrive. doesPathExistForCampaign then walks the graph to decide whether some route from
 * the top to a leaf is complete, and the reset methods clear flags for the next evaluation. Graph
 * walks use an explicit Stack, while secondary parsing and JSON building recurse.
 */
package campaign.evaluator

import dv.CampaignPathInfo
import dv.EventType
import dv.NodeType
import dv.PathNode
import dv.SdkEvent
import dv.TriggerPoint
import java.util.Stack
import org.json.JSONArray
import org.json.JSONObject
import app.config.model.SdkInstance

/**
 * Keeps no progress state of its own; every condition flag lives on the PathNode objects passed
 * in, so the graph handed to these methods is the shared state they read and mutate.
 */
internal class CampaignPathManager(private val sdkInstance: SdkInstance) {

    private val tag = "TriggerEvaluator_2.0.0_CampaignPathManager"

    /**
     * Decides whether an SdkEvent satisfies a node's event name and attributes; only the mark and
     * reset methods use it, never the builders.
     */
    private val matcher = CampaignEvaluator(sdkInstance)

    /**
     * This function builds the campaign path from trigger of the campaign
     */
    fun buildCampaignTriggeredPath(campaignTrigger: JSONObject): Set<PathNode> {

        sdkInstance.logger.log {
            "$tag buildCampaignTriggeredPath() : trigger = $campaignTrigger"
        }

        // The primary part is required: getJSONObject throws JSONException when primary_condition
        // or its included_filters is missing, while secondary_condition is checked with has() and
        // may be absent.
        val primaryTrigger =
            campaignTrigger.getJSONObject("primary_condition")
                .getJSONObject("included_filters")
        val primaryFiltersPath = buildPrimaryTriggeredPath(primaryTrigger)
        if (!campaignTrigger.has("secondary_condition")) {
            sdkInstance.logger.log {
                "$tag buildCampaignTriggeredPath() : no secondary condition available"
            }
            // Without a secondary condition the result is just the flat set of primary nodes, each
            // with an empty child set.
            return primaryFiltersPath
        }
        val secondaryTrigger =
            campaignTrigger.getJSONObject("secondary_condition")
                .getJSONObject("included_filters")
        val secondaryFiltersPath = buildSecondaryTriggeredPath(secondaryTrigger)
        // Every primary node is a leaf at this point, so the whole secondary path is attached
        // under each one; for primary {A, B} and secondary {C}, both A and B end up holding the
        // same C instance.
        return appendTwoPathsWithAndOperator(primaryFiltersPath, secondaryFiltersPath)
    }

    /**
     * This function builds the primary trigger condition of the campaign
     */
    fun buildPrimaryTriggeredCondition(eventNodes: Set<PathNode>): JSONObject {
        sdkInstance.logger.log {
            "$tag buildPrimaryTriggeredCondition() : "
        }
        // iterates helper nodes and, create filters for each node and append it to json array
        val filters = JSONArray()

        // Each top-level node contributes only its own filter; its children are left out here and
        // are written separately by buildSecondaryTriggeredCondition.
        for (eventNode in eventNodes) {
            filters.put(buildNodeFilter(eventNode))
        }
        sdkInstance.logger.log {
            "$tag buildPrimaryTriggeredCondition() : filters = $filters"
        }

        // filter operator 'or' as json object
        return JSONObject()
            .put(
                "filter_operator",
                "or"
            )
            .put("filters", filters)
    }

    /**
     * This function builds the primary trigger path of the campaign
     */
    fun buildPrimaryTriggeredPath(primaryTrigger: JSONObject): Set<PathNode> {
        sdkInstance.logger.log {
            "$tag buildPrimaryTriggeredPath() : trigger = $primaryTrigger"
        }
        // The primary filter_operator is never read; every entry becomes an independent top-level
        // node, which matches the 'or' that buildPrimaryTriggeredCondition writes back.
        val filters = primaryTrigger.getJSONArray("filters")
        val path = mutableSetOf<PathNode>()

        for (index in 0 until filters.length()) {
            val eventFilter = filters.getJSONObject(index)
            // Nodes start with the stored has_condition_satisfied flag (false when absent), so a
            // flag written by buildNodeFilter is restored, and with an empty mutable child set
            // that appendTwoPathsWithAndOperator later fills.
            path.add(
                PathNode(
                    eventFilter.getString("action_name"),
                    eventFilter.optJSONObject("attributes"),
                    eventTypeForFilter(eventFilter),
                    NodeType.PRIMARY,
                    eventFilter.optBoolean("has_condition_satisfied", false),
                    mutableSetOf()
                )
            )
        }
        return path
    }

    /**
     * This function builds the secondary trigger condition of the campaign
     */
    fun buildSecondaryTriggeredCondition(eventNodes: Set<PathNode>): JSONObject {
        sdkInstance.logger.log {
            "$tag buildSecondaryTriggeredCondition() : "
        }
        // returning single node filters
        if (eventNodes.size == 1) {
            sdkInstance.logger.log {
                "$tag buildSecondaryTriggeredCondition() : returning single node filters"
            }
            // A lone node with children yields an 'and' group from buildSecondaryNodeFilters,
            // which is returned unchanged; a lone leaf yields a bare event filter and is wrapped
            // in a one-element 'or', so the result always carries a filter_operator.
            val filterObject = buildSecondaryNodeFilters(eventNodes.first())
            if (filterObject.has("filter_operator")) {
                return filterObject
            }
            // add filter operator as 'or'
            return JSONObject().put(
                "filter_operator",
                "or"
            ).put("filters", JSONArray(setOf(filterObject)))
        }

        // iterates helper nodes and, create filters for each node and append it to json array
        val filters = JSONArray()
        // With several top nodes each subtree is written separately and the subtrees are joined
        // with 'or', mirroring how buildSecondaryTriggeredPath unions the children of an 'or'.
        for (eventNode in eventNodes) {
            filters.put(buildSecondaryNodeFilters(eventNode))
        }
        sdkInstance.logger.log {
            "$tag buildSecondaryTriggeredCondition() : filters = $filters"
        }

        // filter operator 'or' as json object
        return JSONObject().put(
            "filter_operator",
            "or"
        ).put("filters", filters)
    }

    /**
     * This function builds the secondary trigger path of the campaign
     */
    fun buildSecondaryTriggeredPath(secondaryTrigger: JSONObject): Set<PathNode> {
        sdkInstance.logger.log {
            "$tag buildSecondaryTriggeredPath() : trigger = $secondaryTrigger"
        }
        // An object without filter_operator is a single event filter and becomes one SECONDARY
        // leaf; this is the base case of the recursion.
        if (!secondaryTrigger.has("filter_operator")) {
            sdkInstance.logger.log {
                "$tag buildSecondaryTriggeredPath() : trigger is of type event"
            }

            return setOf(
                PathNode(
                    secondaryTrigger.getString("action_name"),
                    secondaryTrigger.optJSONObject("attributes"),
                    eventTypeForFilter(secondaryTrigger),
                    NodeType.SECONDARY,
                    secondaryTrigger.optBoolean("has_condition_satisfied", false),
                    mutableSetOf()
                )
            )
        }

        // building secondary path
        val localFilterOperator = secondaryTrigger.getString("filter_operator")
        val localFilters = secondaryTrigger.getJSONArray("filters")
        sdkInstance.logger.log {
            "$tag buildSecondaryTriggeredPath() : filters = $localFilters, filterOperator = $localFilterOperator"
        }

        // Example: and[A, or[B, C], D] first gives {A}, then B and C are appended under A, then D
        // is appended under both B and C as one shared instance, so the returned set is still {A}.
        var path = mutableSetOf<PathNode>()
        for (filterIndex in 0 until localFilters.length()) {
            val localFilterObject = localFilters.getJSONObject(filterIndex)

            // build path for each filter
            val localNodes = buildSecondaryTriggeredPath(localFilterObject)
            // create combine path with 'or' filter-operator
            if (localFilterOperator == "or") {
                path.addAll(localNodes)
                continue
            }
            // 'and' filter-operator
            if (path.size == 0) {
                path.addAll(localNodes)
                continue
            }
            // appendTwoPathsWithAndOperator mutates the leaves of path and returns it, so
            // toMutableSet only copies the outer set and the top nodes stay the same.
            path = appendTwoPathsWithAndOperator(path, localNodes).toMutableSet()
        }
        sdkInstance.logger.log {
            "$tag buildSecondaryTriggeredPath() : path built $path"
        }
        return path
    }

    /**
     * This function builds the trigger condition from the campaign path
     */
    fun buildTriggerCondition(campaignPathInfo: CampaignPathInfo): JSONObject {
        val paths = campaignPathInfo.paths

        sdkInstance.logger.log {
            "$tag buildTriggerCondition() : paths = $paths"
        }

        // An empty graph gives an empty JSON object rather than a condition with an empty filters
        // array.
        if (paths.isEmpty()) {
            sdkInstance.logger.log {
                "$tag buildTriggerCondition() : campaign path is empty returning empty object"
            }
            return JSONObject()
        }
        val campaignPathCondition = JSONObject().put(
            "primary_condition",
            JSONObject().put("included_filters", buildPrimaryTriggeredCondition(paths))
        )
        sdkInstance.logger.log {
            "$tag buildTriggerCondition() : primaryCondition = $campaignPathCondition"
        }

        // Only the first top node's children are written as the secondary condition; this relies
        // on the shape built by buildCampaignTriggeredPath, where every primary node holds the
        // same secondary nodes. The wait time is written only together with a secondary condition.
        if (paths.first().getPathNodes().isNotEmpty()) {
            sdkInstance.logger.log {
                "$tag buildTriggerCondition() : adding secondary condition"
            }
            campaignPathCondition.put(
                "trigger_wait_time",
                buildWaitPeriod(
                    campaignPathInfo.waitPeriod
                )
            )
            campaignPathCondition.put(
                "secondary_condition",
                JSONObject().put(
                    "included_filters",
                    buildSecondaryTriggeredCondition(paths.first().getPathNodes())
                )
            )
        }

        sdkInstance.logger.log {
            "$tag buildTriggerCondition() : built condition $campaignPathCondition"
        }
        return campaignPathCondition
    }

    /**
     * This function search whether hasNot event or not, in the complete path
     */
    fun doesContainHasNotEvent(campaignPathNodes: Set<PathNode>): Boolean {
        sdkInstance.logger.log {
            "$tag doesContainHasNotEvent() : "
        }

        if (campaignPathNodes.isEmpty()) {
            sdkInstance.logger.log {
                "$tag doesContainHasNotEvent() : no nodes available, returning false"
            }
            return false
        }
        // Every reachable node is visited, including nodes below unsatisfied ones; a node shared
        // by several parents is pushed once per parent, so the walk can pop it more than once.
        val stack = Stack<PathNode>()
        stack.addAll(campaignPathNodes)
        while (stack.isNotEmpty()) {
            val node = stack.pop()
            if (node.getEventType() == EventType.HAS_NOT_EXECUTED) {
                sdkInstance.logger.log {
                    "$tag doesContainHasNotEvent() : event type hasNot, returning true"
                }
                // return true from here
                return true
            }
            stack.addAll(node.getPathNodes())
        }
        sdkInstance.logger.log {
            "$tag doesContainHasNotEvent() : no hasNot event found"
        }
        return false
    }

    /**
     * This function checks the presence of any satisfied event from the top
     * returns true if path exist
     * returns false if path doesn't exists
     */
    fun doesPathExistForCampaign(
        triggerPoint: TriggerPoint,
        campaignPaths: Set<PathNode>
    ): Boolean {
        sdkInstance.logger.log {
            "$tag doesPathExistForCampaign() : triggerPoint = $triggerPoint"
        }

        // Returns true as soon as one route from a top node to a leaf is passable at every step;
        // an empty set gives false. A failed step only ends its own branch and the remaining stack
        // entries are still tried.
        val stack = Stack<PathNode>()
        stack.addAll(campaignPaths)
        while (stack.isNotEmpty()) {
            val node = stack.pop()
            // Nodes of any other NodeType end their branch with no effect.
            when (node.getNodeType()) {
                NodeType.PRIMARY -> {
                    sdkInstance.logger.log {
                        "$tag doesPathExistForCampaign() : processing primary node"
                    }

                    // An unsatisfied primary node ends its branch; a satisfied primary with no
                    // children means the campaign has no secondary condition, so the path is
                    // complete.
                    if (!node.getCondition()) {
                        sdkInstance.logger.log {
                            "$tag doesPathExistForCampaign() : node not matched, continue with next primary node"
                        }
                        continue
                    }
                    sdkInstance.logger.log {
                        "$tag doesPathExistForCampaign() : node matched, checking for next nodes"
                    }

                    if (node.getPathNodes().isEmpty()) {
                        sdkInstance.logger.log {
                            "$tag doesPathExistForCampaign() : path found with primary events only"
                        }
                        return true
                    }
                    stack.addAll(node.getPathNodes())
                }

                NodeType.SECONDARY -> {
                    sdkInstance.logger.log {
                        "$tag doesPathExistForCampaign() : processing secondary node"
                    }

                    // A has-executed step passes only when its flag is set, and a satisfied leaf
                    // completes the path.
                    when (node.getEventType()) {
                        EventType.HAS_EXECUTED -> {
                            sdkInstance.logger.log {
                                "$tag doesPathExistForCampaign() : eventType hasExecuted"
                            }

                            if (!node.getCondition()) {
                                sdkInstance.logger.log {
                                    "$tag doesPathExistForCampaign() : node not matched checking for other path"
                                }

                                // search for next matched path
                                continue
                            }
                            sdkInstance.logger.log {
                                "$tag doesPathExistForCampaign() : node matched, checking for next nodes"
                            }

                            if (node.getPathNodes().isEmpty()) {
                                sdkInstance.logger.log {
                                    "$tag doesPathExistForCampaign() : path found for secondary events"
                                }

                                return true
                            }
                            stack.addAll(node.getPathNodes())
                        }

                        EventType.HAS_NOT_EXECUTED -> {
                            sdkInstance.logger.log {
                                "$tag doesPathExistForCampaign() : eventType hasNotExecuted"
                            }

                            // For a has-not step a set flag means the unwanted event did happen,
                            // so the branch is dropped.
                            if (node.getCondition()) {
                                sdkInstance.logger.log {
                                    "$tag doesPathExistForCampaign() : node matched, checking for other path if any"
                                }
                                continue
                            }

                            // An unset flag passes only when evaluation comes from SCHEDULED_JOB;
                            // for any other trigger point nothing is pushed and the branch stops.
                            // Example: a satisfied primary A whose only child is a has-not leaf B
                            // with flag false gives false for an event trigger but true for
                            // SCHEDULED_JOB.
                            if (triggerPoint == TriggerPoint.SCHEDULED_JOB) {
                                sdkInstance.logger.log {
                                    "$tag doesPathExistForCampaign() : proceeding with next nodes as trigger point is scheduled job"
                                }
                                if (node.getPathNodes().isEmpty()) {
                                    sdkInstance.logger.log {
                                        "$tag doesPathExistForCampaign() : path found for secondary events"
                                    }
                                    return true
                                }
                                stack.addAll(node.getPathNodes())
                            }
                        }

                        else -> {
                            // other event types are skipped
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
        sdkInstance.logger.log {
            "$tag doesPathExistForCampaign() : no path exist"
        }
        return false
    }

    /**
     * This function builds filter for an event node
     */
    fun buildNodeFilter(node: PathNode): JSONObject {
        sdkInstance.logger.log {
            "$tag getFilterObject() : "
        }

        // executed is true only for HAS_EXECUTED, so every other event type is written as false;
        // has_condition_satisfied is the key the parsers read back into the node.
        return JSONObject()
            .put("action_name", node.getEvent())
            .put("attributes", node.getAttributes())
            .put("executed", node.getEventType() == EventType.HAS_EXECUTED)
            .put("has_condition_satisfied", node.getCondition())
    }

    /**
     * This function returns the list of last nodes for a path
     * These are the leafs of the path
     */
    fun getLastNodesForPath(pathNodes: Set<PathNode>): Set<PathNode> {

        sdkInstance.logger.log {
            "$tag getLastNodesForPath() : pathNode size = ${pathNodes.size}"
        }
        // Leaves are collected depth-first; because nodes can be shared, a leaf under several
        // parents is popped more than once, and whether it then appears once in the result depends
        // on PathNode's equality.
        val stack = Stack<PathNode>()
        stack.addAll(pathNodes)
        val last = mutableSetOf<PathNode>()
        while (stack.isNotEmpty()) {
            val node = stack.pop()
            if (node.getPathNodes().isEmpty()) {
                last.add(node)
                continue
            }
            stack.addAll(node.getPathNodes())
        }
        sdkInstance.logger.log {
            "$tag getLastNodesForPath() : last size = ${last.size}"
        }
        return last
    }

    /**
     * This function creates filter to be appended in secondary condition of the trigger condition
     */
    fun buildSecondaryNodeFilters(eventNode: PathNode): JSONObject {
        sdkInstance.logger.log {
            "$tag getSecondaryNodeFilters() : "
        }
        // A leaf is written as its bare event filter with no operator.
        if (eventNode.getPathNodes().isEmpty()) {
            sdkInstance.logger.log {
                "$tag getSecondaryNodeFilters() : next node is empty, returning filter object"
            }
            // returning the filter object of the event
            return buildNodeFilter(eventNode)
        }

        val nextNodeFilters = mutableSetOf<JSONObject>()
        for (nextNode in eventNode.getPathNodes()) {
            sdkInstance.logger.log {
                "$tag getSecondaryNodeFilters() : building next nodes filters"
            }

            // Children are written first, so each level can fold its own filter into the child's
            // result.
            val nodeFilters = buildSecondaryNodeFilters(nextNode)
            nextNodeFilters.add(nodeFilters)
        }

        val filter = buildNodeFilter(eventNode)

        if (nextNodeFilters.size == 1) {
            sdkInstance.logger.log {
                "$tag getSecondaryNodeFilters() : single next node"
            }
            var nextNodeFilter = nextNodeFilters.first()

            // resolve last added filter operator
            if (nextNodeFilter.has("filter_operator")) {
                sdkInstance.logger.log {
                    "$tag getSecondaryNodeFilters() : directly appending to last filter operator"
                }
                // The child's filter object is modified and returned, and the current node's
                // filter is placed before the child filters.
                val childFilters = nextNodeFilter.getJSONArray("filters")
                val list = JSONArray().put(filter)
                for (index in 0 until childFilters.length()) {
                    list.put(childFilters.get(index))
                }
                nextNodeFilter.put("filters", list)
                return nextNodeFilter
            }

            sdkInstance.logger.log {
                "$tag getSecondaryNodeFilters() : no filter operator available, building and operator"
            }
            // A child that is a bare leaf filter is paired with the current node as and[current,
            // child].
            nextNodeFilter = JSONObject()
                .put(
                    "filter_operator",
                    "and"
                )
                .put("filter_type", "nested_filters")
                .put("filters", JSONArray(setOf(filter, nextNodeFilter)))
            return nextNodeFilter
        }

        sdkInstance.logger.log {
            "$tag getSecondaryNodeFilters() : multi next node, adding or operator"
        }
        // Several children are alternatives after the current node: A with leaves B and C gives
        // and[A, or[B, C]], and both groups are tagged nested_filters.
        val nextFilter =
            JSONObject().put("filter_operator", "or")
                .put("filter_type", "nested_filters")
                .put("filters", JSONArray(nextNodeFilters))
        return JSONObject().put("filter_operator", "and")
            .put("filter_type", "nested_filters")
            .put(
                "filters",
                JSONArray(setOf(filter, nextFilter))
            )
    }

    /**
     * Builds the wait period object, converting the given milliseconds to seconds
     */
    fun buildWaitPeriod(waitPeriod: Long): JSONObject {
        // Integer division truncates: 90500 ms becomes 90 and 999 ms becomes 0.
        return JSONObject()
            .put(
                "wait_period",
                waitPeriod / 1000
            )
            .put(
                "unit",
                "seconds"
            )
    }

    /**
     * This function marks the matching primary nodes when a new event is executed
     */
    fun markMatchingPrimaryNodesForEvent(
        campaignPathNodes: Set<PathNode>,
        event: SdkEvent
    ): Pair<Boolean, Boolean> {
        sdkInstance.logger.log {
            "$tag markMatchingPrimaryNodesForEvent() : event = $event"
        }

        var isNodeMarked = false
        var isConditionMatched = false
        // Only the top-level set is scanned and only its PRIMARY nodes are checked; children are
        // never visited. A match sets the flag but a non-match never clears it, so a satisfied
        // primary node stays satisfied until a reset method runs.
        for (node in campaignPathNodes) {
            if (node.getNodeType() != NodeType.PRIMARY) {
                continue
            }
            if (matcher.matchingCondition(event, node.getEvent(), node.getAttributes())) {
                sdkInstance.logger.log {
                    "$tag markMatchingPrimaryNodesForEvent() : node matched"
                }
                isNodeMarked = true
                node.setCondition(true)
            } else if (event.name == node.getEvent()) {
                sdkInstance.logger.log {
                    "$tag markMatchingPrimaryNodesForEvent() : Trigger Evaluation Failed for Node"
                }
                isConditionMatched = true
            }
        }

        sdkInstance.logger.log {
            "$tag markMatchingPrimaryNodesForEvent() : isNodeMarked = $isNodeMarked"
        }

        // First value: at least one primary node matched and had its flag set; second value: at
        // least one name-only match failed the full condition.
        return isNodeMarked to isConditionMatched
    }

    /**
     * This function marks the matching secondary nodes when a new event is executed
     * Primary nodes are only walked through when they are already satisfied
     */
    fun markMatchingSecondaryNodesForEvent(
        campaignPathNodes: Set<PathNode>,
        event: SdkEvent
    ): Pair<Boolean, Boolean> {

        sdkInstance.logger.log {
            "$tag markMatchingSecondaryNodesForEvent() : event = $event"
        }
        if (campaignPathNodes.isEmpty()) {
            sdkInstance.logger.log {
                "$tag markMatchingSecondaryNodesForEvent() : returning node is empty"
            }
            return false to false
        }

        // Secondary nodes are reached only through a satisfied primary node; an unsatisfied
        // primary cuts off everything below it.
        val stack = Stack<PathNode>()
        stack.addAll(campaignPathNodes)
        var isNodeMarked = false
        var isConditionMatched = false

        while (stack.isNotEmpty()) {
            val node = stack.pop()
            when (node.getNodeType()) {
                NodeType.PRIMARY -> {
                    if (!node.getCondition()) {
                        sdkInstance.logger.log {
                            "$tag markMatchingSecondaryNodesForEvent() : primary node not marked, checking for other primary node if any"
                        }
                        continue
                    }
                    stack.addAll(node.getPathNodes())
                    sdkInstance.logger.log {
                        "$tag markMatchingSecondaryNodesForEvent() : calling for next nodes"
                    }
                }

                NodeType.SECONDARY -> {

                    // Nodes already satisfied keep their flag and are not checked again. Has-not
                    // nodes are marked the same way, which for them means the unwanted event
                    // occurred.
                    if (!node.getCondition()) {
                        // mark nodes
                        if (matcher.matchingCondition(
                                event,
                                node.getEvent(),
                                node.getAttributes()
                            )
                        ) {
                            node.setCondition(true)
                            isNodeMarked = true
                            sdkInstance.logger.log {
                                "$tag markMatchingSecondaryNodesForEvent() : nodes matched"
                            }
                        } else if (event.name == node.getEvent()) {
                            sdkInstance.logger.log {
                                "$tag markMatchingSecondaryNodesForEvent() : Trigger Evaluation Failed for Node"
                            }
                            isConditionMatched = true
                        }
                    }

                    sdkInstance.logger.log {
                        "$tag markMatchingSecondaryNodesForEvent() : calling for next nodes"
                    }
                    // Children are pushed whether or not this node matched, so a later step can be
                    // marked before an earlier one; step order is applied later, when
                    // doesPathExistForCampaign requires each has-executed ancestor to be
                    // satisfied.
                    stack.addAll(node.getPathNodes())
                }

                else -> {
                    // do nothing
                }
            }
        }

        sdkInstance.logger.log {
            "$tag markMatchingSecondaryNodesForEvent() : isNodeMarked = $isNodeMarked"
        }

        return isNodeMarked to isConditionMatched
    }

    /**
     * This function resets the entire path
     */
    fun resetCampaignNodes(eventNodes: Set<PathNode>) {
        sdkInstance.logger.log {
            "$tag resetCampaignNodes() : "
        }
        // Clears the flag on every reachable node, primary and secondary, so the next evaluation
        // starts with nothing matched.
        val stack = Stack<PathNode>()
        stack.addAll(eventNodes)
        while (stack.isNotEmpty()) {
            val node = stack.pop()
            node.setCondition(false)
            stack.addAll(node.getPathNodes())
        }
    }

    /**
     * This function resets the primary nodes that don't match the tracked event
     */
    fun resetNonMatchingPrimaryEvent(
        campaignPathNodes: Set<PathNode>,
        event: SdkEvent
    ) {
        sdkInstance.logger.log {
            "$tag resetNonMatchingPrimaryEvent() : event = $event"
        }
        // Only top-level PRIMARY nodes are considered; one whose condition the matcher rejects for
        // this event is cleared, a matching one keeps its current flag, and children are
        // untouched.
        for (node in campaignPathNodes) {
            if (node.getNodeType() != NodeType.PRIMARY) {
                continue
            }
            if (matcher.matchingCondition(event, node.getEvent(), node.getAttributes())) {
                continue
            }
            sdkInstance.logger.log {
                "$tag resetNonMatchingPrimaryEvent() : node matched"
            }
            node.setCondition(false)
        }
    }

    /**
     * This function combines path
     * pathNodes2 is appended to every last node of pathNodes1
     * returns the modified path present in pathNodes1
     */
    fun appendTwoPathsWithAndOperator(
        pathNodes1: Set<PathNode>,
        pathNodes2: Set<PathNode>
    ): Set<PathNode> {
        sdkInstance.logger.log {
            "$tag appendTwoPathsWithAndOperator() : "
        }
        // When either side is empty the other set is returned as is, so with an empty first path
        // the caller gets pathNodes2 itself, not a copy.
        if (pathNodes2.isEmpty()) {
            sdkInstance.logger.log {
                "$tag appendTwoPathsWithAndOperator() : second path is empty"
            }
            return pathNodes1
        }

        if (pathNodes1.isEmpty()) {
            sdkInstance.logger.log {
                "$tag appendTwoPathsWithAndOperator() : first path is empty"
            }
            return pathNodes2
        }

        // get last nodes of path-1
        val lastPathNodes1 = getLastNodesForPath(pathNodes1)

        // Every leaf of the first path gets the same node instances from the second path, so the
        // result is a graph with shared nodes rather than a tree, and marking one of them affects
        // every route through it. The first path is mutated in place and returned.
        for (node in lastPathNodes1) {
            for (path2 in pathNodes2) {
                node.getPathNodes().add(path2)
            }
        }
        return pathNodes1
    }
}
