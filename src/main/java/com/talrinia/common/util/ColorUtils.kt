/*
 * Resolves a color resource id to its packed color int, using the context's current theme.
 */
package com.talrinia.common.util

import android.annotation.SuppressLint
import android.content.Context

class ColorUtils {
    companion object {
        @SuppressLint("UseCompatLoadingForColorStateLists")
        fun getColorValue(context: Context, code: Int): Int {
            return context.resources.getColor(code, context.theme)
        }
    }
}
