package com.talrinia.common.extensions

import android.app.Activity
import com.talrinia.common.util.CustomErrorSnackHelper

/**
 * Activity extension to show errorSnack messages.
 *
 * @param msg The message to display in the errorSnack.
 * @param showClose A Boolean flag passed on to the errorSnack.
 * @param onDismiss Optional listener set on the helper before showing.
 * @return Unit
 */
fun Activity.showSnackbar(
    customErrorSnackHelper: CustomErrorSnackHelper,
    msg: String,
    showClose:Boolean = false,
    onDismiss: (() -> Unit)? = null
) {
    // The listener is set only when one is given, and before showSnack, so a null onDismiss leaves
    // the helper's listener untouched.
    onDismiss?.let {  customErrorSnackHelper.setOnDismissListener(it) }
    customErrorSnackHelper.showSnack(msg, showClose)
}
