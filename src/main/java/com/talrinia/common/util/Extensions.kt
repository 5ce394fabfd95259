package com.talrinia.common.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import org.json.JSONArray

/**
 * Click listener that ignores repeated clicks within Configuration.BOUNCE_CLICK_INTERVAL ms.
 */
fun View.setSafeClickListener(clickListener: (View) -> Unit) {
    setOnClickListener(SafeClickListener(clickListener))
}

/**
 * Calls [afterTextChanged] with the new text after every change.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

fun EditText.setMaxLength(maxLength: Int) {
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun View.fadeIn(duration: Long = 500L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

@Suppress("UNCHECKED_CAST")
fun <T> JSONArray.toList(): List<T> {
    val list = ArrayList<T>()
    for (i in 0 until length()) {
        list.add(get(i) as T)
    }
    return list
}
