/*
 * A callback with no arguments that dismisses the dialog it was built with.
 */
package com.talrinia.login.composescreens

import android.app.Dialog

internal class SignUpDismissAction(
    private val dialog: Dialog,
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
