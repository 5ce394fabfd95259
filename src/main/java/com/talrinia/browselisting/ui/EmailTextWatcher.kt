package com.talrinia.browselisting.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Attached to the email form's email field on its first focus: every edit checks the field again,
 * so its error shows or clears while typing.
 */
internal class EmailTextWatcher(private val activity: SendEmailActivityRevision1<*>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.isEmailValid()
    }
}
