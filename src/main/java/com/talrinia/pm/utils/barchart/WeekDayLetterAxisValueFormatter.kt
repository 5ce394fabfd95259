/*
 * Labels the x axis with one-letter weekday names, where x counts days back from today.
 */
package com.talrinia.pm.utils.barchart

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar

class WeekDayLetterAxisValueFormatter(val chart: BarLineChartBase<*>) : ValueFormatter() {
    private val daysOfWeek = arrayOf("S", "M", "T", "W", "T", "F", "S")

    /**
     * The result is the weekday x days before today. For a Wednesday (DAY_OF_WEEK 4): x = 0 gives
     * (4 + 7) % 7 + 6 = 10, and 10 % 7 = 3, so "W"; x = 1 gives 2, so "T" for Tuesday.
     */
    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance()
        val currentDayOfWeek = calendar[Calendar.DAY_OF_WEEK] // 1 (Sunday) to 7 (Saturday)
        val labelDayOfWeek = (
                (
                        (
                                currentDayOfWeek - value.toInt() + 7
                                ) % 7
                        ) + 6
                ) % 7

        return daysOfWeek[labelDayOfWeek]
    }
}
