package com.talrinia.common.extensions

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Extension function to check is an Edit Text field is valid.
 *
 * @param predicate to check if the Edit Text field is valid.
 * @return Boolean will return true if valid.
 */
fun EditText.isValid(predicate: (String) -> Boolean) = predicate(this.text?.toString().orEmpty())

fun EditText.setDrawableEnd(context: Context, @DrawableRes drawableRes: Int) {
    // Replaces the start, top and bottom drawables with null, keeping only the end one.
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, drawableRes), null)
}

fun EditText.setOnDrawableEndClickListener(listener: () -> Unit) {
    setOnTouchListener { _, event ->
        val drawableWidth = this.compoundDrawablesRelative[2].bounds.width()
        // In RTL the end drawable sits on the left, so the hit zone is measured from left instead
        // of right.
        val drawableStart: Boolean = if (layoutDirection == View.LAYOUT_DIRECTION_RTL)  {
            event.x <= drawableWidth
        } else {
            event.x >= this.width - drawableWidth
        }
        // Only ACTION_UP inside the zone fires and consumes the event. Everything else returns
        // false so normal editing still works.
        if (event.action == MotionEvent.ACTION_UP && drawableStart) {
            listener.invoke()
            return@setOnTouchListener true
        }
        false
    }
}
