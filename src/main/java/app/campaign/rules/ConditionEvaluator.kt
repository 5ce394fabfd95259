/*
 * Decides whether a tracked event's JSON attributes satisfy a campaign's JSON filter tree.
 * evaluate walks the condition's "filters" array. Entries carrying their own "filter_operator" go
 * to evaluateFilters as nested groups. Every other entry is decoded into a CampaignFilter for
 * FilterEvaluator. Results are combined by the parent's operator. evaluateFilters recurses into
 * evaluate, testing either the whole attribute object or each object inside the attribute the
 * group names. Any exception along the way ends the whole evaluation as false.
 */
package app.campaign.rules

import filters.FilterEvaluator
import filters.decodeJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.CampaignFilter
import model.FilterOperator

class ConditionEvaluator {

    private val tag = "ConditionEvaluator_ConditionEvaluator"

    /**
     * Returns true if any element of the named attribute satisfies this group; without a
     * "data_type" key the group is simply evaluated against all attributes.
     */
    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject
    ): Boolean {
        Logger.log { "$tag evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute = $trackedEventAttribute" }
        if (campaignFilter.containsKey("data_type")) {
            val dataType = campaignFilter["data_type"]?.jsonPrimitive?.content

            val name = campaignFilter["name"]?.jsonPrimitive?.content
            var value: List<JsonElement> = mutableListOf()
            // If "name" is missing or not among the attributes, value stays empty and the method
            // returns false below.
            if (name?.let { trackedEventAttribute.containsKey(it) } == true) {
                // An "object" attribute becomes a one-element list; any other data_type expects a
                // JSON array, and jsonArray throws otherwise, which the calling evaluate turns
                // into false.
                if (dataType == "object") {
                    trackedEventAttribute[name]?.jsonObject?.let { v ->
                        value = value.plus(v)
                    }
                } else {
                    trackedEventAttribute[name]?.jsonArray?.let { v ->
                        value = v
                    }
                }
            }

            // Each element must be a JSON object and is tested on its own, so an attribute
            // [{a:1},{a:2}] matches if either item passes the group.
            value.listIterator().withIndex().forEach { (_, v) ->
                if (evaluate(campaignFilter, v.jsonObject)) {
                    Logger.log { "$tag evaluateFilters(): success" }
                    return true
                }
            }
            Logger.log { "$tag evaluateFilters(): failed, no matching attribute" }
            return false
        }
        return evaluate(campaignFilter, trackedEventAttribute)
    }


    /**
     * Evaluates the campaign filter condition against the tracked event attributes,
     * returns false if the evaluation fails with an error.
     */
    fun evaluate(
        campaignFilterCondition: JsonObject,
        trackedEventAttributes: JsonObject
    ): Boolean {
        Logger.log { "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes" }
        return try {
            (campaignFilterCondition["filters"])?.let {
                val filters = it.jsonArray
                var filterSatisfied = false
                for (i in filters) {
                    val filterCondition = i.jsonObject
                    // An entry with its own filter_operator is a nested group and recurses; a
                    // plain entry is a single CampaignFilter.
                    val filterResult: Boolean = if (filterCondition.containsKey("filter_operator")) {
                        evaluateFilters(filterCondition, trackedEventAttributes)
                    } else {
                        val filter = decodeJson(
                            CampaignFilter.serializer(),
                            filterCondition
                        )
                        FilterEvaluator(filter).evaluate(trackedEventAttributes)
                    }
                    //  if current filter is of type OR and was satisfied then no further evaluation required
                    if (campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content.equals(FilterOperator.OR.value)
                        && filterResult
                    ) {
                        Logger.log { "$tag evaluate(): success for OR condition" }
                        return true
                    }

                    //  if current filter is of type AND and wasn't satisfied then no further evaluation required
                    if (campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content.equals(FilterOperator.AND.value)
                        && !filterResult
                    ) {
                        Logger.log { "$tag evaluate(): Failure for AND condition" }
                        return false
                    }
                    // Without an early return the last result decides: after OR every filter was
                    // false, after AND every one was true, and with any other or missing operator
                    // only the last filter counts.
                    filterSatisfied = filterResult
                }
                // An empty filters array counts as satisfied.
                Logger.log { "$tag evaluate(): evaluation success? ${filters.size == 0 || filterSatisfied}" }
                (filters.size == 0 || filterSatisfied)
            } ?: run {
                // A condition with no "filters" key matches every event.
                Logger.log { "$tag evaluate(): no campaign filter available" }
                true
            }
        } catch (e: Throwable) {
            // Decoding errors, failed JSON casts and failures thrown from nested groups all land
            // here and fail the condition.
            Logger.log(NotificationEvent.ERROR, e) { "$tag evaluate(): " }
            false
        }
    }
}
