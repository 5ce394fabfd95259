/*
 * Hides the soft keyboard from a fragment's window. The extension function does the work, and both
 * other functions only forward to it for Java callers.
 */
package com.ixrotor.main.utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * hide keyboard when it's opened with a fragment
 */
fun Fragment.hideKeyboard() {
    // requireContext and requireView throw if the fragment is detached or has no view.
    val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) {
    fragment.hideKeyboard()
}

object FragmentUtils {

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.hideKeyboard()
    }
}
