/*
 * Shows a chart tooltip with a date, a grouped count and a label, and sits centered above the
 * highlighted entry. The x value is read as an offset in days back from today, and the label comes
 * from the string resource id passed in as statsLabel.
 */
package com.talrinia.pm.utils.barchart

import android.content.Context
import android.widget.TextView
import com.talrinia.pm.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.github.mikephil.charting.highlight.Highlight

class PerformanceStatsMarkerView(context: Context, private val statsLabel: Int) :
    MarkerView(
        context,
        R.layout.performance_stats_marker_view
    ) {

    private lateinit var tvDate: TextView
    private lateinit var tvStats: TextView
    private lateinit var tvStatsLabel: TextView
    private lateinit var formatter : DecimalFormat

    /**
     * The views and the formatter are looked up again on every highlight, and the base refresh
     * runs last, after the text is set. With English grouping, a y value of 1234567 shows as
     * "1,234,567".
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvDate = findViewById(R.id.tvDate)
        tvStats = findViewById(R.id.tvStats)
        tvStatsLabel = findViewById(R.id.tvStatsLabel)
        formatter = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.ENGLISH))
        val date = convertXAxisEntryToFormattedDate(e.getX())
        tvDate.text = date
        tvStats.text = formatter.format(e.getY())
        tvStatsLabel.text = context.getString(statsLabel)
        super.refreshContent(e, highlight)
    }

    /**
     * Shifting by half the width and the full height puts the marker's bottom center on the
     * touched point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    private fun convertXAxisEntryToFormattedDate(value: Float): String {
        /**
         * Here we are subtracting the value from 1 because we want to show tooltip of the current date.
         */
        val currentValueMinusX = -(value.toInt() - 1)
        // With x = 1, the offset is 0 and the date is today; with x = 3, it is two days ago.
        val attDate = Calendar.getInstance()
        attDate.add(Calendar.DAY_OF_YEAR, currentValueMinusX)
        return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(attDate.time)
    }
}
