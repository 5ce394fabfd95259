/*
 * Mirrors an Android text field into Compose state by storing the full current text as a String on
 * every change.
 */
package com.talrinia.login.composescreens

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState

class SignUpPhoneTextWatcher(
    private val state: MutableState<String>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s is stored as the string "null", since toString on a nullable receiver yields
        // that text.
        state.value = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {}
}
