/*
 * Sorts properties by where each one's id, converted to Double, sits in the given ids list, so a
 * sorted list follows that list's order. An id not in the list keeps index -1 and sorts before
 * every listed one.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.model.PropertyInfo

internal class CommutePropertyComparator(private val ids: List<Double>) : Function2<PropertyInfo, PropertyInfo, Int> {

    override fun invoke(leftPropertyInfo: PropertyInfo, rightPropertyInfo: PropertyInfo): Int {
        var leftIndex = -1
        var rightIndex = -1
        ids.forEachIndexed { index, id ->

            val lId = leftPropertyInfo.id.toDouble()

            if (lId == id) {
                leftIndex = index
            }
            if (rightPropertyInfo.id.toDouble() == id) {
                rightIndex = index
            }
        }
        // Worked example: for ids [5.0, 2.0], a property with id 2 against one with id 5 gives 1 -
        // 0 = 1, so id 5 comes first; if an id appears twice in the list, its last position
        // counts.
        return leftIndex - rightIndex
    }
}
