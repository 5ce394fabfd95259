package com.talrinia.common.util

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Time picker shown as a dialog fragment, opened on the given time (now when null), in 24-hour
 * form when is24HourView is set; the chosen hour of day and minute go to onTimeSet.
 */
class TimePickerDialogFragment(
    private val is24HourView: Boolean,
    private val calendar: Calendar?,
    private val onTimeSet: (hourOfDay: Int, minute: Int) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val time = calendar ?: Calendar.getInstance()
        return TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> onTimeSet(hourOfDay, minute) },
            time.get(Calendar.HOUR_OF_DAY),
            time.get(Calendar.MINUTE),
            is24HourView
        )
    }
}
