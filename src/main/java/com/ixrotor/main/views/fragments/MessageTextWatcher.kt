package com.ixrotor.main.views.fragments

import android.text.Editable
import android.text.TextWatcher

/**
 * Attached to the contact form's message field on its first focus: every edit checks the field
 * again, so its error shows or clears while typing.
 */
internal class MessageTextWatcher(private val fragment: ContactUsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.isMessageValid()
    }
}
