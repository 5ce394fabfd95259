/*
 * Completion status filter options, each with API, event, ad-targeting and display values, plus
 * parsing of selected keys into a sorted option list.
 */
package com.talrinia.common.enums

import app.res.ResourceIds

enum class CompletionStatusEnum(
    var id: Int,
    var value: String,
    var eventPrefix: String,
    var displayText: Int,
    var customAdTargetingKey: String,
    val position: Int,
    val eventValue: String
) {
    ALL(0, "all", "all-", ResourceIds.all, "all", 0, "all"),
    READY(1, "completed", "ready-", ResourceIds.ready, "ready", 1, "ready"),
    OFF_PLAN(2, "under-construction", "offplan-", ResourceIds.offPlan, "off-plan", 2, "under-construction");

    companion object {
        private fun getEnumFromKey(key: String): CompletionStatusEnum {
            return when (key) {
                "ready" -> READY
                "off_plan" -> OFF_PLAN
                else -> ALL
            }
        }

        /**
         * Unknown keys become ALL, and ALL is added when several options are picked, so ["ready",
         * "off_plan"] yields [ALL, READY, OFF_PLAN]; ["ready"] stays [READY] and an empty list
         * stays empty.
         */
        fun convertStringListToEnum(keys: List<String>): List<CompletionStatusEnum> {
            val list = keys.map { getEnumFromKey(it) }.toMutableList()
            if (!list.contains(ALL) && list.size > 1)
                list.add(ALL)
            return list.sortedBy { it.ordinal }
        }
    }
}
