package com.talrinia.common.extensions

import android.view.View
import com.talrinia.common.util.SafeClickListener

/**
 * "" for null, empty or whitespace-only text; the text itself otherwise.
 */
fun String?.orEmptyIfNullOrBlank(): String = if (this.isNullOrBlank()) "" else this

/**
 * The upper-case first letters of the first two words, e.g. "john smith" gives "JS" and "Acme"
 * gives "A"; "" for blank text.
 */
fun String.getFirstLetters(): String =
    trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .take(2)
        .joinToString("") { it.first().uppercase() }

/**
 * Click listener that ignores repeated clicks within Configuration.BOUNCE_CLICK_INTERVAL ms.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick))
}
