/*
 * Sorts section labels so "Today" comes first, "Yesterday" second, and every other label after
 * them.
 */
package com.ixrotor.main.views.activities

internal class DateSectionComparator : Comparator<String> {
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
        // Any other label, or null, ranks 2, so two such labels compare equal.
        return compareValues(order1, order2)
    }
}
