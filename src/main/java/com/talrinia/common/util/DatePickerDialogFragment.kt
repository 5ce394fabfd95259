package com.talrinia.common.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker shown as a dialog fragment, opened on the given date (today when null); the chosen
 * year, month (0-based) and day go to onDateSet. With disablePastDates, days before today cannot
 * be picked.
 */
class DatePickerDialogFragment(
    private val disablePastDates: Boolean,
    private val calendar: Calendar?,
    private val onDateSet: (year: Int, month: Int, dayOfMonth: Int) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = calendar ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
        if (disablePastDates) {
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        }
        return dialog
    }
}
