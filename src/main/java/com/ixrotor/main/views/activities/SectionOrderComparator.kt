/*
 * Orders section labels as "Today", then "Yesterday", then everything else.
 */
package com.ixrotor.main.views.activities

class SectionOrderComparator : Comparator<String> {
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
        // Labels that are neither of those two, including null, all rank 2 and keep no order among
        // themselves.
        return compareValues(order1, order2)
    }
}
