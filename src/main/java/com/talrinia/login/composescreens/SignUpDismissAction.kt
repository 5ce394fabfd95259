package com.talrinia.login.composescreens

import o0.c1_2

/**
 * Zero-argument callback that dismisses the captured dialog when invoked.
 */
internal class SignUpDismissAction(
    private val dialog: c1_2,
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
