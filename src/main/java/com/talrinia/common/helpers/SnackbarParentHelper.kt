package com.talrinia.common.helpers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The view group a bar should be added to, as the material Snackbar chooses it: the nearest
 * CoordinatorLayout above the view, else the window's content frame, else the last FrameLayout
 * found on the way up.
 */
fun findSuitableParent(view: View?): ViewGroup? {
    var current: View? = view
    var fallback: ViewGroup? = null
    while (current != null) {
        if (current is CoordinatorLayout) {
            return current
        }
        if (current is FrameLayout) {
            if (current.id == android.R.id.content) {
                return current
            }
            fallback = current
        }
        val parent = current.parent
        current = if (parent is View) parent else null
    }
    return fallback
}
