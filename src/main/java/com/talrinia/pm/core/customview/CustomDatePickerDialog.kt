/*
 * Wraps the platform date picker dialog so that, when disableWeekEndSelection is on, a Friday or
 * Saturday pick is refused. Each accepted date is remembered in lastSelectedDateTime. A refused
 * pick shows a toast and snaps the picker back to that remembered date, after first moving it
 * forward past any weekend days.
 */
package com.talrinia.pm.core.customview

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.talrinia.common.util.AppAlerts
import com.talrinia.pm.R
import java.util.Calendar

class CustomDatePickerDialog(
    context: Context,
    themeResId: Int,
    listener: DatePickerDialog.OnDateSetListener?,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int,
    val disableWeekEndSelection: Boolean
) : DatePickerDialog(context, themeResId, listener, year, monthOfYear, dayOfMonth) {
    /**
     * Holds the last accepted date. It is declared above the init block so that it is initialized
     * before init writes the opening date into it.
     */
    private var lastSelectedDateTime: Calendar = Calendar.getInstance()

    init {
        keepNewlySelectedDate(year, monthOfYear, dayOfMonth)
    }

    // Friday and Saturday count as the weekend
    private fun isWeekEnd(calendar: Calendar): Boolean {
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        return dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY
    }

    private fun keepNewlySelectedDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        lastSelectedDateTime.set(Calendar.YEAR, year)
        lastSelectedDateTime.set(Calendar.MONTH, monthOfYear)
        lastSelectedDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth)
        if (disableWeekEndSelection) {
            val cal = Calendar.getInstance()
            // Builds a calendar for the new date only to test its weekday; the time fields keep
            // the current clock values.
            cal[year, monthOfYear] = dayOfMonth

            if (isWeekEnd(cal)) {
                AppAlerts.showToastMessage(
                    context,
                    context.getString(R.string.error_msg_weekend_selection_not_allowed)
                )
                // The remembered date can itself be a weekend when the dialog opened on one. For
                // example, a Friday start advances two days to Sunday before the picker is reset.
                while (isWeekEnd(lastSelectedDateTime)) {
                    lastSelectedDateTime.add(Calendar.DATE, 1)
                }

                view.updateDate(
                    lastSelectedDateTime[Calendar.YEAR],
                    lastSelectedDateTime[Calendar.MONTH],
                    lastSelectedDateTime[Calendar.DAY_OF_MONTH]
                )
            } else {
                keepNewlySelectedDate(year, monthOfYear, dayOfMonth)
            }
        }
    }
}
