/*
 * Orders RegulatoryInfo entries by the declaration order of their type's enum constants, earliest
 * first.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.browselisting.detail.model.RegulatoryInfo

class RegulatoryInfoComparator<T> : Comparator<RegulatoryInfo> {
    override fun compare(a: RegulatoryInfo, b: RegulatoryInfo): Int = compareValues(a.type.ordinal, b.type.ordinal)
}
