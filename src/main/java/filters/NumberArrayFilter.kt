/*
 * Applies one NumberDataType check across every element of value, and FilterMatchType chooses
 * whether any element or all elements must pass. Each of the four methods passes its bounds
 * unchanged to the NumberDataType method of the same name.
 */
package filters

import criteria.FilterMatchType

class NumberArrayFilter(val value: List<NumberDataType>) {

    fun matchesNumber(tag: Double, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            // On an empty list ANY_OF gives false and ALL_OF gives true, because Kotlin's any and
            // all behave that way. The same holds for every method here.
            FilterMatchType.ANY_OF -> value.any { it.matchesNumber(tag) }
            FilterMatchType.ALL_OF -> value.all { it.matchesNumber(tag) }
        }
    }

    fun matchesNumberRange(min: Double, max: Double, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> value.any { it.matchesNumberRange(min, max) }
            FilterMatchType.ALL_OF -> value.all { it.matchesNumberRange(min, max) }
        }
    }

    fun matchesLessThan(upperBound: Double, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> value.any { it.matchesLessThan(upperBound) }
            FilterMatchType.ALL_OF -> value.all { it.matchesLessThan(upperBound) }
        }
    }

    fun matchesGreaterThan(lowerBound: Double, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> value.any { it.matchesGreaterThan(lowerBound) }
            FilterMatchType.ALL_OF -> value.all { it.matchesGreaterThan(lowerBound) }
        }
    }
}
