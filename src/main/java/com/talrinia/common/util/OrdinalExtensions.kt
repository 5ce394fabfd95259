package com.talrinia.common.util

/**
 * The number with its English ordinal suffix, e.g. 1st, 2nd, 3rd, 4th, 11th, 22nd.
 */
fun Int.toStringWithOrdinal(): String {
    val suffix = if (this % 100 in 11..13) {
        "th"
    } else {
        when (this % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
    return "$this$suffix"
}
