/*
 * Furnishing filter options, and a parser that turns keys into a sorted option list.
 */
package com.talrinia.common.enums

import app.res.ResourceIds

enum class FurnishingStatus(val id: Int, val furnishingStatus: String,val displayText:Int) {
    ALL(0,"", ResourceIds.all),
    FURNISHED(1,"furnished",ResourceIds.furnished),
    UNFURNISHED(2,"unfurnished",ResourceIds.unfurnished);

    companion object {
        /**
         * Only the furnished and unfurnished keys match; every other key maps to ALL.
         */
        private fun getEnumFromKey(key: String): FurnishingStatus {
            return when (key) {
                FURNISHED.furnishingStatus -> FURNISHED
                UNFURNISHED.furnishingStatus -> UNFURNISHED
                else -> ALL
            }
        }

        /**
         * Duplicates are kept, and ALL is appended before sorting only when more than one option
         * is present.
         */
        fun convertStringListToEnum(keys: List<String>): List<FurnishingStatus> {
            val list = keys.map { getEnumFromKey(it) }.toMutableList()
            if (!list.contains(ALL) && list.size > 1 )
                list.add(ALL)
            return list.sortedBy { it.ordinal }
        }
    }
}
