/*
 * Builds an alert dialog around an inflated time picker that keeps the chosen time between
 * WORKING_HOURS_DAY_START and WORKING_HOURS_DAY_END. The opening time is clamped, each change is
 * corrected by the listener, and only the OK button reports the picker's current time to the
 * caller's listener.
 */
package com.talrinia.pm.core.customview

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TimePicker
import com.talrinia.pm.R

class CustomTimePickerDialog(
    context: Context,
    themeResId: Int,
    listener: TimePickerDialog.OnTimeSetListener,
    hour: Int,
    minute: Int,
    is24Hour: Boolean
) :
    AlertDialog(context, themeResId) {

    companion object {
        const val WORKING_HOURS_DAY_START = 9
        const val WORKING_HOURS_DAY_END = 18
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_time_picker_dialog, null)
        setView(view)

        val picker = view.findViewById<TimePicker>(R.id.timePicker)

        picker.setIs24HourView(is24Hour)

        // Prevent anything after 6:00 PM
        picker.setCurrentHour(if (hour>WORKING_HOURS_DAY_START && hour<= WORKING_HOURS_DAY_END) hour else WORKING_HOURS_DAY_START)
        // An out-of-range start hour falls back to 9 but keeps its minute, so hour 20 with minute
        // 30 opens at 9:30. Only a start hour of exactly 18 forces minute 0.
        picker.setCurrentMinute(if (hour == WORKING_HOURS_DAY_END) 0 else minute)

        // The corrections test the reported h, so h = 20 sets the hour to 18, and h = 7 sets it to
        // 9.
        picker.setOnTimeChangedListener { view, h, m ->
            if (h < WORKING_HOURS_DAY_START) {
                view.setCurrentHour(WORKING_HOURS_DAY_START)
            }
            else if(h>WORKING_HOURS_DAY_END){
                view.setCurrentHour(WORKING_HOURS_DAY_END)
            }
            if(h==WORKING_HOURS_DAY_END && m>0){
                view.setCurrentMinute(0)
            }
        }

        setButton(BUTTON_POSITIVE, context.getString(R.string.btn_ok)) { dialog, _ ->
            listener.onTimeSet(picker, picker.currentHour, picker.currentMinute)
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.bottom_sheet_btn_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
