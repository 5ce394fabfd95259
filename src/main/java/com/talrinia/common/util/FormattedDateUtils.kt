package com.talrinia.common.util

/**
 * Dates written with the day's ordinal suffix, e.g. "5th March, 2024".
 */
object FormattedDateUtils {

    /**
     * The day number with its suffix, e.g. "05" gives "5th"; text that is not a number is
     * returned unchanged.
     */
    @JvmStatic
    fun appendSuffix(day: String?): String {
        val number = day?.trim()?.toIntOrNull() ?: return day ?: ""
        return number.toStringWithOrdinal()
    }

    /**
     * Reformats a date from inputFormat to outputFormat ("dd MMMM, yyyy" style, day first) and puts
     * the ordinal suffix on the day; "" when the date does not parse.
     */
    @JvmStatic
    fun getCommaSeparatedDateWithSuffix(date: String?, inputFormat: String, outputFormat: String): String {
        val formatted = DateUtils.getFormattedDateStr(date, inputFormat, outputFormat)
        if (formatted.isEmpty()) return formatted
        val day = formatted.substringBefore(" ")
        return appendSuffix(day) + formatted.substring(day.length)
    }
}
