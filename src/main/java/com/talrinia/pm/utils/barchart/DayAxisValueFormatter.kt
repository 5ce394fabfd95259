/*
 * Turns a chart x value, counted as days from the start of 2016, into an axis label.
 * getFormattedValue works out the year with determineYear and the month with determineMonth, which
 * walks month lengths from getDaysForMonth. When the chart shows more than 180 x units, the label
 * is "Mon Year"; otherwise determineDayOfMonth subtracts the days of the preceding months and the
 * label becomes an ordinal day with the month.
 */
package com.talrinia.pm.utils.barchart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.BarLineChartBase

class DayAxisValueFormatter(private val chart: BarLineChartBase<*>) : IAxisValueFormatter {

    private val mMonths = arrayOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    /**
     * The month argument counts months since January 2016. The loop sums the lengths of those
     * months, with the year for each taken from the running day total, and subtracts that sum from
     * days. For example, days 40 and month 1 gives 40 - 31 = 9.
     */
    private fun determineDayOfMonth(days: Int, month: Int): Int {
        var i = 0
        var day = days
        var d = 0
        while (i < month) {
            val y = determineYear(d)
            d += getDaysForMonth(i % 12, y)
            i++
        }
        d = day - d
        return d
    }

    /**
     * Adds month lengths until the running total reaches dayOfYear, so the returned month is the
     * one containing that day. For 40: January brings the total to 31, February (29 days in 2016)
     * brings it to 60, and the result is 1. For 0, the loop never runs and max turns -1 into 0.
     */
    private fun determineMonth(dayOfYear: Int): Int {
        var month = -1
        var days = 0
        while (days < dayOfYear) {
            month++
            if (month >= 12) {
                month = 0
            }
            val y = determineYear(days)
            days += getDaysForMonth(month, y)
        }
        return Math.max(month, 0)
    }

    /**
     * Month is zero-based, so 1 is February and 3, 5, 8 and 10 are the 30-day months. Year 1582
     * matches neither leap branch, so February is given 28 days that year.
     */
    private fun getDaysForMonth(month: Int, year: Int): Int {

        // February
        if (month == 1) {
            var is29FebDays = false

            // Before 1582 there is a leap year every four years (no exception rule applied yet)
            if (year < 1582) {
                val prepearedYear = if (year < 1) year + 1 else year
                is29FebDays = prepearedYear % 4 == 0
            }

            // After 1582 there is a leap year every year divisible by four, except centuries not divisible by 400
            else if (year > 1582) {
                is29FebDays = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
            }
            return if (is29FebDays) 29 else 28
        }

        // April, June, September and November
        return if (month == 3 || month == 5 || month == 8 || month == 10) {
            30
        } else 31
    }

    /**
     * The x value is truncated to an int day index; for example, 40.7 becomes day 40.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {

        val i = value.toInt()

        val year = determineYear(i)
        val month = determineMonth(i)

        val monthName = mMonths[month % mMonths.size]
        val yearName = year.toString()

        // Example: day 40 in a narrow view gives year 2016, month 1 and dayOfMonth 9, so the label
        // is "9th Feb". Day 0 gives dayOfMonth 0 and an empty label.
        return if (chart.visibleXRange > 30 * 6) {

            "$monthName $yearName"

        } else {

            val dayOfMonth = determineDayOfMonth(i, month + 12 * (year - 2016))

            var suffix = "th"
            when (dayOfMonth) {
                1, 21, 31 -> suffix = "st"
                2, 22 -> suffix = "nd"
                3, 23 -> suffix = "rd"
            }

            if (dayOfMonth == 0) "" else "$dayOfMonth$suffix $monthName"
        }
    }

    /**
     * Maps a day index to a year by fixed cumulative thresholds; any index above 1458 is labelled
     * 2020.
     */
    private fun determineYear(days: Int): Int {
        return if (days <= 366) {
            2016
        } else if (days <= 730) {
            2017
        } else if (days <= 1094) {
            2018
        } else if (days <= 1458) {
            2019
        } else {
            2020
        }
    }
}
