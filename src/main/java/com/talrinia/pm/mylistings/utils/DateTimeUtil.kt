package com.talrinia.pm.mylistings.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date lists for the performance graphs. Dates are "yyyy-MM-dd" strings, oldest first.
 */
object DateTimeUtil {

    private const val DATE_FORMAT = "yyyy-MM-dd"
    private const val GRAPH_DATES_COUNT = 7

    /**
     * The last [days] dates ending with today, oldest first, so the first entry starts the range
     * and the last one ends it.
     */
    fun getLastDaysDates(days: Int): List<String> {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val calendar = Calendar.getInstance()
        val dates = ArrayList<String>()
        calendar.add(Calendar.DAY_OF_YEAR, -(days - 1))
        for (i in 0 until days) {
            dates.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dates
    }

    /**
     * Seven dates spread evenly over the whole list, first and last included. A list of seven or
     * fewer dates is returned as it is.
     */
    fun selectSevenDatesForEntireRange(dates: List<String>): List<String> {
        if (dates.size <= GRAPH_DATES_COUNT) {
            return dates
        }
        val selected = ArrayList<String>()
        val step = (dates.size - 1).toDouble() / (GRAPH_DATES_COUNT - 1)
        for (i in 0 until GRAPH_DATES_COUNT) {
            selected.add(dates[Math.round(i * step).toInt()])
        }
        return selected
    }

    /**
     * Axis labels: the short day name and the day of the month, e.g. "Mon 05".
     */
    fun getFormattedDates(dates: List<String>): List<String> {
        return formatDates(dates, " ")
    }

    /**
     * As [getFormattedDates], with the day of the month on a second line.
     */
    fun getFormattedDatesWithLineSeparator(dates: List<String>): List<String> {
        return formatDates(dates, "\n")
    }

    private fun formatDates(dates: List<String>, separator: String): List<String> {
        val parser = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
        return dates.map { date ->
            val parsed = try {
                parser.parse(date)
            } catch (e: Exception) {
                null
            }
            if (parsed == null) date else dayFormat.format(parsed) + separator + dateFormat.format(parsed)
        }
    }
}
