/*
 * Binds a date-time field and a comment field inside a given view, and lets the user pick a future
 * date and then a time through two chained dialogs. A tap on the date field opens the date picker.
 * Choosing a date opens the time picker with the same Calendar, so the time is added to the chosen
 * day. Each pick stores epoch millis in selectedDateTime and shows it in the field. Callers then
 * call validateInput, and getTimeAndComment returns the result.
 */
package com.talrinia.pm.core.viewholders

import android.content.Context
import android.view.View
import android.widget.EditText
import com.talrinia.common.util.DateUtils
import com.talrinia.pm.R
import com.talrinia.pm.core.bottomsheets.TimeAndCommentInputBottomSheet
import com.talrinia.pm.core.customview.CustomDatePickerDialog
import com.talrinia.pm.core.customview.CustomTimePickerDialog
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeAndCommentViewHolder(
    val view: View,
    val context: Context,
    var selectedDateTime: Long,
    comment : String?
) {
    private var inputLayoutDateTime: TextInputLayout? = null
    private var inputLayoutComment : TextInputLayout? = null
    private var etComment: EditText? = null
    private var etDateTime: EditText? = null

    /**
     * Fills the comment field first and shows any existing selection, so an edited entry opens
     * with its old values.
     */
    init {
        inputLayoutDateTime = view.findViewById(R.id.inputLayoutDateTime)
        inputLayoutComment = view.findViewById(R.id.inputLayoutComment)
        etComment = view.findViewById(R.id.etComment)
        etDateTime = view.findViewById(R.id.etDateTime)
        etComment?.setText(comment)

        updateSelectedDateTime()
        etDateTime?.setOnClickListener {
            pickDateAndTime()
        }
    }

    private fun pickDate() {
        // The minimum date is a day from now, so a selection that is older than that opens the
        // dialog before the allowed range.
        val calendar: Calendar = Calendar.getInstance()
        // Without a selection, start from one day ahead
        if (selectedDateTime > 0) {
            calendar.timeInMillis = selectedDateTime
        } else {
            calendar.timeInMillis = Date().time + 24*60*60*1000
        }
        val currentYear: Int = calendar[Calendar.YEAR]
        val currentMonth: Int = calendar[Calendar.MONTH]
        val currentDay: Int = calendar[Calendar.DAY_OF_MONTH]

        val mDatePickerDialog = CustomDatePickerDialog(
            context, R.style.DatePickerDialogTheme, { _, year, month, day ->
                calendar[Calendar.DAY_OF_MONTH] = day
                calendar[Calendar.MONTH] = month
                calendar[Calendar.YEAR] = year

                // The date is stored before the time dialog opens, so a dismissed time dialog
                // still leaves a date, with the old hour and minute, as the selection.
                selectedDateTime = calendar.timeInMillis
                pickTime(calendar)
                // Runs right after the time dialog is shown and before any time is chosen, so the
                // field shows the new day with the previous time until the time dialog returns.
                updateSelectedDateTime()

            }, currentYear, currentMonth, currentDay, true
        )
        val tomorrowCalendar = Calendar.getInstance()
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1)

        mDatePickerDialog.datePicker.minDate = tomorrowCalendar.timeInMillis
        mDatePickerDialog.show()

    }

    private fun pickDateAndTime() {
        pickDate()

    }

    /**
     * Changes the Calendar it is given, which is the one pickDate built, so the chosen hour and
     * minute are kept with the chosen day.
     */
    private fun pickTime(calendar: Calendar) {
        val currentHour: Int = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]
        val mTimePickerDialog = CustomTimePickerDialog(
            context, R.style.TimePickerDialogTheme,
            { _, hourOfDay, minute ->
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute

                selectedDateTime = calendar.timeInMillis
                updateSelectedDateTime()
            }, currentHour, currentMinute, true
        )
        mTimePickerDialog.show()
    }

    /**
     * A selection of zero or less leaves the field's text unchanged. The hh and a pattern gives a
     * 12-hour clock, so 14:30 shows as 02:30 PM.
     */
    private fun updateSelectedDateTime() {
        if (selectedDateTime > 0) {
            etDateTime?.setText(
                DateUtils.dateToDateStr(
                    Date(selectedDateTime),
                    "yyyy-MM-dd hh:mm a",
                    Locale.US
                )
            )
        }
    }

    /**
     * Returns null when there is no selection or the comment is empty. It does not apply
     * validateInput's three-character minimum.
     */
    fun getTimeAndComment() = if (selectedDateTime > 0 && etComment?.text?.length != 0) {
        TimeAndCommentInputBottomSheet.TimeAndComment(selectedDateTime, etComment?.text.toString())
    } else {
        null
    }

    /**
     * Both fields are checked on every call, so both errors can show at once. A field that passes
     * has its old error cleared.
     */
    fun validateInput(): Boolean {
        var isValid = true
        if (selectedDateTime <= 0) {
            isValid = false
            inputLayoutDateTime?.error = context.getString(R.string.error_msg_please_select_date_and_time)
        } else {
            inputLayoutDateTime?.error = null
        }

        // A comment of "ok" has length 2 and fails.
        if (etComment?.text.toString().length < 3){
            isValid = false
            inputLayoutComment?.error = context.getString(R.string.error_msg_please_put_some_comments)
        }else{
            inputLayoutComment?.error = null
        }
        return isValid
    }
}
