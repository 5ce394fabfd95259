package com.talrinia.pm.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Activity extension for hiding keyboard. Uses the focused view's window, or the window's own
 * decor view when nothing has focus.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view: View = currentFocus ?: window.decorView
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Activity extension that starts the given activity with no extras.
 */
fun Activity.openActivity(activityClass: Class<out Activity>) {
    startActivity(Intent(this, activityClass))
}
