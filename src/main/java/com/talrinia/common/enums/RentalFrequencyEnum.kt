/*
 * Rental frequency filter options with ids, API keys and display text, and lookups from an id, a
 * key or a key list.
 */
package com.talrinia.common.enums

import app.res.ResourceIds

enum class RentalFrequencyEnum(var id: Int, var key: String, var value: Int) {
    YEARLY(0, "yearly",ResourceIds.yearly),
    MONTHLY(1, "monthly",ResourceIds.monthly),
    WEEKLY(2, "weekly",ResourceIds.weekly),
    DAILY(3, "daily",ResourceIds.daily),
    ANY(4, "any",ResourceIds.any);

    companion object {
        /**
         * Ids 0 to 3 map to their entries, and every other id, including 4, returns ANY.
         */
        fun getEnumFromId(id: Int): RentalFrequencyEnum {
            return when (id) {
                YEARLY.id -> YEARLY
                MONTHLY.id -> MONTHLY
                WEEKLY.id -> WEEKLY
                DAILY.id -> DAILY
                else -> ANY
            }
        }

        fun getEnumFromKey(key: String): RentalFrequencyEnum {
            return when (key) {
                YEARLY.key -> YEARLY
                MONTHLY.key -> MONTHLY
                WEEKLY.key -> WEEKLY
                DAILY.key -> DAILY
                else -> ANY
            }
        }

        /**
         * Unknown keys become ANY, which is added when several options are picked and sorts last,
         * so ["monthly", "daily"] yields [MONTHLY, DAILY, ANY].
         */
        fun convertStringListToEnum(keys: List<String>): List<RentalFrequencyEnum> {
            val list = keys.map { getEnumFromKey(it) }.toMutableList()
            if (!list.contains(ANY) && list.size > 1)
                    list.add(ANY)
            return list.sortedBy { it.ordinal }

        }
    }
}
