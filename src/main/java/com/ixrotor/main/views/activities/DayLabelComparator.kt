/*
 * Ranks day labels with "Today" first, "Yesterday" next, and all remaining labels last.
 */
package com.ixrotor.main.views.activities

internal class DayLabelComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        val order1 = when (o1) {
            "Today" -> 0
            "Yesterday" -> 1
            else -> 2
        }
        val order2 = when (o2) {
            "Today" -> 0
            "Yesterday" -> 1
            else -> 2
        }
        // For example, "Yesterday" against "Last week" gives compareValues(1, 2), which is
        // negative.
        return compareValues(order1, order2)
    }
}
