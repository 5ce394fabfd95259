/*
 * Orders properties by lastViewedTime, newest first.
 */
package com.ixrotor.main.views.activities

import com.talrinia.common.model.PropertyInfo

internal class LastViewedTimeComparator : Comparator<PropertyInfo> {
    override fun compare(o1: PropertyInfo, o2: PropertyInfo): Int {
        // The arguments are swapped to sort in descending order, so a time of 200 sorts before
        // 100.
        return compareValues(o2.lastViewedTime, o1.lastViewedTime)
    }
}
