/*
 * Runs one StringDataType comparison over every element of values, and FilterMatchType decides
 * whether any element or all elements must match. expectedValues is never normalized here: only
 * each element's own text goes through StringNormalizer, so callers must supply it already in the
 * compared form.
 */
package filters

import criteria.FilterMatchType

class StringArrayFilter(val values: List<StringDataType>) {

    fun matchesEquals(expectedValues: String, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            // An empty values list makes ANY_OF false and ALL_OF true in all four methods. For
            // example, matchesEquals with empty values and ALL_OF returns true for any expected
            // string.
            FilterMatchType.ANY_OF -> values.any { it.equalsValue(expectedValues) }
            FilterMatchType.ALL_OF -> values.all { it.equalsValue(expectedValues) }
        }
    }

    fun matchesContains(expectedValues: String, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> values.any { it.contains(expectedValues) }
            FilterMatchType.ALL_OF -> values.all { it.contains(expectedValues) }
        }
    }

    fun matchesStartsWith(expectedValues: String, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> values.any { it.startsWith(expectedValues) }
            FilterMatchType.ALL_OF -> values.all { it.startsWith(expectedValues) }
        }
    }

    fun matchesEndsWith(expectedValues: String, arrayFilterType: FilterMatchType): Boolean {
        return when (arrayFilterType) {
            FilterMatchType.ANY_OF -> values.any { it.endsWith(expectedValues) }
            FilterMatchType.ALL_OF -> values.all { it.endsWith(expectedValues) }
        }
    }
}
