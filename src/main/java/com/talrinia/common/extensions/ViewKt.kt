package com.talrinia.common.extensions

import android.view.View
import android.view.ViewGroup

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Disables the view and dims it to half opacity.
 */
fun View.disableView() {
    isEnabled = false
    alpha = 0.5f
}

fun View.enableView() {
    isEnabled = true
    alpha = 1f
}

/**
 * Enables or disables the view and, for a view group, every child below it.
 */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setAllEnabled(enabled)
        }
    }
}
