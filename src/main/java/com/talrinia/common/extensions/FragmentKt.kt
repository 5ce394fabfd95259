package com.talrinia.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.talrinia.common.util.CustomErrorSnackHelper

/**
 * Fragment extension for hiding keyboard.
 *
 * @return Unit
 */
fun Fragment.hideKeyboard() {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    val imm = requireActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = requireActivity().currentFocus
    // Flag 0 passes no extra hide options.
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Fragment extension to show errorSnack messages.
 *
 * @param msg The message to display in the errorSnack.
 * @param showClose A Boolean flag passed on to the errorSnack.
 * @return Unit
 */
fun Fragment.showSnackbar(
    customErrorSnackHelper: CustomErrorSnackHelper,
    msg: String,
    showClose:Boolean = false) {

    // Unlike the Activity version, no dismiss listener can be passed here.
    customErrorSnackHelper.showSnack(msg, showClose)
}
